/*
 * Button handler for the clear-all dialog: it empties the results of the current tab (similar when
 * scanMode is nonzero, exact when it is zero), zeroes that tab's totals and size text, and has the
 * ScanDisplay clear its list and refresh its header or buttons.
 */
package app.restore.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import common.AppState;

import listeners.ScanDisplay;

public final class ClearAllClickListener implements View.OnClickListener {

    public final ScanDisplay display;
    public final AlertDialog dialog;

    public ClearAllClickListener(ScanDisplay display, AlertDialog dialog) {
        this.display = display;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (AppState.scanMode != 0) {// after similar selected
            AppState.similarGroups.clear();// clear all
            AppState.similarTotalSize = 0;
            AppState.similarSizeText = "";
            AppState.similarCount = 0;
            display.clearSimilarList();
            display.refreshSimilarHeader();
            display.refreshSimilarButtons();
        } else {// after exact selected
            AppState.exactGroups.clear();// clear all
            AppState.duplicateSizeBytes = 0;
            AppState.duplicateSizeText = "";
            display.clearExactList();
            // The exact tab shows the shared duplicateCount, which is reset with the results.
            AppState.duplicateCount = 0;
            display.showExactCount(AppState.duplicateCount);
            display.refreshExactButtons();
        }
        // Both branches reset the view before the dialog closes.
        dialog.dismiss();
    }
}
