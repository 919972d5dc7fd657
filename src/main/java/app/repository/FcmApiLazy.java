package app.repository;

import app.api.FcmApi;

public final class FcmApiLazy extends zd.g_2 implements yd.a_2 {
    public static final FcmApiLazy INSTANCE = new FcmApiLazy();

    /**
     * The 0 passed to super is the arity of this no-argument factory.
     */
    public FcmApiLazy() {
        super(0);
    }

    @Override
    public final Object d() {
        // This gets the shared builder, so the FCM URL only applies if nothing has created the
        // builder yet.
        return (FcmApi) ServiceHub.Services.getRetrofitBuilder("https://fcm.googleapis.com/")
                .a().b(FcmApi.class);
    }
}
