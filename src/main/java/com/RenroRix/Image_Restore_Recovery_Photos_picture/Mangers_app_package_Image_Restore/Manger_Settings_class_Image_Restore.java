/*
 * Keeps two app settings in a private preferences file: a language name, read as "english" until
 * set, and an integer first-time value, read as 1 until set. One editor is made in the constructor
 * and reused, and each setter commits synchronously.
 */
package com.RenroRix.Image_Restore_Recovery_Photos_picture.Mangers_app_package_Image_Restore;

import android.content.Context;
import android.content.SharedPreferences;

public class Manger_Settings_class_Image_Restore {
    private final SharedPreferences pref_appolo;
    private final SharedPreferences.Editor editor_appolo;
    /**
     * The file name includes its trailing space; any change would read a different file, and
     * stored values would no longer be seen.
     */
    private static final String name_appolo_manger = "appolo_Uninstaller ";

    public Manger_Settings_class_Image_Restore(Context context) {
        this.pref_appolo = context.getSharedPreferences(name_appolo_manger, Context.MODE_PRIVATE);
        this.editor_appolo = this.pref_appolo.edit();
    }

    public String getLangage() {
        return this.pref_appolo.getString("spik", "english");


    }


    public void setLangage(String languageToLoad) {
        this.editor_appolo.putString("spik", languageToLoad);
        this.editor_appolo.commit();
    }

    public int getFirstTime1() {
        return this.pref_appolo.getInt("firstt1", 1);


    }

    /**
     * Despite the get prefix, this overload writes the value that the no-argument getFirstTime1
     * reads.
     */
    public void getFirstTime1(int FirstTime1) {
        this.editor_appolo.putInt("firstt1", FirstTime1);
        this.editor_appolo.commit();
    }

}
