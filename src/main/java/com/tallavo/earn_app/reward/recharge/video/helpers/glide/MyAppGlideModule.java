package com.tallavo.earn_app.reward.recharge.video.helpers.glide;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module. GeneratedAppGlideModuleImpl wraps it and makes Glide.with() hand out
 * GlideRequests; no manifest modules are parsed.
 */
@GlideModule
public final class MyAppGlideModule extends AppGlideModule {

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
