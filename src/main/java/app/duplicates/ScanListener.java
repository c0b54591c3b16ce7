package app.duplicates;

/**
 * Told when a duplicate scan has finished without being stopped.
 */
public interface ScanListener {
    /**
     * The scanning screen counts these calls and opens the results after the second.
     */
    void onScanFinished();
}
