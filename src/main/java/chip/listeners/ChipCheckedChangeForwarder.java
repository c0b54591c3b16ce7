/*
 * Passes each checked-state change on to the OnCheckedChangeListener read from chip.o, with the
 * same button and state; while that field is null the change is dropped.
 */
package chip.listeners;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

/**
 * Forwards checked state changes to a Chip's internal {@link CompoundButton.OnCheckedChangeListener}.
 */
public final class ChipCheckedChangeForwarder implements CompoundButton.OnCheckedChangeListener {
    public final Chip chip;

    public ChipCheckedChangeForwarder(Chip chip) {
        this.chip = chip;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Read on every change rather than cached, so a listener assigned to the chip later is
        // still used.
        CompoundButton.OnCheckedChangeListener listener = chip.o;
        if (listener != null) {
            listener.onCheckedChanged(buttonView, isChecked);
        }
    }
}
