/*
 * Dialog button listener that only cancels the dialog it was clicked in, nothing more.
 */
package app.duplicate.ui;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    public CancelClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
