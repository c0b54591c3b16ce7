/*
 * Dialog button listener whose onClick does nothing, leaving the dialog to its default handling.
 */
package com.RenroRix.Image_Restore_Recovery_Photos_picture.recovery_package_Image_Restore;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
