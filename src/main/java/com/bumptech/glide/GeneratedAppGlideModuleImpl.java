/*
 * Passes Glide's startup hooks through to the one LatteGlideModule built in the constructor, so
 * the options and components it sets reach Glide. It also supplies the factory that makes every
 * request manager a GlideRequests. Glide calls applyOptions while building its singleton and
 * registerComponents after that.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.qualeza.latte.ui.image.LatteGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * The app's side of Glide, in the form Glide's annotation processor generates for an app with an
 * AppGlideModule (this build runs no processors, so it is written out). Glide looks this class up
 * by name when it starts: it hands on LatteGlideModule's options and gives Glide the factory that
 * makes GlideRequests, which GlideApp.with() relies on.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final LatteGlideModule appGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new LatteGlideModule();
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

    @Override
    @NonNull
    public Set<Class<?>> getExcludedModuleClasses() {
        // No library module is excluded, so any module that manifest parsing finds (when
        // LatteGlideModule enables it) is kept.
        return Collections.emptySet();
    }

    @Override
    @NonNull
    GeneratedRequestManagerFactory getRequestManagerFactory() {
        // A new factory on each call; it holds no state, so nothing is shared between the
        // factories.
        return new GeneratedRequestManagerFactory();
    }
}
