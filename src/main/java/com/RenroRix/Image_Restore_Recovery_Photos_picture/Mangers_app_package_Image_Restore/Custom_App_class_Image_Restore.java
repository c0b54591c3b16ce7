package com.RenroRix.Image_Restore_Recovery_Photos_picture.Mangers_app_package_Image_Restore;

import p4.a_2;

/**
 * Declares no members of its own, so it behaves exactly as its superclass a_2.
 */
public final class Custom_App_class_Image_Restore extends a_2 {}
