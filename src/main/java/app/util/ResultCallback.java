package app.util;

import configcache.PostEvent;

/**
 * Callback receiving a post id together with a post event.
 */
public interface ResultCallback<T, U> {
    /**
     * The type parameters T and U are not used by this method.
     */
    void onResult(String postId, PostEvent postEvent);
}
