/*
 * Dialog button handler that only dismisses the dialog it belongs to.
 */
package app.restore.ui;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
