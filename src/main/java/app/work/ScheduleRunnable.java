package app.work;

import androidx.work.Logger;

/**
 * Runs one deferred scheduling call for a single work spec, logging its id first so the hand-off
 * shows in debug output.
 */
public final class ScheduleRunnable implements Runnable {
    public final WorkSpec request;
    public final Scheduler scheduler;

    public ScheduleRunnable(Scheduler scheduler, WorkSpec request) {
       this.scheduler = scheduler;
        this.request = request;
    }

    @Override
    public final void run() {
        Logger.get().debug(Scheduler.TAG, String.format("Scheduling work %s", this.request.id));
        this.scheduler.delegate.schedule(this.request);
    }
}
