package ads;

/**
 * What a screen does once its interstitial has been shown, has failed, or was skipped.
 */
public interface AdStep {
    /**
     * Runs the screen's next action after the interstitial step, whatever its outcome.
     */
    void proceed();
}
