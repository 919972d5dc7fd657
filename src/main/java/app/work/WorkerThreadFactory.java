/*
 * Names each new thread with a prefix chosen by the flag and a running number.
 */
package app.work;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class WorkerThreadFactory implements ThreadFactory {

    public final boolean useWmPrefix;

    public final AtomicInteger threadCounter;

    public WorkerThreadFactory(boolean useWmPrefix) {
        this.useWmPrefix = useWmPrefix;
        this.threadCounter = new AtomicInteger(0);
    }

    @Override
    public Thread newThread(Runnable runnable) {
        String threadNamePrefix = useWmPrefix ? "WM.task-" : "androidx.work-";
        // The counter starts at 0, so the first thread is "WM.task-1" or "androidx.work-1".
        // Because the counter is atomic, concurrent calls get distinct numbers.
        return new Thread(runnable, threadNamePrefix + threadCounter.incrementAndGet());
    }
}
