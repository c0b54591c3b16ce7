package com.RenroRix.Image_Restore_Recovery_Photos_picture.Settings_package_Image_Restore;

import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.RenroRix.Image_Restore_Recovery_Photos_picture.Mangers_app_package_Image_Restore.Manger_Settings_class_Image_Restore;
import com.RenroRix.Image_Restore_Recovery_Photos_picture.R;

import common.AppState;

/**
 * Settings: the language and the order of the photos inside a duplicate group. Each choice is
 * saved as soon as it is made.
 */
public class Settings_class_Image_Restore extends AppCompatActivity {
    public static final int[] LANGUAGE_IDS = {R.id.lang_english, R.id.lang_french, R.id.lang_spanish, R.id.lang_arabic};
    public static final String[] LANGUAGES = {"english", "french", "spanish", "arabic"};
    public static final int[] SORT_IDS = {R.id.sort_date, R.id.sort_name, R.id.sort_size_ascending, R.id.sort_size_descending};
    public static final String[] SORT_ORDERS = {AppState.sortByDate, AppState.sortByName,
            AppState.sortBySizeAscending, AppState.sortBySizeDescending};

    public Manger_Settings_class_Image_Restore settings;
    public RadioGroup languageGroup;
    public RadioGroup sortGroup;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_layout_imagerestore);
        Toolbar toolbar = findViewById(R.id.toolbar_imagerestore_main);
        getDelegate().setSupportActionBar(toolbar);
        settings = new Manger_Settings_class_Image_Restore(this);

        languageGroup = findViewById(R.id.language_group);
        languageGroup.check(LANGUAGE_IDS[indexOf(LANGUAGES, settings.getLangage())]);
        languageGroup.setOnCheckedChangeListener((group, checkedId) ->
                settings.setLangage(LANGUAGES[indexOf(LANGUAGE_IDS, checkedId)]));

        sortGroup = findViewById(R.id.sort_group);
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
