package com.tallavo.earn_app.reward.recharge.video.helpers.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tallavo.earn_app.reward.recharge.video.helpers.CapturePhotoUtils;
import com.tallavo.earn_app.reward.recharge.video.helpers.Config;

/**
 * Точка входа в Glide приложения: менеджер запросов GlideRequests (его отдаёт
 * GeneratedAppGlideModuleImpl) и загрузки картинок по url.
 */
public class GlideInstance {

    public static GlideRequests get(Context context) {
        return (GlideRequests) Glide.with(context);
    }

    public static GlideRequest<Drawable> load(Context context, String url) {
        return get(context).load(url);
    }

    /**
     * url с заголовком публичного токена (после входа), как у запросов к бэкенду.
     */
    public static GlideUrl getGlideUrl(String url) {
        String token = Config.getPublicToken();
        if (token == null) return new GlideUrl(url);
        return new GlideUrl(url, new LazyHeaders.Builder().addHeader("X-Public-Token", token).build());
    }

    /**
     * Скачивает картинку и сохраняет её в галерею; в callback - путь или null при ошибке.
     */
    public static void downloadImage(Context context, String url, CapturePhotoUtils.ImageCaptureCallback<String> callback) {
        Context appContext = context.getApplicationContext();
        get(appContext).asBitmap().load(getGlideUrl(url)).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                CapturePhotoUtils.saveBitMapToImageFile(appContext, url, resource, callback);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                callback.call(null);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
