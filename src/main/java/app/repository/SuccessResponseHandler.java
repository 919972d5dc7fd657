/*
 * Function1 that saves the profile from a successful API reply through the shared database, with
 * no caller callback. It acts only when status is "success" and data holds a profile; other
 * replies are ignored.
 */
package app.repository;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import profile.ProfileEntity;
import app.response.ApiResponse;


import kotlin.jvm.functions.Function1;

public final class SuccessResponseHandler extends Lambda implements Function1 {
    public static final SuccessResponseHandler INSTANCE = new SuccessResponseHandler();

    public SuccessResponseHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        ApiResponse response = (ApiResponse) o;
        String status = response.status;
        if (Intrinsics.areEqual(status, "success")) {
            ProfileEntity profile = (ProfileEntity) response.data;
            if (profile != null) {
                // A null points value throws NullPointerException here and skips the save.
                Intrinsics.checkNotNull(profile.points, "points");
                ServiceHub.Services.getDatabase().profileDao().saveProfile(profile);
            }
        }
        return Unit.INSTANCE;
    }
}
