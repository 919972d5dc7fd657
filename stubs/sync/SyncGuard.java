package sync;

/** Stand-in for the transport runtime's synchronization guard: the work it runs under its lock. */
public interface SyncGuard {
    interface CriticalSection {
        Object execute();
    }
}
