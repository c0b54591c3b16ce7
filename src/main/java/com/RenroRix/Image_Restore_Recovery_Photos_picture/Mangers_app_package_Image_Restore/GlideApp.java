package com.RenroRix.Image_Restore_Recovery_Photos_picture.Mangers_app_package_Image_Restore;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * Entry to Glide that hands out this app's GlideRequests.
 */
public final class GlideApp {
    private GlideApp() {
    }

    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        // The cast holds because the generated module's factory builds every request manager as a
        // GlideRequests.
        return (GlideRequests) Glide.with(context);
    }
}
