/*
 * Checks that MainSchedulers.scheduler runs direct work on the main looper and holds delayed work
 * until the looper clock reaches its delay. It also checks that a disposed worker runs neither the
 * task queued before disposal nor one scheduled after it.
 */
package app.scheduler;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.reactivex.Scheduler;

import java.time.Duration;
import java.util.*;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HandlerSchedulerTest {

    @Test
    public void runsPostedWorkOnMainLooperAndDisposedWorkerRunsNone() {
        List<Object> ran = new ArrayList<>();
        // The task records the looper it ran on, which proves it ran on the main looper.
        MainSchedulers.scheduler.scheduleDirect(() -> ran.add(Looper.myLooper()));
        MainSchedulers.scheduler.scheduleDirect(() -> ran.add("later"), 1, TimeUnit.SECONDS);
        Scheduler.Worker worker = MainSchedulers.scheduler.createWorker();
        worker.schedule(() -> ran.add("disposed"));
        worker.dispose();
        worker.schedule(() -> ran.add("after dispose"));

        // A plain idle runs only tasks that are already due, so the one-second task is still
        // waiting after it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(Looper.getMainLooper()), ran);
        // Moving the clock forward one second releases "later", and the two tasks from the
        // disposed worker still never run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of(Looper.getMainLooper(), "later"), ran);
    }
}
