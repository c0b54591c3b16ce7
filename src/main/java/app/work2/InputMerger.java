package app.work2;

import java.util.ArrayList;

/**
 * Merges several inputs into a single one.
 */
public abstract class InputMerger {

    public static final String TAG = WorkLogger.makeTag("InputMerger");

    /**
     * Subclasses decide how the given inputs combine into one result.
     */
    public abstract androidx.work.b_2 merge(ArrayList inputs);
}
