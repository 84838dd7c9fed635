/*
 * Static entry point that returns the app's request manager for a context, activity or fragment.
 * Each overload delegates to Glide.with, which ties the manager to that component's lifecycle, and
 * casts the result to GlideRequests.
 */
package com.qualeza.latte.ui.image;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

/**
 * Glide's generated entry point for this app, in the form Glide's annotation processor writes it
 * for LatteGlideModule (written out here because this build runs no processors). with() returns
 * the request manager of Glide.with(); it is a GlideRequests because
 * GeneratedAppGlideModuleImpl gives Glide the factory that makes them.
 */
public final class GlideApp {

    private GlideApp() {
    }

    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        // The cast throws ClassCastException unless Glide's manager factory is the one that makes
        // GlideRequests.
        return (GlideRequests) Glide.with(context);
    }

    @NonNull
    public static GlideRequests with(@NonNull FragmentActivity activity) {
        return (GlideRequests) Glide.with(activity);
    }

    @NonNull
    public static GlideRequests with(@NonNull Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }
}
