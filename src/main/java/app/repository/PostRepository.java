package app.repository;

import androidx.lifecycle.LiveData;

import app.bookmark.Bookmark;
import app.post.Post;
import app.profile.ProfileEntity;

import com.seldenix.shared.persistance.LattSaungDb;

import f1.w;

import yd.l_2;

final public class PostRepository extends BaseRepository {
    public static final PostRepository INSTANCE = new PostRepository();

    public void deletePost(String postId) {
        zd.f_2.f(postId, "postId");
        // Reads the static field directly instead of calling getDatabase, with the same throw when
        // it is unset.
        LattSaungDb db = database;
        if (db != null) {
            // Only the bookmark rows for this post are removed; the posts table is not touched.
            db.bookmarkDao().deleteByPostId(postId);
            return;
        }
        zd.f_2.j("lattSaungDb");
        throw null;
    }

    /**
     * Sends the profile update and hands the server message to the callback on success; errors go
     * to the default error consumer.
     */
    public void subscribeToPost(ProfileEntity profileEntity, l_2<? super String, qd.g_2> callback) {
        fd.g_2 flowable = Services.getApiService().updateProfile(profileEntity).c(md.a_2.a);
        xc.h_2 scheduler = wc.c_2.a;
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        int bufferSize = xc.b_2.t;
        // The buffer size must be positive before the observe-on stage is built.
        if (bufferSize <= 0) {
            throw new IllegalArgumentException("bufferSize > 0 required but it was " + bufferSize);
        }
        xc.e_2 observed = new fd.d_2<>(flowable, scheduler, bufferSize);
        PostsResponseHandler handler = new PostsResponseHandler(callback);
        w consumer = new w(5, handler);
        cd.a_2.d_2 errorConsumer = cd.a_2.d;
        observed.a(new dd.c_2<>(consumer, errorConsumer));
    }

    public final Bookmark getBookmark(String str) {
        zd.f_2.f(str, "id");
        LattSaungDb db = ServiceHub.Services.getDatabase();
        // getDatabase has already thrown when the database is null, so this check always passes.
        if (db != null) {
            return db.bookmarkDao().getById(str);
        }
        zd.f_2.j("lattSaungDb");
        throw null;
    }

    public final Post getItemById(String str) {
        zd.f_2.f(str, "id");
        LattSaungDb db = ServiceHub.Services.getDatabase();
        if (db != null) {
            return db.postDao().getById(str);
        }
        zd.f_2.j("lattSaungDb");
        throw null;
    }

    public final LiveData<ProfileEntity> observeUser() {
        LattSaungDb db = ServiceHub.Services.getDatabase();
        if (db != null) {
            return db.profileDao().observe();
        }
        zd.f_2.j("lattSaungDb");
        throw null;
    }

    public final void savePost(Bookmark bookmark) {
        LattSaungDb db = BaseRepository.Services.getDatabase();
        if (db != null) {
            db.bookmarkDao().insert(bookmark);
        } else {
            zd.f_2.j("lattSaungDb");
            throw null;
        }
    }
}
