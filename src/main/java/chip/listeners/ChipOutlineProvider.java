package chip.listeners;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.os.Build;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

/**
 * ViewOutlineProvider that delegates outline generation to the underlying chip background drawable,
 * or makes the outline fully transparent when there is none.
 */
public final class ChipOutlineProvider extends ViewOutlineProvider {
    public final Chip chip;

    public ChipOutlineProvider(Chip chip) {
        this.chip = chip;
    }

    /**
     * Outlines are only used from API 21. Without a background drawable, a zero-alpha outline
     * keeps the view from casting a shadow.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public final void getOutline(View view, Outline outline) {
        com.google.android.material.chip.a_2 background = chip.k;
        if (background != null) {
            background.getOutline(outline);
        } else {
            outline.setAlpha(0.0f);
        }
    }
}
