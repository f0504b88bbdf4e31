/*
 * Builds a "Battery" client log whose message is read once, in the constructor, from the sticky
 * battery broadcast and PowerManager.
 */
package com.tallavo.earn_app.reward.recharge.video.network.client_log;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.os.PowerManager;

/**
 * Заряд батареи и исключение из экономии заряда: от них зависит работа в фоне.
 */
public class CheckBatteryClientLogNew extends ClientLog {

    public CheckBatteryClientLogNew(Context context) {
        super("Battery", describe(context));
    }

    private static String describe(Context context) {
        // With a null receiver, registerReceiver registers nothing and only returns the last
        // sticky ACTION_BATTERY_CHANGED intent, or null.
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int level = battery == null ? -1 : battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery == null ? -1 : battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        int plugged = battery == null ? 0 : battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
        // Missing data shows as -1, e.g. "level=57/100; plugged=true" while charging or
        // "level=-1/-1; plugged=false" with no broadcast; plugged is true for any non-zero power
        // source.
        String result = "level=" + level + "/" + scale + "; plugged=" + (plugged != 0);
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // isIgnoringBatteryOptimizations exists only from API 23, so older devices leave this part
        // out.
        if (pm != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            result += "; ignoresOptimizations=" + pm.isIgnoringBatteryOptimizations(context.getPackageName());
        return result;
    }
}
