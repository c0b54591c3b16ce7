/*
 * Stores two integers in a private preferences file of its own: "ptime", read as 0 until set, and
 * "start", read as 8 until set. Each setter writes through the editor made in the constructor and
 * commits at once, blocking until the write finishes.
 */
package com.RenroRix.Image_Restore_Recovery_Photos_picture.Mangers_app_package_Image_Restore;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefMnger_exit_class_restore_image {
    private Context _context_appolo;
    private SharedPreferences.Editor editor_appolo;
    private SharedPreferences pref_appolo;
    private static final String PREF_NAME_appolo = "apollo Tools, inc";
    /**
     * Only this app can read the file.
     */
    private int PRIVATE_MODE_appolo = Context.MODE_PRIVATE;

    public PrefMnger_exit_class_restore_image(Context context) {
        this._context_appolo = context;
        this.pref_appolo = this._context_appolo.getSharedPreferences(PREF_NAME_appolo, this.PRIVATE_MODE_appolo);
        this.editor_appolo = this.pref_appolo.edit();


    }


    public void setShowEt_apollo(int time) {
        this.editor_appolo.putInt("ptime", time);
        this.editor_appolo.commit();
    }

    public int getShowEt_apollo() {
        return this.pref_appolo.getInt("ptime", 0);
    }


    public void setStart_apollo(int startenable) {

        this.editor_appolo.putInt("start", startenable);
        this.editor_appolo.commit();


    }

    public int getStart_apollo() {
        // Until setStart_apollo has run, callers see 8 here, not 0.
        return this.pref_appolo.getInt("start", 8);
    }
}
