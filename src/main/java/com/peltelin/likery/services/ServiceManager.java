/*
 * Runs sign-in to an outside service through one shared instance. authInService starts a VK login
 * from an Activity, and the caller must then pass that Activity's result to onActivityResult,
 * which hands it to VKSdk. On success it posts a progress event, sends the token to the rest
 * service and saves an Account, reporting success through the save callback. On failure it clears
 * the stored auth try, posts an error event, shows a toast and calls the listener's onError.
 */
package com.peltelin.likery.services;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.peltelin.likery.R;
import com.peltelin.likery.helpers.Config;
import com.peltelin.likery.helpers.OnResponseListener;
import com.peltelin.likery.helpers.RealmLikery;
import com.peltelin.likery.helpers.Utils;
import com.peltelin.likery.models.Account;
import com.peltelin.likery.network.eventbus.BusHelper;
import com.peltelin.likery.network.eventbus.RestServiceEvent;
import com.vk.sdk.VKAccessToken;
import com.vk.sdk.VKCallback;
import com.vk.sdk.VKSdk;
import com.vk.sdk.api.VKError;

public class ServiceManager {

    /**
     * Stays null until the first getInstance call creates the instance; later calls return that
     * same object.
     */
    public static ServiceManager _instance = null;

    private static final String TAG = ServiceManager.class.getSimpleName();

    private ServiceManager() {
    }

    public static ServiceManager getInstance() {
        if (_instance == null) {
            _instance = new ServiceManager();
        }

        return _instance;
    }

    public void authInService(Activity activity, String service) {
        Utils.p(TAG, "authInService() "+service);
        // A null service is logged first, and then the switch on the String throws
        // NullPointerException.
        switch (service) {
            case "vk":
                // Only "vk" starts a login, asking for the groups, wall, video, offline and market
                // scopes; any other name is only logged.
                VKSdk.login(activity, "groups", "wall", "video", "offline", "market");
                break;
            default:
                Utils.p(TAG, "Service Not Supported");
        }
    }

    public void onActivityResult(final Context context, int requestCode, int resultCode, Intent data, final OnResponseListener onResponseListener) {

        VKSdk.onActivityResult(requestCode, resultCode, data, new VKCallback<VKAccessToken>() {

            @Override
            public void onResult(VKAccessToken res) {

                Utils.p(TAG, "VKSdk.onActivityResult() "+res.expiresIn);
                Utils.p(TAG, "VKSdk.onActivityResult() "+res.userId);

                BusHelper.post(RestServiceEvent.Action.SHOW_PROGRESS);

                // The data array carries the service name first and the access token second.
                Utils.sendActionToRestService(context, "com.peltelin.likery.helpers.Const.Actions.ACTION_ADD_ACCOUNT", "KEY_DATA", new String[]{"vk", res.accessToken});

                Account account = new Account("vk", res.email, res.userId, res.accessToken);
                // The listener's onSuccess is the save callback, so success is reported when the
                // save calls back, not when this method returns.
                RealmLikery.saveAccount(context, account, onResponseListener::onSuccess);
            }

            @Override
            public void onError(VKError err) {
                // The steps run in order: clear the auth try, post the error event, show the
                // toast, then call onError.
                Config.removeAuthTry();
                BusHelper.post(RestServiceEvent.Action.SERVICE_AUTH_API_ERROR);
                handleVkError(context, err);
                onResponseListener.onError();
            }
        });
    }

    private void handleVkError(Context context, VKError error) {
        if (error != null) {
            Utils.p(TAG, error.toString());

            // -102: authorization cancelled by the user
            if (error.errorCode != -102) {
                // Any code other than -102 shows the code inside the formatted error text, for
                // example -101.
                Utils.showToast(context, Utils.format(context, R.string.error_vk_auth, error.errorCode));
            } else {
                Utils.showToast(context, R.string.cancel_auth);
            }
        } else {
            // A null error still shows a toast, a generic failure message.
            Utils.showToast(context, R.string.unhandled_error_vk_auth);
        }
    }

}
