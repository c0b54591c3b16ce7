package com.RenroRix.Image_Restore_Recovery_Photos_picture.duplicate_package_Image_Restore.Design_package_image_restore;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * Grid that takes its full content height when its layout height is wrap_content.
 */
public class GridView_class_Image_Restore extends GridView {
    public GridView_class_Image_Restore(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    @SuppressLint("WrongConstant")
    public final void onMeasure(int i, int i2) {
        int makeMeasureSpec;
        // With wrap_content height, measure all rows so the grid does not scroll by itself
        if (getLayoutParams().height == -2) {
            // -2 is LayoutParams.WRAP_CONTENT. Integer.MIN_VALUE is the AT_MOST mode bit, and
            // 536870911 (Integer.MAX_VALUE >> 2) is the largest size the spec can hold.
            makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(536870911, Integer.MIN_VALUE);
        } else {
            makeMeasureSpec = i2;
        }
        super.onMeasure(i, makeMeasureSpec);
    }
}
