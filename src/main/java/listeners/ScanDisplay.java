package listeners;

/**
 * What a list of duplicate groups is told while photos are marked, deleted or the list changes;
 * every call is a no-op unless the list needs it.
 */
public interface ScanDisplay {
    /** Shows the marked count and size; called whenever the marks of either tab change. */
    default void updateTitle() {
    }

    /**
     * Both tabs' selection hooks retitle by default, so overriding updateTitle alone keeps the
     * title right on either tab.
     */
    default void onPrimarySelectionChanged() {
        updateTitle();
    }

    default void onSecondarySelectionChanged() {
        updateTitle();
    }

    /**
     * An empty default: a display overrides only the events its list shows.
     */
    default void onDataChanged() {
    }

    default void onGroupSelected(int groupPosition) {
    }

    default void onActionStarted() {
    }

    default void onActionFinished() {
    }

    default void onActionCancelled() {
    }

    default void onScanComplete() {
    }

    default void onItemChanged(int index) {
    }

    default void onRefresh() {
    }

    default void onShow() {
    }

    default void onHide() {
    }

    default void clearExactList() {
    }

    default void showExactCount(int count) {
    }

    default void refreshExactButtons() {
    }

    default void clearSimilarList() {
    }

    default void refreshSimilarHeader() {
    }

    default void refreshSimilarButtons() {
    }
}
