package app.util;

import com.google.firebase.remoteconfig.internal.ConfigContainer;

/**
 * Callback receiving a post id together with a post event.
 */
public interface ResultCallback<T, U> {
    /**
     * The type parameters T and U are not used by this method.
     */
    void onResult(String postId, ConfigContainer postEvent);
}
