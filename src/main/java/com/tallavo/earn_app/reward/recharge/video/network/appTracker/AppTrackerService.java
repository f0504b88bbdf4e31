/*
 * Records in the app_tracker preferences the time each installed package was first found by a
 * scan. onHandleIntent lists the installed packages and stores the current time only for names not
 * yet present. Earlier times are therefore never overwritten, and entries for removed packages
 * stay.
 */
package com.tallavo.earn_app.reward.recharge.video.network.appTracker;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import com.tallavo.earn_app.reward.recharge.video.helpers.Utils;

/**
 * Отмечает, когда приложение впервые увидело каждое установленное приложение (для заданий
 * с установкой): время хранится в настройках "app_tracker", ключ - имя пакета.
 */
public class AppTrackerService extends IntentService {

    private static final String TAG = AppTrackerService.class.getSimpleName();
    public static final String PREFS = "app_tracker";

    public AppTrackerService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        SharedPreferences prefs = getSharedPreferences(PREFS, MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // One timestamp is used for the whole scan, so all packages found in the same pass share
        // it.
        long now = System.currentTimeMillis();
        int added = 0;
        for (PackageInfo info : getPackageManager().getInstalledPackages(0)) {
            if (!prefs.contains(info.packageName)) {
                editor.putLong(info.packageName, now);
                added++;
            }
        }
        // apply writes in the background; when nothing new was found, the edit is empty.
        editor.apply();
        Utils.p(TAG, "onHandleIntent() new packages: " + added);
    }
}
