/*
 * View click handler that dismisses the AlertDialog given at construction, for a button that
 * should close that dialog.
 */
package app.scan;

import androidx.appcompat.app.AlertDialog;

import android.view.View;

public final class CancelDialogClickListener implements View.OnClickListener {
   public final AlertDialog dialog;

   @Override
   public final void onClick(View view) { this.dialog.dismiss(); }

   public CancelDialogClickListener(AlertDialog dialog) {
      this.dialog = dialog;
   }
}
