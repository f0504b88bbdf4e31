/*
 * Keeps the last created toast in a static field. Each makeText cancels it before creating a new
 * short toast, which the caller still has to show; clearToast cancels it on demand.
 */
package com.tallavo.earn_app.reward.recharge.video.helpers;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.StringRes;

/**
 * Один тост на экране: новый убирает предыдущий, чтобы частые нажатия не копили очередь.
 */
public class SingleToast {

    private static Toast toast;

    public static Toast makeText(Context context, CharSequence text) {
        clearToast();
        toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        return toast;
    }

    public static Toast makeText(Context context, @StringRes int res) {
        // getText keeps any styling in the string resource, which getString would drop.
        return makeText(context, context.getText(res));
    }

    public static void clearToast() {
        if (toast != null) {
            toast.cancel();
            // Clearing the field makes a second clearToast do nothing.
            toast = null;
        }
    }
}
