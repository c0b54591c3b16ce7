/*
 * Looks up a work spec by id from the database's DAO and returns when it is missing or its b()
 * check is false. Otherwise, under the processor's lock, the spec is put in map m and added to
 * collection n, and n is passed to o.b.
 */
package app.work;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.a_2;

import f2.p;
import f2.r_2;

/** Starts tracking a work spec when it has constraints. */
public final class WorkProgressRunnable implements Runnable {
    public final a_2 processor;
    public final WorkDatabase database;
    public final String workSpecId;

    public WorkProgressRunnable(a_2 processor, WorkDatabase workDatabase, String workSpecId) {
        this.processor = processor;
        this.database = workDatabase;
        this.workSpecId = workSpecId;
    }

    @Override
    public final void run() {
        r_2 workSpecDao = (r_2) this.database.n();
        String str = this.workSpecId;
        p workSpec = workSpecDao.i(str);
        if (workSpec == null || !workSpec.b()) {
            return;
        }
        // The map update, the collection update and the call to o.b happen under one lock, so code
        // synchronizing on processor.j sees them together.
        synchronized (this.processor.j) {
            this.processor.m.put(this.workSpecId, workSpec);
            a_2 dispatcher = this.processor;
            dispatcher.n.add(workSpec);
            dispatcher.o.b(dispatcher.n);
        }
    }
}
