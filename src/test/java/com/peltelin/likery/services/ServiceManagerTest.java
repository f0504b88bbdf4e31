/*
 * Robolectric tests of ServiceManager's VK login path, driven through a plain Activity.
 * authInService starts the VK login screen for result; onActivityResult with the request code then
 * either sends the saved token to a service and stores an Account in Realm, or shows a toast with
 * the VK error code. Either way the outcome reaches an OnResponseListener, which here records
 * "success" or "error" in results.
 */
package com.peltelin.likery.services;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.peltelin.likery.helpers.OnResponseListener;
import com.peltelin.likery.models.Account;
import com.vk.sdk.VKAccessToken;
import com.vk.sdk.VKServiceActivity;
import com.vk.sdk.api.VKError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class ServiceManagerTest {
    /**
     * The request code handed back to onActivityResult; both tests rely on ServiceManager
     * answering to this value.
     */
    private static final int VK_AUTH_REQUEST = 10485;
    /**
     * Filled in call order by listener, one entry per reported outcome.
     */
    private final List<String> results = new ArrayList<>();
    private final OnResponseListener listener = new OnResponseListener() {
        @Override
        public void onSuccess() {
            results.add("success");
        }

        @Override
        public void onError() {
            results.add("error");
        }
    };

    @Test
    public void vkLoginSendsTheTokenAndSavesTheAccount() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ServiceManager.getInstance().authInService(activity, "vk");
        // Started for result, so it appears in the shadow's for-result queue rather than the plain
        // one.
        Intent login = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(VKServiceActivity.class.getName(), login.getComponent().getClassName());

        // Builds a token from URL-style parameters and saves it before onActivityResult runs, so a
        // stored token is there when ServiceManager handles the result.
        VKAccessToken.tokenFromUrlString("access_token=tok42&user_id=42&email=a@b.c&expires_in=0").save();
        ServiceManager.getInstance().onActivityResult(activity, VK_AUTH_REQUEST, Activity.RESULT_OK, new Intent(), listener);
        // Runs work posted to the main looper before the started service and the Realm row are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        Intent sent = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals("com.peltelin.likery.helpers.Const.Actions.ACTION_ADD_ACCOUNT", sent.getAction());
        // The service gets the service name and the token as a String array under KEY_DATA, in
        // that order.
        assertArrayEquals(new String[]{"vk", "tok42"}, sent.getStringArrayExtra("KEY_DATA"));
        assertNotNull(Realm.getDefaultInstance().where(Account.class).equalTo("accessToken", "tok42").findFirst());
        assertEquals(List.of("success"), results);
    }

    @Test
    public void aVkErrorIsShownWithItsCodeAndReported() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VKError error = new VKError(5);
        // registerObject returns an id for the error, which the intent carries under
        // vk_extra_error_id.
        Intent data = new Intent().putExtra("vk_extra_error_id", error.registerObject());
        // No idle follows: the test expects the listener and the toast to be done by the time the
        // call returns.
        ServiceManager.getInstance().onActivityResult(activity, VK_AUTH_REQUEST, Activity.RESULT_CANCELED, data, listener);

        assertEquals(List.of("error"), results);
        // The toast text is error_vk_auth formatted with the error's code, 5.
        assertEquals(activity.getString(com.peltelin.likery.R.string.error_vk_auth, 5), ShadowToast.getTextOfLatestToast());
    }
}
