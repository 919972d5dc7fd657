/*
 * Runnable that logs the work id under DelayedWorkTracker's tag, then hands the stored WorkSpec to
 * the tracker's delegate to schedule it.
 */
package app.work;

import androidx.work.Logger;

public final class ScheduleRunnable implements Runnable {
    public final WorkSpec workSpec;
    public final DelayedWorkTracker tracker;

    public ScheduleRunnable(DelayedWorkTracker tracker, WorkSpec workSpec) {
       this.tracker = tracker;
        this.workSpec = workSpec;
    }

    @Override
    public final void run() {
        Logger.get().debug(DelayedWorkTracker.TAG, String.format("Scheduling work %s", this.workSpec.id));
        this.tracker.delegate.schedule(this.workSpec);
    }
}
