/*
 * Function0 that creates the FcmApi Retrofit service each time it is invoked.
 */
package app.repository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.api.FcmApi;

public final class FcmApiLazy extends Lambda implements Function0 {
    public static final FcmApiLazy INSTANCE = new FcmApiLazy();

    public FcmApiLazy() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Goes through the shared cached builder, so any client that getApiService attached
        // earlier is used here too.
        return ServiceHub.Services.getRetrofitBuilder("https://fcm.googleapis.com/")
                .build().create(FcmApi.class);
    }
}
