package app.data;

import f1.a0_2;

import java.util.List;

import post.Post;

/**
 * Post storage keyed by the string id. The observe methods return a0_2 values tied to the posts
 * table.
 */
public interface PostDao {
    void insertAll(List<Post> posts);

    void insert(Post post);

    a0_2 observeAll();

    a0_2 observeById(String id);

    Post getById(String id);

    a0_2 observeByTag(String tag);
}
