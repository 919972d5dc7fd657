package app.repository;

import androidx.appcompat.widget.o_2;

import app.api.ApiService;
import app.network.RequestInterceptor;

import com.seldenix.shared.persistance.LattSaungDb;

import fa.w;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import le.q_2;
import le.u_2;

import xe.b0_2;

/**
 * Holds the shared HTTP client, the one Retrofit builder, the database and the API service as
 * static fields, so every repository subclass reads the same instances.
 */
public abstract class ServiceHub {
    public static final u_2 httpClient;

    public static b0_2.b_2 retrofitBuilder;
    public static LattSaungDb database;
    public static ApiService apiService;

    static {
        // The shared client gets connect, read and write timeouts converted with the seconds unit;
        // it has no interceptor, unlike the API service's client.
        u_2.b_2 clientBuilder = new u_2.b_2();
        TimeUnit unit = TimeUnit.SECONDS;
        clientBuilder.w = me.d_2.b(unit);
        clientBuilder.x = me.d_2.b(unit);
        clientBuilder.y = me.d_2.b(unit);
        httpClient = new u_2(clientBuilder);
        // Wraps the FCM API factory in a lazy holder, so no FCM service is built until it is first
        // asked for.
        FcmApiLazy fcmApiLazy = FcmApiLazy.INSTANCE;
        new qd.e_2<>(fcmApiLazy);
    }

    public static final class Services {
        public static LattSaungDb getDatabase() {
            // The database is never created here; it must be assigned before the first call, or
            // this throws.
            if (database == null) {
                zd.f_2.j("lattSaungDb");
                throw null;
            }
            return database;
        }

        public static ApiService getApiService() {
            if (apiService == null) {
                // The base URL only counts on the first call, because getRetrofitBuilder caches
                // its builder.
                b0_2.b_2 retrofitBuilder = getRetrofitBuilder("https://backend.example/app/");
                u_2.b_2 clientBuilder = new u_2.b_2();
                TimeUnit unit = TimeUnit.SECONDS;
                clientBuilder.w = me.d_2.b(unit);
                clientBuilder.x = me.d_2.b(unit);
                clientBuilder.y = me.d_2.b(unit);
                // This client adds RequestInterceptor, so only API service calls go through it.
                clientBuilder.e.add(new RequestInterceptor());
                clientBuilder.p = new o_2();
                // This sets the client on the shared builder, so services built from it later also
                // use this client.
                retrofitBuilder.b = new u_2(clientBuilder);
                b0_2 retrofit = retrofitBuilder.a();
                apiService = (ApiService) retrofit.b(ApiService.class);
            }
            ApiService service = apiService;
            zd.f_2.c(service);
            return service;
        }

        public static b0_2.b_2 getRetrofitBuilder(String baseUrl) {
            // The first caller's base URL is kept; later calls return the cached builder and
            // ignore their argument.
            if (retrofitBuilder == null) {
                b0_2.b_2 retrofitBuilderLocal = new b0_2.b_2();
                q_2.a_2 urlBuilder = new q_2.a_2();
                urlBuilder.b(null, baseUrl);
                q_2 url = urlBuilder.a();
                List<String> pathSegments = url.f;
                if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                    String message = "baseUrl must end in /: " + url;
                    throw new IllegalArgumentException(message);
                }
                retrofitBuilderLocal.c = url;
                ha.j_2 excluder = ha.j_2.y;
                fa.u_2 longSerializationPolicy = fa.u_2.DEFAULT;
                fa.b_2 fieldNamingPolicy = fa.b_2.IDENTITY;
                HashMap instanceCreators = new HashMap<>();
                ArrayList factories = new ArrayList<>();
                ArrayList adapterFactories = new ArrayList<>();
                w objectToNumberStrategy = w.DOUBLE;
                w numberToNumberStrategy = w.LAZILY_PARSED_NUMBER;
                LinkedList exclusionStrategies = new LinkedList<>();
                // Both factory lists are empty, so the capacity comes to 0 + 0 + 3 = 3 and
                // reversing them changes nothing.
                int size = factories.size();
                int capacity = adapterFactories.size() + size + 3;
                ArrayList list = new ArrayList<>(capacity);
                list.addAll(factories);
                Collections.reverse(list);
                ArrayList reversedAdapterFactories = new ArrayList<>(adapterFactories);
                Collections.reverse(reversedAdapterFactories);
                list.addAll(reversedAdapterFactories);
                boolean sqlTypesSupported = la.d_2.a;
                HashMap list1 = new HashMap<>(instanceCreators);
                ArrayList list2 = new ArrayList<>(factories);
                ArrayList list3 = new ArrayList<>(adapterFactories);
                ArrayList list4 = new ArrayList<>(exclusionStrategies);
                fa.i_2 gson = new fa.i_2(excluder, fieldNamingPolicy, list1, true,
                                true, true, longSerializationPolicy, list2, list3,
                                list, objectToNumberStrategy,
                                numberToNumberStrategy, list4);
                ye.a_2 converterFactory = new ye.a_2(gson);
                // Adds a Gson converter built with identity field naming, so JSON keys must match
                // field names exactly.
                retrofitBuilderLocal.d.add(converterFactory);
                qb.g_2 callAdapterFactory = new qb.g_2();
                retrofitBuilderLocal.e.add(callAdapterFactory);
                retrofitBuilder = retrofitBuilderLocal;
            }
            b0_2.b_2 builder = retrofitBuilder;
            zd.f_2.c(builder);
            return builder;
        }

    }
}
