/*
 * Loads images into ImageViews through GlideInstance, choosing placeholder and error drawables by
 * view type and by whether an animated placeholder is wanted. The overloads funnel into the
 * two-argument loadImage, which handles empty URLs, scheme-relative URLs and sizing from layout
 * params. The Uri overloads prefer a non-null Uri over the URL. The animated placeholder is one
 * GifDrawable held in a static field, created lazily and then shared by later loads.
 */
package com.tallavo.earn_app.reward.recharge.video.helpers.glide;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.request.RequestOptions;
import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.custom_views.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;

@SuppressWarnings("WeakerAccess")
public class ImageViewBindingAdapter {

    /**
     * Shared by all views and calls for the life of the process; if decoding throws it stays null,
     * the next animated call tries again, and that load gets no placeholder.
     */
    private static GifDrawable koinAnimated;

    /**
     * An empty url, or the flag set, goes to the two-argument overload; only a non-empty url with
     * the flag off is loaded directly, with no size override or placeholder.
     */
    public static void loadImage(ImageView imageView, @Nullable String url, boolean withLittleAnimGif) {
        if ((withLittleAnimGif) || (TextUtils.isEmpty(url))) {
            loadImage(imageView, url);
        } else {
            GlideInstance.load(imageView.getContext(), url)
                    .into(imageView);
        }
    }

    /**
     * A non-null Uri is loaded as is; otherwise the URL path of the two-argument overload runs,
     * including its empty-url placeholder.
     */
    public static void loadImage(ImageView imageView, @Nullable Uri imageUri, String imageUrl) {
        if (imageUri != null) {
            Utils.p("ImageViewBindingAdapter", "loadImage() imageUri -> " + imageUri.getPath());
            GlideInstance.get(imageView.getContext())
                    .load(imageUri)
                    .into(imageView);
        } else loadImage(imageView, imageUrl);
    }

    /**
     * Same Uri-first order; without a Uri and with the flag set, the URL loads under the animated
     * placeholder, and a failed load shows ic_image_placeholder.
     */
    public static void loadImage(ImageView imageView, @Nullable Uri imageUri, String imageUrl, boolean withLittleAnimGif) {
        if (imageUri != null) {
            Utils.p("ImageViewBindingAdapter", "loadImage() imageUri -> " + imageUri.getPath());
            GlideInstance.get(imageView.getContext())
                    .load(imageUri)
                    .into(imageView);
        } else if (withLittleAnimGif) {
            try {
                if (koinAnimated == null) {
                    koinAnimated = new GifDrawable(imageView.getResources(), R.drawable.koin_animated_half_size);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            GlideInstance.get(imageView.getContext())
                    .load(imageUrl)
                    .apply(new RequestOptions().placeholder(koinAnimated).error(R.drawable.ic_image_placeholder))
                    .into(imageView);
        } else {
            loadImage(imageView, imageUrl);
        }
    }

    /**
     * Chosen at compile time when the argument's static type is AppCompatImageView; with the flag
     * set it skips the empty-url check, so Glide itself handles an empty url under the animated
     * placeholder.
     */
    public static void loadImage(AppCompatImageView imageView, @Nullable String url, boolean withLittleAnimGif) {
        if (withLittleAnimGif) {
            try {
                if (koinAnimated == null) {
                    koinAnimated = new GifDrawable(imageView.getResources(), R.drawable.koin_animated_half_size);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            GlideInstance.get(imageView.getContext())
                    .load(url)
                    .apply(new RequestOptions().placeholder(koinAnimated).error(R.drawable.ic_image_placeholder))
                    .into(imageView);
        } else {
            loadImage(imageView, url);
        }
    }

    /**
     * A null or empty url shows the generic placeholder and returns; an IllegalStateException from
     * starting that load is printed instead of reaching the caller.
     */
    public static void loadImage(ImageView imageView, @Nullable String url) {
        if (TextUtils.isEmpty(url)) {
            try {
                GlideInstance.get(imageView.getContext()).load(R.drawable.ic_image_placeholder).into(imageView);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            return;
        }
        // Scheme-relative values that start with two slashes get http: prepended, so Glide
        // receives a full URL.
        if (url.startsWith("//")) {
            url = "http:" + url;
        }
        // The declared sizes go straight into override, so a view declared as 120 by 120 pixels is
        // decoded at that size; match_parent and wrap_content views pass the constants -1 and -2
        // instead.
        int viewWidth = imageView.getLayoutParams().width;
        int viewHeight = imageView.getLayoutParams().height;
        try {
            Utils.p("ImageViewBindingAdapter", "loadImage = " + url);
            // Exact class comparison rather than instanceof, so subclasses of CircleImageView or
            // RoundedImageView take the last branch; circle views also fitCenter and show the
            // avatar placeholder on error.
            if (imageView.getClass() == CircleImageView.class) {
                GlideInstance.load(imageView.getContext(), url)
                        .apply(new RequestOptions().override(viewWidth, viewHeight).fitCenter().placeholder(R.drawable.ic_avatar_placeholder).error(R.drawable.ic_avatar_placeholder))
                        .into(imageView);

            } else
                if (imageView.getClass() == RoundedImageView.class) {
                    GlideInstance.load(imageView.getContext(), url)
                            .apply(new RequestOptions().override(viewWidth, viewHeight).placeholder(R.drawable.ic_default_avatar).error(R.drawable.ic_default_avatar))
                            .into(imageView);
                } else {
                    // Other views get a loading placeholder but no error drawable.
                    GlideInstance.load(imageView.getContext(), url)
                            .apply(new RequestOptions().override(viewWidth, viewHeight).placeholder(R.drawable.ic_image_placeholder))
                            .into(imageView);
                }
        } catch (IllegalArgumentException e) {
            // An IllegalArgumentException raised while building or starting the request goes to
            // Utils.handleError instead of propagating.
            Utils.handleError(e);

        }
    }
}
