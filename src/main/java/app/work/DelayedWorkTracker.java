package app.work;

import androidx.work.Logger;

/**
 * Holds the scheduler that a delayed work spec is handed to once its delay is over
 * ({@link ScheduleRunnable}).
 */
public final class DelayedWorkTracker {

    /**
     * Built with WorkManager's log tag prefix, so these logs sit with the library's own.
     */
    public static final String TAG = Logger.tagWithPrefix("DelayedWorkTracker");

    public final Delegate delegate;

    public DelayedWorkTracker(Delegate delegate) {
        this.delegate = delegate;
    }

    /** Schedules a work spec now. */
    public interface Delegate {
        void schedule(WorkSpec workSpec);
    }
}
