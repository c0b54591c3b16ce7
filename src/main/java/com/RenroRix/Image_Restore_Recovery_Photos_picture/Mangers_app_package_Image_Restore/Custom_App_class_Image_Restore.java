package com.RenroRix.Image_Restore_Recovery_Photos_picture.Mangers_app_package_Image_Restore;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Declares no members of its own, so it behaves exactly as its superclass AppGlideModule.
 */
@GlideModule
public final class Custom_App_class_Image_Restore extends AppGlideModule {}
