package json;

import com.google.gson.reflect.TypeToken;

import post.Post;

/** The Gson type of a post sent whole in a notification. */
public final class PostTypeToken extends TypeToken<Post> {
}
