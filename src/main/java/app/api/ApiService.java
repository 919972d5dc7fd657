package app.api;

import java.util.List;

import app.response.ApiResponse;
import category.OverviewCategory;
import io.reactivex.Observable;
import io.reactivex.Single;
import post.Post;
import profile.ProfileEntity;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/** The backend's calls, relative to ServiceHub's base URL. */
public interface ApiService {

    @GET("posts")
    Single<ApiResponse<List<Post>>> fetchPosts();

    @GET("categories")
    Observable<ApiResponse<List<OverviewCategory>>> getCategories();

    @POST("profile")
    Observable<ApiResponse<ProfileEntity>> updateProfile(@Body ProfileEntity profile);

    @FormUrlEncoded
    @POST("token")
    Observable<ApiResponse<String>> registerTokenToTPK(@Field("token") String token);
}
