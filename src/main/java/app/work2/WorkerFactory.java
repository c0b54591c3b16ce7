/*
 * Creates a worker by reflection from a class name, calling its constructor that takes a Context
 * and WorkerParameters. A missing class, a class that is not a ListenableWorker, or a failed
 * construction is logged and yields null instead of throwing. The only exception thrown is for an
 * instance that reports it was already used.
 */
package app.work2;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import java.lang.reflect.Constructor;

/**
 * A factory to provide {@link ListenableWorker} implementations by fully qualified class names.
 */
public abstract class WorkerFactory {
    public static final String TAG = WorkLogger.makeTag("WorkerFactory");

    public final ListenableWorker createWorker2(Context appContext,
                                                String workerClassName,
                                                WorkerParameters workerParameters) {
        Class<? extends ListenableWorker> workerClass = null;
        try {
            // forName throws when the class is absent, and asSubclass throws when it is not a
            // ListenableWorker. Both are caught, and workerClass stays null.
            workerClass = Class.forName(workerClassName).asSubclass(ListenableWorker.class);
        } catch (Throwable throwable) {
            WorkLogger.get().error(TAG, "Invalid class: " + workerClassName, throwable);
        }

        ListenableWorker worker = null;
        if (workerClass != null) {
            try {
                // The worker class must declare exactly a (Context, WorkerParameters) constructor.
                // If it has none, or that constructor throws, the error is logged and worker stays
                // null.
                Constructor<? extends ListenableWorker> constructor =
                        workerClass.getDeclaredConstructor(Context.class, WorkerParameters.class);
                worker = constructor.newInstance(appContext, workerParameters);
            } catch (Throwable throwable) {
                WorkLogger.get().error(TAG, "Could not instantiate " + workerClassName, throwable);
            }
        }

        // A reused instance is rejected with IllegalStateException, which is not caught here. A
        // null worker is returned as is.
        if (worker != null && worker.isUsed()) {
            String message = String.format(
                    "WorkerFactory (%s) returned an instance of a ListenableWorker (%s) which has "
                            + "already been invoked. createWorker() must always return a new instance of a "
                            + "ListenableWorker.", getClass().getName(), workerClassName);
            throw new IllegalStateException(message);
        }

        return worker;
    }
}
