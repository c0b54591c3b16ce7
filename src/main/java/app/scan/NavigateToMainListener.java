/*
 * The step that runs after the scan button's ad flow. proceed opens MainActivity with slide
 * animations and finishes the current screen, so Back does not return to it. ScanButtonListener
 * sets it as nextStep, and the ad callbacks or the offline branch call proceed.
 */
package app.scan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.ActivityOptionsCompat;

import com.RenroRix.Image_Restore_Recovery_Photos_picture.Main_package_Image_Restore.MainActivity;
import com.RenroRix.Image_Restore_Recovery_Photos_picture.R;

public final class NavigateToMainListener implements ads.AdStep {
   public final ScanButtonListener owner;
   @Override
   public final void proceed() {
      Intent intent = new Intent(this.owner.activity, MainActivity.class);
      // A new task is needed when starting from a non-activity context.
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      Context context = this.owner.activity;
      Bundle options = ActivityOptionsCompat.makeCustomAnimation(context, R.anim.slide_left_anim, R.anim.out_right_anim).toBundle();
      context.startActivity(intent, options);
      this.owner.activity.finish();
   }

   public NavigateToMainListener(ScanButtonListener owner) {
      this.owner = owner;
   }
}
