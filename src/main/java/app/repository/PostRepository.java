/*
 * Singleton repository for posts, bookmarks and the user profile. Bookmark, post and profile reads
 * and writes go straight to DAOs of the shared database. updateProfile instead sends the profile
 * to the API on an IO thread and hands the reply to ProfileUpdateHandler on the Android main
 * thread. Every database method throws UninitializedPropertyAccessException naming lattSaungDb
 * when no database has been set.
 */
package app.repository;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.lifecycle.LiveData;

import bookmark.Bookmark;
import post.Post;
import profile.ProfileEntity;

import app.response.ApiResponse;

import com.seldenix.shared.persistance.LattSaungDb;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;


import kotlin.jvm.functions.Function1;

final public class PostRepository extends BaseRepository {
    public static final PostRepository INSTANCE = new PostRepository();

    public void deleteBookmark(String postId) {
        Intrinsics.checkNotNullParameter(postId, "postId");
        // Reads the inherited static field directly instead of calling Services.getDatabase, but a
        // null value ends with the same exception.
        LattSaungDb db = database;
        if (db != null) {
            db.bookmarkDao().deleteByPostId(postId);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("lattSaungDb");
        throw null;
    }

    public void updateProfile(ProfileEntity profile, Function1<? super String, Unit> callback) {
        // subscribeOn(Schedulers.io()) is needed because the call adapter runs the request on
        // whatever thread subscribes.
        Observable<ApiResponse<ProfileEntity>> observable = Services.getApiService().updateProfile(profile).subscribeOn(Schedulers.io());
        Scheduler scheduler = AndroidSchedulers.mainThread();
        int bufferSize = Flowable.bufferSize();
        // Same as plain observeOn(mainThread()): errors are not delayed and the default buffer
        // size is used, so the handler and its database save run on the main thread.
        Observable<ApiResponse<ProfileEntity>> observed = observable.observeOn(scheduler, false, bufferSize);
        ProfileUpdateHandler handler = new ProfileUpdateHandler(callback);
        Consumer<ApiResponse<ProfileEntity>> consumer = handler::invoke;
        // Failures go to Functions.ON_ERROR_MISSING, which reports them to RxJavaPlugins.onError;
        // the callback is not called for them.
        Consumer<Throwable> errorConsumer = Functions.ON_ERROR_MISSING;
        observed.subscribe(consumer, errorConsumer);
    }

    public final Bookmark getBookmark(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        LattSaungDb db = ServiceHub.Services.getDatabase();
        if (db != null) {
            return db.bookmarkDao().getByPostId(id);
        }
        Intrinsics.throwUninitializedPropertyAccessException("lattSaungDb");
        throw null;
    }

    public final Post getItemById(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        LattSaungDb db = ServiceHub.Services.getDatabase();
        if (db != null) {
            return db.postDao().getById(id);
        }
        Intrinsics.throwUninitializedPropertyAccessException("lattSaungDb");
        throw null;
    }

    public final LiveData<ProfileEntity> observeUser() {
        LattSaungDb db = ServiceHub.Services.getDatabase();
        if (db != null) {
            return db.profileDao().observeProfile();
        }
        Intrinsics.throwUninitializedPropertyAccessException("lattSaungDb");
        throw null;
    }

    public final void saveBookmark(Bookmark bookmark) {
        LattSaungDb db = BaseRepository.Services.getDatabase();
        if (db != null) {
            db.bookmarkDao().insert(bookmark);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("lattSaungDb");
            throw null;
        }
    }
}
