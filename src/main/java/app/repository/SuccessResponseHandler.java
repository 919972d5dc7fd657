package app.repository;

import app.profile.ProfileEntity;
import app.response.ApiResponse;

import f6.x_2;

import xe.b0_2;

import yd.l_2;

/**
 * Stores the profile from a successful response; any other status or null data leaves the database
 * unchanged.
 */
public final class SuccessResponseHandler extends zd.g_2 implements l_2 {
    public static final SuccessResponseHandler INSTANCE = new SuccessResponseHandler();

    public SuccessResponseHandler() {
        super(1);
    }

    @Override
    public final Object b(Object o) {
        ApiResponse response = (ApiResponse) o;
        String status = response.status;
        if (zd.f_2.a(status, "success")) {
            ProfileEntity item = (ProfileEntity) response.data;
            if (item != null) {
                // Checks that points is non-null before the insert.
                x_2.n(item.points, "points");
                b0_2.b_2 retrofitBuilder = ServiceHub.retrofitBuilder;
                ServiceHub.Services.getDatabase().profileDao().insert(item);
            }
        }
        return qd.g_2.a;
    }
}
