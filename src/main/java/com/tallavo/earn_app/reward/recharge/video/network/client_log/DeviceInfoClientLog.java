/*
 * Captures hardware, OS, screen and locale as one message at construction, e.g. "manufacturer=X;
 * model=Y; android=<release> (<sdk>); screen=1080x2400; locale=en_US". The public TAG lets callers
 * match these entries, e.g. through ClientLogPool.removeClientLogBy.
 */
package com.tallavo.earn_app.reward.recharge.video.network.client_log;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

/**
 * Сведения об устройстве, отправляются один раз за запуск.
 */
public class DeviceInfoClientLog extends ClientLog {

    public static final String TAG = "Device Info";

    public DeviceInfoClientLog(Context context) {
        super(TAG, describe(context));
    }

    private static String describe(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return "manufacturer=" + Build.MANUFACTURER
                + "; model=" + Build.MODEL
                + "; android=" + Build.VERSION.RELEASE + " (" + Build.VERSION.SDK_INT + ")"
                + "; screen=" + metrics.widthPixels + "x" + metrics.heightPixels
                + "; locale=" + context.getResources().getConfiguration().locale;
    }
}
