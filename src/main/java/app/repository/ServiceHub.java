/*
 * Holds the process-wide network and storage objects in static fields and builds them on demand. A
 * static initializer sets up a plain OkHttpClient. Services hands out the database, lazily creates
 * one ApiService with its own intercepting client, and caches one Retrofit builder configured with
 * Gson and the RxJava 2 call adapter. getApiService attaches its client to that cached builder, so
 * later users of the builder get that client too.
 */
package app.repository;

import kotlin.jvm.internal.Intrinsics;

import app.api.ApiService;
import app.network.RequestInterceptor;

import com.seldenix.shared.persistance.LattSaungDb;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.ToNumberPolicy;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import kotlin.LazyKt;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class ServiceHub {
    /**
     * Built once in the static initializer with connect, read and write limits of TIMEOUT seconds;
     * it has no interceptor.
     */
    public static final OkHttpClient httpClient;
    /** How long a connect, read or write may take, in seconds. */
    public static final long TIMEOUT = 30;

    /**
     * Cached by getRetrofitBuilder; null until the first call, then shared by every later caller.
     */
    public static Retrofit.Builder retrofitBuilder;
    /**
     * Must be set before any repository reads it; while it is null, getDatabase throws.
     */
    public static LattSaungDb database;
    public static ApiService apiService;

    static {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        clientBuilder.connectTimeout(TIMEOUT, unit);
        clientBuilder.readTimeout(TIMEOUT, unit);
        clientBuilder.writeTimeout(TIMEOUT, unit);
        httpClient = clientBuilder.build();
        LazyKt.lazy(FcmApiLazy.INSTANCE);
    }

    public static final class Services {
        public static LattSaungDb getDatabase() {
            if (database == null) {
                // This call always throws UninitializedPropertyAccessException, so the throw below
                // is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("lattSaungDb");
                throw null;
            }
            return database;
        }

        public static ApiService getApiService() {
            if (apiService == null) {
                // The base URL only counts on the first call, because getRetrofitBuilder caches
                // its builder.
                // The system property backend.url points the app at another server, such as the
                // backend stand-in on this machine.
                Retrofit.Builder retrofitBuilder = getRetrofitBuilder(System.getProperty("backend.url", "https://backend.example/app/"));
                // A client separate from httpClient, with the same TIMEOUT limits plus
                // RequestInterceptor on every request.
                OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                TimeUnit unit = TimeUnit.SECONDS;
                clientBuilder.connectTimeout(TIMEOUT, unit);
                clientBuilder.readTimeout(TIMEOUT, unit);
                clientBuilder.writeTimeout(TIMEOUT, unit);
                clientBuilder.addInterceptor(new RequestInterceptor());
                // This mutates the cached shared builder, so later builds from it, such as the
                // FcmApi service, use this client.
                retrofitBuilder.client(clientBuilder.build());
                Retrofit retrofit = retrofitBuilder.build();
                apiService = retrofit.create(ApiService.class);
            }
            ApiService service = apiService;
            Intrinsics.checkNotNull(service);
            return service;
        }

        public static Retrofit.Builder getRetrofitBuilder(String baseUrl) {
            if (retrofitBuilder == null) {
                Retrofit.Builder retrofitBuilderLocal = new Retrofit.Builder();
                // HttpUrl.get throws IllegalArgumentException for a malformed URL, and Retrofit
                // rejects a base URL whose path does not end in a slash.
                HttpUrl url = HttpUrl.get(baseUrl);
                retrofitBuilderLocal.baseUrl(url);
                LongSerializationPolicy longSerializationPolicy = LongSerializationPolicy.DEFAULT;
                // IDENTITY keeps Java field names as JSON keys, and DEFAULT writes longs as JSON
                // numbers.
                FieldNamingPolicy fieldNamingPolicy = FieldNamingPolicy.IDENTITY;
                // Numbers read into Object-typed fields become Double, while Number-typed fields
                // get lazily parsed numbers.
                ToNumberPolicy objectToNumberStrategy = ToNumberPolicy.DOUBLE;
                ToNumberPolicy numberToNumberStrategy = ToNumberPolicy.LAZILY_PARSED_NUMBER;
                Gson gson = new GsonBuilder().setFieldNamingPolicy(fieldNamingPolicy)
                                .setLongSerializationPolicy(longSerializationPolicy)
                                .setObjectToNumberStrategy(objectToNumberStrategy)
                                .setNumberToNumberStrategy(numberToNumberStrategy).create();
                GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
                retrofitBuilderLocal.addConverterFactory(converterFactory);
                // create() gives synchronous calls that run on the subscribing thread, which is
                // why callers add subscribeOn.
                RxJava2CallAdapterFactory callAdapterFactory = RxJava2CallAdapterFactory.create();
                retrofitBuilderLocal.addCallAdapterFactory(callAdapterFactory);
                retrofitBuilder = retrofitBuilderLocal;
            }
            Retrofit.Builder builder = retrofitBuilder;
            Intrinsics.checkNotNull(builder);
            return builder;
        }

    }
}
