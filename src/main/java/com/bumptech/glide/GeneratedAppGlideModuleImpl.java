/*
 * Glide finds this class by its fixed name and hands each options and registration call to a
 * single instance of the app's module. It excludes no modules and replaces the request-manager
 * factory, so every manager Glide creates is a GlideRequests.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.RenroRix.Image_Restore_Recovery_Photos_picture.Mangers_app_package_Image_Restore.Custom_App_class_Image_Restore;
import com.RenroRix.Image_Restore_Recovery_Photos_picture.Mangers_app_package_Image_Restore.GlideRequests;
import com.bumptech.glide.manager.RequestManagerRetriever;

import java.util.Collections;
import java.util.Set;

/**
 * The glue Glide looks up by name: it applies the app's module and makes every request manager a
 * GlideRequests.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final Custom_App_class_Image_Restore appGlideModule = new Custom_App_class_Image_Restore();

    /**
     * The context is unused. The constructor exists because Glide creates this class reflectively
     * with a Context argument.
     */
    public GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    public Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @NonNull
    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // The cast in GlideApp.with relies on this factory. Without it, Glide.with would return a
        // plain RequestManager and the cast would fail.
        return GlideRequests::new;
    }
}
