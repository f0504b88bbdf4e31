/*
 * Builds a referral on the fake backend: one account's code is posted by a second device. The test
 * then starts the app as device-1, opens AffiliateFragment, runs the queued RestService intents
 * and waits until the code is bound.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.databinding.DataBindingUtil;

import com.tallavo.earn_app.reward.recharge.video.MyApp;
import com.tallavo.earn_app.reward.recharge.video.databinding.FragmentAffiliateBinding;
import com.tallavo.earn_app.reward.recharge.video.helpers.Config;
import com.tallavo.earn_app.reward.recharge.video.network.app4offer.BackendTestRule;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.activity.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The affiliate screen in the running app: my code and referral stats from the backend.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = MyApp.class)
public class AffiliateFragmentTest {

    @Rule
    public BackendTestRule backend = new BackendTestRule();

    @Test
    public void showsMyCodeAndReferrals() throws Exception {
        // The code is read from the client's first auth, before device-2 logs in; the screen later
        // opened as device-1 is expected to show it.
        String code = backend.client().makeAuth().blockingFirst().getRefcode();
        backend.login("device-2");
        // device-2 posting this code is what makes the one referral counted below.
        backend.client().postReferralCode(code).blockingFirst();
        backend.onDevice("device-1");
        Config.setGoogleAuthToken("google-token-1");
        MainActivity activity = backend.startApp();

        AffiliateFragment fragment = new AffiliateFragment();
        backend.open(activity, fragment);
        backend.runRestService();
        FragmentAffiliateBinding binding = DataBindingUtil.getBinding(fragment.requireView());
        // Binding happens after the service's response, so the code text is polled rather than
        // read once.
        backend.await(() -> code.equals(binding.affiliateCodeTv.getText().toString()));

        assertEquals(code, binding.affiliateCodeTv.getText().toString());
        String stat = binding.affiliateUserStat.getText().toString();
        // The rendered stat is the failure message, so a mismatch shows what was on screen; it
        // must show a referral count of 1.
        assertTrue(stat, stat.contains("Рефералов: 1"));
    }
}
