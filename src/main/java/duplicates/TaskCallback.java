package duplicates;

/**
 * Told when a delete has finished or failed.
 */
public interface TaskCallback {
    void onDismiss();

    /**
     * A default that does nothing, so implementers that have no use for a failed delete need not
     * override it.
     */
    default void onDeleteFailed() {
    }
}
