/*
 * Requests groups of runtime permissions through Dexter and reports one outcome to an
 * OnResponseListener. Each public method names its permission group and delegates to request.
 * request first checks every permission with Utils.needPermission and, when none is needed, calls
 * onSuccess straight away without asking Dexter. Otherwise Dexter asks for the group, and a
 * rationale prompt is always continued without any extra UI.
 */
package com.tallavo.earn_app.reward.recharge.video.helpers;

import android.Manifest;
import android.app.Activity;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.tallavo.earn_app.reward.recharge.video.helpers.interfaces.OnResponseListener;

import java.util.List;

/**
 * Запросы разрешений через Dexter: onSuccess, когда выданы все, иначе onError.
 */
public class PermissionsHelper {

    public static void requestGeoPermissions(Activity activity, OnResponseListener listener) {
        // The group asks for both fine and coarse location, and one refusal is enough to give
        // onError.
        request(activity, listener, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public static void requestStoragePermissions(Activity activity, OnResponseListener listener) {
        request(activity, listener, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public static void requestPhonePermissionsForChat(Activity activity, OnResponseListener listener) {
        request(activity, listener, Manifest.permission.READ_PHONE_STATE);
    }

    private static void request(Activity activity, OnResponseListener listener, String... permissions) {
        // уже выданные разрешения не спрашиваем
        boolean granted = true;
        for (String permission : permissions) {
            // The loop checks every permission, and one missing permission sends the whole group
            // to Dexter. For example, fine location missing with coarse granted still sends both.
            if (Utils.needPermission(activity, permission)) granted = false;
        }
        if (granted) {
            // Runs synchronously before request returns, on the caller's thread.
            listener.onSuccess();
            return;
        }
        // onSameThread: ответ приходит в поток запроса (главный), можно трогать view
        Dexter.withActivity(activity)
                .withPermissions(permissions)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // A refusal, including one with "don't ask again", gives onError with no
                        // detail, so the listener cannot tell which permission was refused.
                        if (report.areAllPermissionsGranted()) listener.onSuccess();
                        else listener.onError();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continuing without showing a rationale lets the system dialog appear
                        // straight away.
                        token.continuePermissionRequest();
                    }
                })
                .onSameThread()
                .check();
    }
}
