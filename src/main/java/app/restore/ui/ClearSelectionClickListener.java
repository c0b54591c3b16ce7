package app.restore.ui;

import android.content.DialogInterface;

import common.AppState;

/**
 * Negative button that closes the dialog and clears the selection of whichever tab is current,
 * with tab 0 meaning exact.
 */
public final class ClearSelectionClickListener implements DialogInterface.OnClickListener {

    public ClearSelectionClickListener() {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.dismiss();

        if (AppState.scanMode != 0) {
            AppState.similarSelected.clear();// clear selected images
        } else {
            AppState.exactSelected.clear();// clear selected images
        }
    }
}
