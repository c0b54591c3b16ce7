/*
 * Shows the four in-group sort orders as radio buttons. It checks the order stored in preferences
 * and writes a new order back as soon as the checked button changes. SORT_IDS and SORT_ORDERS are
 * parallel arrays: one index links a button to its stored string, and the two indexOf overloads
 * map between them.
 */
package com.RenroRix.Image_Restore_Recovery_Photos_picture.Settings_package_Image_Restore;

import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.RenroRix.Image_Restore_Recovery_Photos_picture.R;

import common.AppState;

/**
 * Settings: the order of the photos inside a duplicate group, saved as soon as it is chosen.
 */
public class Settings_class_Image_Restore extends AppCompatActivity {
    /**
     * Must keep the same length and order as SORT_ORDERS, since a position here names the button
     * for the same position there.
     */
    public static final int[] SORT_IDS = {R.id.sort_date, R.id.sort_name, R.id.sort_size_ascending, R.id.sort_size_descending};
    public static final String[] SORT_ORDERS = {AppState.sortByDate, AppState.sortByName,
            AppState.sortBySizeAscending, AppState.sortBySizeDescending};

    public RadioGroup sortGroup;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_layout_imagerestore);
        Toolbar toolbar = findViewById(R.id.toolbar_imagerestore_main);
        getDelegate().setSupportActionBar(toolbar);

        sortGroup = findViewById(R.id.sort_group);
        // An unknown stored order maps to index 0, the date button. The listener is attached after
        // this check, so the first check writes nothing back.
        sortGroup.check(SORT_IDS[indexOf(SORT_ORDERS, AppState.getSortOrder(this))]);
        sortGroup.setOnCheckedChangeListener((group, checkedId) ->
                AppState.setSortOrder(this, SORT_ORDERS[indexOf(SORT_IDS, checkedId)]));
    }

    /** Index of the value, or 0 (the default) when it is not there. */
    public static int indexOf(String[] values, String value) {
        for (int i = 0; i < values.length; i++) {
            if (values[i].equalsIgnoreCase(value)) {
                return i;
            }
        }
        return 0;
    }

    public static int indexOf(int[] values, int value) {
        for (int i = 0; i < values.length; i++) {
            if (values[i] == value) {
                return i;
            }
        }
        return 0;
    }
}
