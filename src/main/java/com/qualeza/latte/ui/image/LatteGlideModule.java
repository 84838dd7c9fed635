package com.qualeza.latte.ui.image;

import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module (annotated @GlideModule in a build that runs Glide's compiler). Its
 * package is where the generated API lives: GlideApp, GlideRequests, GlideRequest.
 * Glide reaches it through com.bumptech.glide.GeneratedAppGlideModuleImpl.
 */
public final class LatteGlideModule extends AppGlideModule {

    /**
     * No library registers a Glide module through the manifest here, so it is not read.
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
