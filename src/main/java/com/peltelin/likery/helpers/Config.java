package com.peltelin.likery.helpers;

import androidx.preference.PreferenceManager;

/**
 * Настройки модуля соцсетей, в общих SharedPreferences приложения.
 */
public class Config {
    private static final String KEY_AUTH_TRY = "likery_auth_try";

    /**
     * Вход в соцсеть не удался: попытка больше не числится начатой.
     */
    public static void removeAuthTry() {
        PreferenceManager.getDefaultSharedPreferences(
                com.tallavo.earn_app.reward.recharge.video.helpers.Utils.getApplicationContext())
                .edit().remove(KEY_AUTH_TRY).apply();
    }
}
