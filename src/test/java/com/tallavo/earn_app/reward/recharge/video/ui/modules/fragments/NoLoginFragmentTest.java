/*
 * Stops the fake backend before MainActivity starts and checks that the failed login leads to
 * NoLoginFragment with a visible retry button and a toast.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.tallavo.earn_app.reward.recharge.video.MyApp;
import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.helpers.Config;
import com.tallavo.earn_app.reward.recharge.video.network.app4offer.BackendTestRule;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.activity.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = MyApp.class)
public class NoLoginFragmentTest {

    @Rule
    public BackendTestRule backend = new BackendTestRule();

    @Test
    public void withTheBackendDownTheMainScreenOffersARetry() throws Exception {
        // Stopping the server first makes the app's first backend request fail.
        backend.server.stop();
        Config.setIntroViewed(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The failure is handled asynchronously, so the test waits for the fragment switch before
        // asserting.
        backend.await(() -> activity.getCurrentFragment() instanceof NoLoginFragment);

        assertTrue(activity.getCurrentFragment() instanceof NoLoginFragment);
        assertTrue(activity.findViewById(R.id.retry_login_btn).isShown());
        // Only that a toast was shown is checked, not its wording.
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }
}
