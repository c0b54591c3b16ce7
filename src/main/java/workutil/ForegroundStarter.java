package workutil;

import android.content.Context;
import android.content.Intent;

import androidx.work.impl.foreground.SystemForegroundDispatcher;
import java.util.UUID;
import workapi.ForegroundInfo;
import workapi.WorkSpecState;
import workfuture.WorkerFuture;
import workfuture.WorkerResult;

/**
 * Pushes foreground info for one work item, then completes the future with null, or with whatever
 * was thrown along the way.
 */
public final class ForegroundStarter implements Runnable {

    public final UUID workId;
    public final WorkerFuture future;
    public final Context context;
    public final ForegroundInfo foregroundInfo;
    public final WorkerRunner runner;

    public ForegroundStarter(
            WorkerRunner runner,
            WorkerFuture future,
            UUID workId,
            ForegroundInfo foregroundInfo,
            Context context) {
        // copy all relevant variables on what work we are computing.
        this.runner = runner;
        this.future = future;
        this.workId = workId;
        this.foregroundInfo = foregroundInfo;
        this.context = context;
    }

    @Override
    public void run() {
        // Any throwable, including the IllegalStateException below, goes to the future rather than
        // escaping run(), so the caller sees it there.
        try {
            // Only perform the update if the future wasn't marked as failed.
            if (!(future.result instanceof WorkerResult.Failure)) {
                String workSpecId = workId.toString();
                // The work must be known and not finished yet.
                WorkSpecState workSpecState = runner.store.findState(workSpecId);
                if (workSpecState == null || workSpecState.isFinished()) {
                    throw new IllegalStateException("Calls to setForegroundAsync() must complete"
                            + " before a ListenableWorker"
                            + " signals completion of work by returning an instance of Result.");
                }
                // Hand the work over to the foreground tracker.
                runner.tracker.setForeground(workSpecId,foregroundInfo);
                // Pass the foreground info on to the foreground service.
                Intent intent =
                        SystemForegroundDispatcher.b(
                                context, workSpecId, foregroundInfo);
                context.startService(intent);
            }
            // Reached whether or not the update ran, so the future is always completed by this
            // point unless an exception was routed to it.
            future.set(null);
        } catch (Throwable throwable) {
            future.setException(throwable);
        }
    }
}
