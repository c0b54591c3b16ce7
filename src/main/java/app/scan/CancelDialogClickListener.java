package app.scan;

import android.view.View;

/**
 * Only dismisses the dialog; nothing else happens on cancel.
 */
public final class CancelDialogClickListener implements View.OnClickListener {
   public final androidx.appcompat.app.b_2 dialog;

   @Override
   public final void onClick(View view) { this.dialog.dismiss(); }

   public CancelDialogClickListener(androidx.appcompat.app.b_2 dialog) {
      this.dialog = dialog;
   }
}
