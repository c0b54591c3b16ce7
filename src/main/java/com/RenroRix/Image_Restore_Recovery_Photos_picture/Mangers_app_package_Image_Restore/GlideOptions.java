package com.RenroRix.Image_Restore_Recovery_Photos_picture.Mangers_app_package_Image_Restore;

import com.bumptech.glide.request.RequestOptions;

/**
 * The app's request options type; it adds no options of its own.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
