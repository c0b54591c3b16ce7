/*
 * Names each new thread from a prefix chosen at construction plus a shared counter, so threads
 * from one factory get distinct numbers.
 */
package app.work2;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A {@link ThreadFactory} for WorkManager's internal Executors
 */
public final class WorkerThreadFactory implements ThreadFactory {

    public final boolean useWmPrefix;
    public final AtomicInteger threadCount = new AtomicInteger(0);

    public WorkerThreadFactory(boolean useWmPrefix) {
        this.useWmPrefix = useWmPrefix;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        String format =
                useWmPrefix ? "WM.task-%s" : "androidx.work-%s";
        // The counter starts at 0 and is incremented before use, so the first thread is named
        // WM.task-1 or androidx.work-1.
        return new Thread(runnable, String.format(format, threadCount.incrementAndGet()));
    }
}
