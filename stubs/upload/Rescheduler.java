package upload;

import scheduling.Scheduler;

import store.EventStore;

/** Stand-in for the transport runtime's work initializer: the store whose contexts go to the scheduler. */
public final class Rescheduler {
    public final EventStore eventStore;
    public final Scheduler scheduler;

    public Rescheduler(EventStore eventStore, Scheduler scheduler) {
        this.eventStore = eventStore;
        this.scheduler = scheduler;
    }
}
