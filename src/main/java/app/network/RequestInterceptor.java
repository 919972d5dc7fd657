package app.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/** Asks the backend for JSON on every API call. */
public final class RequestInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces any Accept header already set rather than adding a second one.
        return chain.proceed(chain.request().newBuilder().header("Accept", "application/json").build());
    }
}
