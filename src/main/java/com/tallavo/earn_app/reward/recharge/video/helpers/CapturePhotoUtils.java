/*
 * Saves images into a Pictures subfolder named by the app_name string resource, then asks the
 * media scanner to index each file so it shows in the gallery. Both save methods get their
 * destination from targetFile, which builds the file name from the last path segment of the URL,
 * and both call scan only after a successful write. The bitmap method reports its result through a
 * callback and the response-body method through its return value. On an IOException, both log the
 * error and give null.
 */
package com.tallavo.earn_app.reward.recharge.video.helpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;

import com.tallavo.earn_app.reward.recharge.video.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/**
 * Сохранение картинок в общую папку Pictures/<имя приложения> и добавление их в галерею.
 */
public class CapturePhotoUtils {

    public interface ImageCaptureCallback<T> {
        void call(T data);
    }

    /**
     * Сохраняет bitmap (PNG для .png, иначе JPEG) под именем из url; в callback - путь или null.
     */
    public static void saveBitMapToImageFile(Context context, String url, Bitmap bitmap, ImageCaptureCallback<String> callback) {
        // The format comes from the URL suffix, ignoring case: "a/B.PNG" gives PNG, while any
        // other suffix or a null url gives JPEG and a .jpg extension.
        boolean png = url != null && url.toLowerCase().endsWith(".png");
        File file = targetFile(context, url, png ? ".png" : ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            // Quality 95 affects JPEG only, since PNG is lossless. A false return is turned into
            // an IOException so that it takes the same null-callback path as a write error.
            if (!bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 95, out))
                throw new IOException("compress failed");
        } catch (IOException e) {
            Utils.err("CapturePhotoUtils", "saveBitMapToImageFile()", e);
            callback.call(null);
            return;
        }
        scan(context, file);
        callback.call(file.getAbsolutePath());
    }

    /**
     * Пишет тело ответа как есть (gif и т.п.); возвращает путь или null.
     */
    public static String writeResponseBodyToDisk(Context context, ResponseBody body, String url) {
        // With an empty extension the name stays as it appears in the URL, and the bytes are
        // copied unchanged.
        File file = targetFile(context, url, "");
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) out.write(buffer, 0, read);
        } catch (IOException e) {
            Utils.err("CapturePhotoUtils", "writeResponseBodyToDisk()", e);
            return null;
        }
        scan(context, file);
        return file.getAbsolutePath();
    }

    private static File targetFile(Context context, String url, String extension) {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                context.getString(R.string.app_name));
        // If the folder cannot be created, opening the FileOutputStream fails and the caller gets
        // null.
        folder.mkdirs();
        String name = url == null ? null : Uri.parse(url).getLastPathSegment();
        // The fallback name is used when the URL is null, has no last segment, or its segment
        // starts with a dot; the name is "image_" followed by the current millis.
        if (name == null || name.isEmpty() || name.startsWith(".")) name = "image_" + System.currentTimeMillis();
        // The extension is added only if the name does not already end with it, ignoring case.
        // Example: "cat.JPG" with ".jpg" stays "cat.JPG", while "cat" becomes "cat.jpg". An
        // existing file with the same name is overwritten.
        if (!extension.isEmpty() && !name.toLowerCase().endsWith(extension)) name += extension;
        return new File(folder, name);
    }

    private static void scan(Context context, File file) {
        // The call uses no MIME types and no callback, so indexing runs in the background after
        // the method has returned its path.
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{file.getAbsolutePath()}, null, null);
    }
}
