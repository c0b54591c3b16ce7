package app.ui;

import android.view.View;

/**
 * Click listener that performs no action.
 */
public final class NoOpClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        // intentionally empty
    }
}
