/*
 * Starts AppTrackerService at most once per process: a static flag guarded by the class lock turns
 * every later init call into a no-op, even if the first start throws.
 */
package com.tallavo.earn_app.reward.recharge.video.network.appTracker;

import android.app.Application;
import android.content.Intent;

/**
 * Запускает AppTrackerService после входа пользователя, один раз за процесс.
 */
public class AppTrackerSDK {

    private static boolean started;

    public static synchronized void init(Application application) {
        if (started)
            return;
        started = true;
        application.startService(new Intent(application, AppTrackerService.class));
    }
}
