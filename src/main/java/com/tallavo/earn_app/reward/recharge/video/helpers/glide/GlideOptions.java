/*
 * RequestOptions subclass whose apply and clone overrides only narrow the return type to
 * GlideOptions by casting the superclass result, so chained option calls keep this type.
 */
package com.tallavo.earn_app.reward.recharge.video.helpers.glide;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Options of the generated API; GlideRequests keeps its default options as this type.
 */
@SuppressWarnings("unused")
public final class GlideOptions extends RequestOptions implements Cloneable {

    @Override
    @NonNull
    @CheckResult
    public GlideOptions apply(@NonNull BaseRequestOptions<?> options) {
        return (GlideOptions) super.apply(options);
    }

    @Override
    @CheckResult
    public GlideOptions clone() {
        // Glide's clone copies through Object.clone, so the runtime class stays GlideOptions and
        // the cast holds.
        return (GlideOptions) super.clone();
    }
}
