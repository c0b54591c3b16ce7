/*
 * Runs the parent duplicate scan with the looser similar-photo distances and stores its totals and
 * groups in AppState's similar fields, so its results stay apart from the exact scan's.
 */
package app.duplicates;

import android.app.Activity;
import android.content.Context;

import common.AppState;

import java.util.List;

import model.ImageGroup;

/**
 * The similar-photo scan: the duplicate scan with looser distances, its results kept in the
 * similar lists.
 */
public final class SimilarImageScanTask extends DuplicateImageScanTask {
    public SimilarImageScanTask(Activity activity, Context context, ScanListener callback) {
        super(activity, context, callback);
        // These fields are written after the parent constructor returns, so any values it left in
        // them are replaced.
        this.primaryThreshold = AppState.SIMILAR_PRIMARY_THRESHOLD;
        this.secondaryThreshold = AppState.SIMILAR_SECONDARY_THRESHOLD;
    }

    @Override
    public void storeTotals(long totalSize, int duplicateTotal) {
        AppState.similarSizeText = AppState.formatSize(totalSize);
        AppState.similarTotalSize = totalSize;
        AppState.similarCount = duplicateTotal;
    }

    @Override
    public void storeGroups(List<ImageGroup> groups) {
        AppState.similarGroups = groups;
    }
}
