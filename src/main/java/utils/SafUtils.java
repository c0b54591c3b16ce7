package utils;

import android.content.Context;

import java.io.File;

import common.AppState;

/** Storage Access Framework checks for photos on a removable card. */
public final class SafUtils {
    private SafUtils() {
    }

    /** True when the folder picked is the card's root, named like the card's volume. */
    public static boolean hasSafPermission(Context context, String pickedName) {
        String root = AppState.getSdCardRoot(context);
        // Matches by folder name only. A null root or null picked name never counts as a grant.
        return root != null && pickedName != null && new File(root).getName().equals(pickedName);
    }
}
