// Stand-in for play-services-cast's CastRemoteDisplayLocalService (the served AAR does not fit the project's zzaa/zzv).
package com.google.android.gms.cast;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for play-services-cast's CastRemoteDisplayLocalService: the served AAR ships its own
 * zzaa/zzv and none of the members the project's zzaa/zzv use. No cast device is reached; the
 * service only does what those two files rely on: after onCreate it posts zzv with a delay
 * (stopping itself when it was never started), and a stop-display task reports to zzaa.
 */
public abstract class CastRemoteDisplayLocalService extends Service {
    private static final String TAG = "CastRDLocalService";
    static final long STARTED_CHECK_DELAY_MS = 100;

    public interface Callbacks {
        void onRemoteDisplaySessionError(Status status);
    }

    final AtomicReference<Callbacks> zzbs = new AtomicReference<>();
    boolean zzcd;
    private Object display;
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate() {
        super.onCreate();
        handler.postDelayed(new zzv(this), STARTED_CHECK_DELAY_MS);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        zzcd = true;
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Stops the remote display; the task is the display client's stop request. */
    void stopRemoteDisplay(Task<Void> stopTask) {
        stopTask.addOnCompleteListener(new zzaa(this));
    }

    static void access$2700(CastRemoteDisplayLocalService service, String message) {
        Log.d(TAG, message);
    }

    static void access$3700(CastRemoteDisplayLocalService service, String message) {
        Log.w(TAG, message);
    }

    static void access$5200(CastRemoteDisplayLocalService service, Object display) {
        service.display = display;
    }
}
