/*
 * The two static placeholderOf methods start a new option set with a placeholder. Each override
 * calls RequestOptions and casts its result back. The cast holds because Glide returns either this
 * object or a clone of it, and a clone keeps the GlideOptions class. Chains such as
 * placeholderOf(id).error(id).centerCrop() therefore stay typed as GlideOptions.
 */
package com.example.framework.glidmodule;

import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.RequestOptions;

/**
 * The RequestOptions of the app's Glide module, in the shape Glide's annotation processor
 * generates: the options the app sets return GlideOptions, so they chain.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {

    @NonNull
    public static GlideOptions placeholderOf(@DrawableRes int id) {
        // The id must name a drawable resource, as the annotation says.
        return new GlideOptions().placeholder(id);
    }

    @NonNull
    public static GlideOptions placeholderOf(@Nullable Drawable drawable) {
        return new GlideOptions().placeholder(drawable);
    }

    @NonNull
    @Override
    public GlideOptions placeholder(@DrawableRes int id) {
        return (GlideOptions) super.placeholder(id);
    }

    @NonNull
    @Override
    public GlideOptions placeholder(@Nullable Drawable drawable) {
        return (GlideOptions) super.placeholder(drawable);
    }

    @NonNull
    @Override
    public GlideOptions error(@DrawableRes int id) {
        return (GlideOptions) super.error(id);
    }

    @NonNull
    @Override
    public GlideOptions centerCrop() {
        return (GlideOptions) super.centerCrop();
    }

    @Override
    public GlideOptions clone() {
        // Object.clone keeps the runtime class, so the copy is a GlideOptions.
        return (GlideOptions) super.clone();
    }
}
