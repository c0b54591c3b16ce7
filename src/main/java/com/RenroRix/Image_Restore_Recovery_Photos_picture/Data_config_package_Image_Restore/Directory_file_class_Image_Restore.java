package com.RenroRix.Image_Restore_Recovery_Photos_picture.Data_config_package_Image_Restore;

import android.os.Environment;

import java.io.File;

public class Directory_file_class_Image_Restore {

    /**
     * Path of the "Restore image" folder under the public Pictures directory, resolved once when
     * the class loads.
     */
    public static final String IMAGE_RECOVER_DIR_appolo = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            + File.separator + "Restore image";
    /**
     * The scanner screen's message codes: the scan's photos found, a restore done, and the running
     * count of the scan.
     */
    public static final int DATA_appolo = 1000;
    public static final int REPAIR_appolo = 2000;
    public static final int UPDATE_appolo = 3000;
}
