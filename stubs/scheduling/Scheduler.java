package scheduling;

import java.util.ArrayList;
import java.util.List;

import com.google.android.datatransport.runtime.TransportContext;

/** Stand-in for the transport runtime's work scheduler: records each context and attempt it is given. */
public final class Scheduler {
    /** Work that the transport runtime runs for the scheduler. */
    public interface Job {
        Object execute();
    }

    public final List<TransportContext> contexts = new ArrayList<>();
    public final List<Integer> attempts = new ArrayList<>();

    /**
     * Records only and never runs the work.
     */
    public synchronized void schedule(TransportContext context, int attemptNumber) {
        contexts.add(context);
        attempts.add(attemptNumber);
    }
}
