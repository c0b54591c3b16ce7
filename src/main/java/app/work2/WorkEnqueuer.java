/*
 * Enqueues one request by wrapping it in a single-element list and building a WorkChain on this
 * object cast to WorkManagerCore, so any subclass must be that type. An EnqueueTask for the chain
 * goes to the manager's task executor, unless the chain reports it is already enqueued.
 */
package app.work2;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

import workimpl.WorkChain;
import workimpl.WorkManagerCore;
import worktask.TaskRunner;
import workutil.EnqueueTask;

/** A class that schedules background work. */
@SuppressLint("AddedAbstractMethod")
public abstract class WorkEnqueuer {

    /**
     * Enqueues work.
     *
     * @param workRequest The {@link WorkRequestImpl} to enqueue.
     */
    public void enqueue(WorkRequestImpl workRequest) {
        List<WorkRequestImpl> requests = Collections.singletonList(workRequest);
        // The cast fails with ClassCastException if this enqueuer is not a WorkManagerCore.
        WorkManagerCore workManager = (WorkManagerCore) this;
        if (requests.isEmpty()) {
            throw new IllegalArgumentException("enqueue needs at least one WorkRequest.");
        }
        WorkChain chain = new WorkChain(workManager, requests);
        // An already-enqueued chain is not run again; instead a warning lists its ids.
        if (!chain.enqueued) {
            EnqueueTask task = new EnqueueTask(chain);
            ((TaskRunner) workManager.taskExecutor).execute(task);
        } else {
            WorkLogger.get().warning(WorkChain.TAG,
                    String.format("Already enqueued work ids (%s)", TextUtils.join(", ", chain.ids)));
        }
    }

}
