package app.scan;

import android.view.View;

import com.RenroRix.Image_Restore_Recovery_Photos_picture.duplicate_package_Image_Restore.Display_Duplicate_photo_package_Image_Restore.Display_Duplicates_class_restore_image;

public final class DuplicatesAdListener extends y4.c_2 {

    public final Display_Duplicates_class_restore_image activity;
    @Override
    public final void I() {}
    @Override
    public final void b(y4.j_2 adError) { this.activity.adContainer.setVisibility(View.GONE); }
    @Override
    public final void d() {
        activity.adContainer.setVisibility(View.VISIBLE);
    }
    @Override
    public final void a() {}
    @Override
    public final void f() {}

    public DuplicatesAdListener(Display_Duplicates_class_restore_image activity) {
      super();
      this.activity = activity;
    }
}
