package app.repository;

import app.profile.ProfileEntity;
import app.response.ApiResponse;

import f6.x_2;

import yd.l_2;

/**
 * Handles a profile update response: on success it reports the message and stores the profile.
 */
final public class PostsResponseHandler extends zd.g_2 implements l_2 {
    public final l_2<String, qd.g_2> callback;

    public PostsResponseHandler(l_2<? super String, qd.g_2> callback) {
        super(1);
        this.callback = (l_2<String, qd.g_2>) callback;
    }

    @Override
    public final Object b(Object o) {
        ApiResponse response = (ApiResponse) o;
        if (zd.f_2.a(response.status, "success")) {
            ProfileEntity profile = (ProfileEntity) response.data;
            if (profile != null) {
                // Checks that points is non-null before anything is stored.
                x_2.n(profile.points, "points");
                l_2<String, qd.g_2> callback = this.callback;
                // The callback is optional; the profile is stored even when it is null.
                if (callback != null) {
                    callback.b(profile.message);
                }
                ServiceHub.Services.getDatabase().profileDao().insert(profile);
            }
        }
        return qd.g_2.a;
    }
}
