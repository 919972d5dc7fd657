package da;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import configcache.PostEvent;

/** Stand-in for remote config's cache of one config container (fetched, activated or defaults), in memory. */
public final class d_2 {
    private PostEvent container;

    public synchronized Task<PostEvent> put(PostEvent container) {
        this.container = container;
        return Tasks.forResult(container);
    }

    /** The task is already complete: its result is the container held now, or null. */
    public synchronized Task<PostEvent> get() {
        return Tasks.forResult(container);
    }
}
