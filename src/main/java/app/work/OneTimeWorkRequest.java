/*
 * Builds a one-time work request from its builder's id, spec and tags. The builder sets the spec's
 * input merger to the name of OverwritingInputMerger.
 */
package app.work;

import androidx.work.ListenableWorker;
import androidx.work.OverwritingInputMerger;

final public class OneTimeWorkRequest extends WorkRequest {

    public OneTimeWorkRequest(OneTimeBuilder builder) {
        super(builder.id, builder.workSpec, builder.tags);
    }

    final public static class OneTimeBuilder
            extends WorkRequest.WorkRequestBuilder<OneTimeBuilder, OneTimeWorkRequest> {

        public OneTimeBuilder(Class<? extends ListenableWorker> worker) {
            super(worker);
            // Set after the base constructor has built workSpec, so it overrides whatever merger
            // the spec had.
            workSpec.inputMergerClassName = OverwritingInputMerger.class.getName();
        }
    }
}
