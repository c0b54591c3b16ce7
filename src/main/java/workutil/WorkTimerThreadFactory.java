/*
 * Wraps the default thread factory so that each new thread gets a name ending in a running count.
 */
package workutil;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class WorkTimerThreadFactory implements ThreadFactory {

    public int threadNumber = 0;

    @Override
    public Thread newThread(Runnable runnable) {
        Thread result = Executors.defaultThreadFactory().newThread(runnable);
        // The post-increment gives the first thread the suffix 0, the next one 1, and so on.
        result.setName("WorkManager-WorkTimer-thread-" + (threadNumber++));
        return result;
    }
}
