/*
 * Creates a worker by reflection. It loads the class by name, checks that it is a ListenableWorker
 * and calls its (Context, WorkerParameters) constructor. Each failure is logged and yields null
 * instead of an exception. A non-null worker that is already marked used causes
 * IllegalStateException, because each call must return a fresh instance.
 */
package app.work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Logger;
import androidx.work.WorkerParameters;

import java.lang.reflect.Constructor;

public abstract class WorkerFactory {

    public static final String TAG = Logger.tagWithPrefix("WorkerFactory");

    public final ListenableWorker createWorkerWithDefaultFallback(
            Context appContext,
            String workerClassName,
            WorkerParameters workerParameters) {

        Class<? extends ListenableWorker> clazz;
        ListenableWorker instance = null;

        try {
            // asSubclass throws ClassCastException when the named class is not a ListenableWorker.
            clazz = Class
                    .forName(workerClassName)
                    .asSubclass(ListenableWorker.class);
        } catch (Throwable e) {
            // This could throw either a ClassNotFountException (which is a subclass of a
            // ReflectiveOperationException), or a ClassCasException (which is a suclass
            // of a RuntimeException). So having a blanket Throwable is the best option.
            Logger.get().error(TAG, "Invalid class: " + workerClassName, e);
            // A null class skips construction, so the method returns null.
            clazz = null;
        }

        if (clazz != null) {
            try {
                // Requires exactly this two-argument constructor; a worker without it, or one
                // whose constructor throws, is logged and null is returned.
                Constructor<? extends ListenableWorker> constructor =
                        clazz.getDeclaredConstructor(Context.class, WorkerParameters.class);
                instance = constructor.newInstance(appContext, workerParameters);
            } catch (Throwable e) {
                Logger.get().error(TAG, "Could not instantiate " + workerClassName, e);
            }
        }
        // A null instance is returned as is, so callers must handle null.
        if (instance == null || !instance.isUsed()) {
            return instance;
        } else {
            // The message names the concrete factory subclass through getClass.
            String message = String.format(
                    "WorkerFactory (%s) returned an instance of a ListenableWorker (%s) "
                            + "which has already been invoked. createWorker() must always return "
                            + "a new instance of a ListenableWorker.",
                    this.getClass().getName(),
                    workerClassName);
            throw new IllegalStateException(message);
        }
    }
}
