/*
 * Checks WorkManager request building and worker creation using a minimal worker that always
 * succeeds. One test shows that each build gives a new work id and tags the request with the
 * worker class name. It also shows that an expedited request accepts a network constraint but
 * rejects a charging one. The other test shows the default factory creating a worker from a class
 * name, or returning null.
 */
package app.work;

import static org.junit.Assert.*;

import android.content.Context;

import androidx.work.*;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WorkRequestTest {

    /**
     * The class is public and static with the two-argument constructor, so the default factory can
     * create it by reflection.
     */
    public static class SyncWorker extends Worker {
        public SyncWorker(Context context, WorkerParameters parameters) { super(context, parameters); }
        @Override public Result doWork() { return Result.success(); }
    }

    @Test
    public void builderGivesFreshIdsAndRefusesExpeditedWithOtherConstraints() {
        OneTimeWorkRequest.OneTimeBuilder builder = new OneTimeWorkRequest.OneTimeBuilder(SyncWorker.class);
        OneTimeWorkRequest first = builder.build();
        OneTimeWorkRequest second = builder.build();
        // The builder adds the worker class name as the only tag.
        assertEquals(Set.of(SyncWorker.class.getName()), first.tags);
        // Building twice from one builder gives two different ids.
        assertNotEquals(first.workSpec.id, second.workSpec.id);

        builder.workSpec.expedited = true;
        builder.workSpec.constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
        // A network requirement is allowed on expedited work.
        builder.build();
        builder.workSpec.constraints = new Constraints.Builder().setRequiresCharging(true).build();
        // A charging requirement is not allowed, so building fails with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, builder::build);
    }

    @Test
    public void workerFactoryCreatesWorkerOrReturnsNullForBadClass() {
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, List.of(),
                new WorkerParameters.RuntimeExtras(), 0, Runnable::run, null, null, null, null);
        WorkerFactory factory = new WorkerFactory() { };
        assertTrue(factory.createWorkerWithDefaultFallback(RuntimeEnvironment.getApplication(), SyncWorker.class.getName(), parameters) instanceof SyncWorker);
        // An unknown class name and a class that is not a Worker both give null rather than
        // throwing.
        assertNull(factory.createWorkerWithDefaultFallback(RuntimeEnvironment.getApplication(), "app.work.NoSuchWorker", parameters));
        assertNull(factory.createWorkerWithDefaultFallback(RuntimeEnvironment.getApplication(), String.class.getName(), parameters));
    }
}
