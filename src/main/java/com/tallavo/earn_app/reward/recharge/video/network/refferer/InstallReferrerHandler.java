/*
 * Reads the install referrer once per install from the Play Store referrer service. initIfNeed
 * returns early if private prefs already hold it. Otherwise it connects, and on an OK response it
 * stores the referrer (null becomes an empty string), sends it as an analytics event and ends the
 * connection. Only a stored key stops later attempts, so a non-OK code or a RemoteException leaves
 * nothing saved and the next call retries.
 */
package com.tallavo.earn_app.reward.recharge.video.network.refferer;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils;
import com.tallavo.earn_app.reward.recharge.video.network.MyAppMetrica;

/**
 * Один раз после установки узнаёт у Play Маркета, откуда пришла установка (install referrer),
 * сохраняет и отправляет в аналитику. Пока ответ не получен, пробует при каждом запуске.
 */
public class InstallReferrerHandler {

    private static final String TAG = InstallReferrerHandler.class.getSimpleName();
    private static final String PREFS = "install_referrer";
    private static final String KEY_REFERRER = "referrer";

    /**
     * Kept as a field so the anonymous listener can reach the client; each new initIfNeed call
     * replaces it.
     */
    private InstallReferrerClient referrerClient;

    public void initIfNeed(Context context) {
        final SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // Checks presence, not content: an empty string saved for a null referrer still counts as
        // done.
        if (prefs.contains(KEY_REFERRER))
            return;
        referrerClient = InstallReferrerClient.newBuilder(context).build();
        referrerClient.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                    try {
                        ReferrerDetails details = referrerClient.getInstallReferrer();
                        String referrer = details.getInstallReferrer();
                        prefs.edit().putString(KEY_REFERRER, referrer == null ? "" : referrer).apply();
                        MyAppMetrica.Instance.sendEvent("INSTALL_REFERRER", referrer);
                    } catch (RemoteException e) {
                        Utils.p(TAG, "getInstallReferrer() " + e.getMessage());
                    }
                } else {
                    Utils.p(TAG, "onInstallReferrerSetupFinished() code=" + responseCode);
                }
                // Reached after both the OK path and the error path, so the binding is released
                // either way.
                referrerClient.endConnection();
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
                // Nothing is retried here; if no referrer was stored, the next initIfNeed call
                // starts again.
                Utils.p(TAG, "onInstallReferrerServiceDisconnected()");
            }
        });
    }
}
