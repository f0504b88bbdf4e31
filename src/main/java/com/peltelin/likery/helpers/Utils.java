package com.peltelin.likery.helpers;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.annotation.StringRes;

/**
 * Утилиты модуля соцсетей; логи и сервис запросов - общие с приложением.
 */
public class Utils {

    public static void p(String tag, String message) {
        com.tallavo.earn_app.reward.recharge.video.helpers.Utils.p(tag, message);
    }

    /**
     * Отправляет действие в RestService приложения (тот, что передан в Utils.init); data
     * кладётся в extras под ключом key.
     */
    public static void sendActionToRestService(Context context, String action, String key, String[] data) {
        Intent intent = new Intent(context, com.tallavo.earn_app.reward.recharge.video.helpers.Utils.getRestServiceClass());
        intent.setAction(action);
        intent.putExtra(key, data);
        context.startService(intent);
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void showToast(Context context, @StringRes int res) {
        showToast(context, context.getString(res));
    }

    public static String format(Context context, @StringRes int res, Object... args) {
        return context.getString(res, args);
    }
}
