package app.data;

import androidx.lifecycle.LiveData;

import java.util.List;

import post.Post;

/**
 * Post storage keyed by the string id. The observe methods return LiveData values tied to the posts
 * table.
 */
public interface PostDao {
    void insertAll(List<Post> posts);

    void insert(Post post);

    LiveData observeAll();

    LiveData observeById(String id);

    Post getById(String id);

    LiveData observeByTag(String tag);
}
