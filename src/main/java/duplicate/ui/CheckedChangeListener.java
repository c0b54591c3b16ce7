/*
 * Turns each checked-state change of a photo's checkbox into a new click handler that carries the
 * new state, the adapter and the row position. That click handler then applies the selection.
 */
package duplicate.ui;

import android.widget.CompoundButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final GridPhotoAdapter adapter;
    public final GridPhotoAdapter.ItemHolder holder;
    public final int position;
    public CheckedChangeListener(GridPhotoAdapter adapter, int position, GridPhotoAdapter.ItemHolder holder)
    {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked)
    {
        compoundButton.setOnClickListener(new ToggleClickListener(this, isChecked));
    }
}
