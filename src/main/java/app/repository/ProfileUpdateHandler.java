/*
 * Function1 that handles the API reply to a profile update. When status is "success" and data
 * holds a profile, it passes the profile's message to the callback and then saves the profile
 * through the shared database; other replies are ignored.
 */
package app.repository;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import profile.ProfileEntity;
import app.response.ApiResponse;


import kotlin.jvm.functions.Function1;

final public class ProfileUpdateHandler extends Lambda implements Function1 {
    public final Function1<String, Unit> callback;

    public ProfileUpdateHandler(Function1<? super String, Unit> callback) {
        super(1);
        this.callback = (Function1<String, Unit>) callback;
    }

    @Override
    public final Object invoke(Object o) {
        ApiResponse response = (ApiResponse) o;
        if (Intrinsics.areEqual(response.status, "success")) {
            ProfileEntity profile = (ProfileEntity) response.data;
            if (profile != null) {
                // A null points value throws NullPointerException here, so neither the callback
                // nor the save runs.
                Intrinsics.checkNotNull(profile.points, "points");
                Function1<String, Unit> callback = this.callback;
                if (callback != null) {
                    callback.invoke(profile.message);
                }
                ServiceHub.Services.getDatabase().profileDao().saveProfile(profile);
            }
        }
        return Unit.INSTANCE;
    }
}
