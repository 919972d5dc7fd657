/*
 * Base work request holding an id, a WorkSpec and a tag set. The builder starts with a random
 * UUID, a WorkSpec keyed by that UUID and the worker's class name as a tag. build always casts the
 * builder to OneTimeBuilder, so it only works for that subclass. It rejects expedited work with
 * constraints the platform cannot honor. After building, it gives the builder a new id and a new
 * spec, so the builder can be used again without touching the spec already handed out.
 */
package app.work;

import android.os.Build;

import androidx.work.Constraints;
import androidx.work.ListenableWorker;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public abstract class WorkRequest {

    public UUID id;

    public WorkSpec workSpec;

    public Set<String> tags;

    /**
     * The tag set is stored as given, not copied.
     */
    public WorkRequest(UUID id, WorkSpec workSpec, HashSet<String> tags) {
        this.id = id;
        this.workSpec = workSpec;
        this.tags = tags;
    }

    /**
     * Base class for {@link WorkRequestBuilder}s.
     *
     * @param <B> The type of the concrete WorkRequestBuilder.
     * @param <W> The type of the WorkRequest we want to build.
     */
    public abstract static class WorkRequestBuilder<B extends WorkRequestBuilder<?, ?>, W extends WorkRequest> {
        public WorkSpec workSpec;
        public HashSet<String> tags;
        public UUID id;

        public WorkRequestBuilder(Class<? extends ListenableWorker> workerClass) {
            tags = new HashSet<>();
            id = UUID.randomUUID();
            // The spec's id is the string form of the builder's UUID, so the two match until build
            // changes them.
            workSpec = new WorkSpec(id.toString(), workerClass.getName());
            // Every request is tagged with its worker's class name by default.
            tags.add(workerClass.getName());
        }

        public final OneTimeWorkRequest build() {
            // Any other builder subclass fails here with ClassCastException.
            OneTimeWorkRequest.OneTimeBuilder builder = (OneTimeWorkRequest.OneTimeBuilder) this;
            OneTimeWorkRequest request = new OneTimeWorkRequest(builder);
            Constraints constraints = workSpec.constraints;
            int sdk = Build.VERSION.SDK_INT;
            // Constraints other than network and storage, where the platform supports them
            boolean hasUnsupportedConstraints = (sdk >= Build.VERSION_CODES.N && constraints.getContentUriTriggers().size() > 0)
                    || constraints.requiresBatteryNotLow()
                    || constraints.requiresCharging()
                    || (sdk >= Build.VERSION_CODES.M && constraints.requiresDeviceIdle());
            // For example, an expedited spec with requiresCharging set throws here, before the
            // builder is changed.
            if (workSpec.expedited && hasUnsupportedConstraints) {
                throw new IllegalArgumentException("Expedited jobs only support network and storage constraints");
            }
            // The request already holds the old spec object, so the builder moves to a new id and
            // a new spec built from the old one. Later builder changes then do not affect that
            // request.
            id = UUID.randomUUID();
            workSpec = new WorkSpec(workSpec);
            workSpec.id = id.toString();
            return request;
        }
    }


}
