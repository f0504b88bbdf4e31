/*
 * Checks the promo-code screen that a fresh device reaches after the intro. One test enters, on
 * the first device, a code issued to a second device; it expects the activity to finish and the
 * second device to list the first as its referral. The other test enters an unknown code and
 * expects a 404 toast, with the screen left open for another try.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.promocode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.tallavo.earn_app.reward.recharge.video.MyApp;
import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.Referral;
import com.tallavo.earn_app.reward.recharge.video.helpers.Config;
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils;
import com.tallavo.earn_app.reward.recharge.video.network.app4offer.BackendTestRule;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.activity.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * A new user is offered the promo code; a friend's code makes the friend the user's referrer.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = MyApp.class)
public class PromocodeFragmentTest {

    @Rule
    public BackendTestRule backend = new BackendTestRule();

    @Test
    public void friendsCodeMakesTheFriendTheReferrer() throws Exception {
        backend.onDevice("device-2");
        // makeAuth on device-2 issues that device's code, and the device's token is read from the
        // server so its referrals can be queried later.
        String code = backend.client().makeAuth().blockingFirst().getRefcode();
        String friend = backend.server.tokenOfDevice("device-2");
        backend.onDevice("device-1");
        // Only the intro flag is set, and the wait below expects start-up to stop at the
        // promo-code screen.
        Config.setIntroViewed(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        backend.await(() -> activity.getCurrentFragment() instanceof PromocodeFragment);

        ((EditText) activity.findViewById(R.id.promocode_et)).setText(code);
        activity.findViewById(R.id.send_promocode_btn).performClick();
        // Accepting the code finishes the activity, and the referral is then checked on the
        // server.
        backend.await(activity::isFinishing);

        assertTrue(activity.isFinishing());
        // Page 0 of the friend's referrals must hold exactly one entry, whose public token is
        // device-1's.
        List<Referral> referrals = backend.client().getReferrals(friend, 0).blockingFirst();
        assertEquals(1, referrals.size());
        assertEquals(backend.server.tokenOfDevice("device-1"), referrals.get(0).getPublic_token());
    }

    @Test
    public void aWrongCodeIsRefusedOnTheScreen() throws Exception {
        backend.onDevice("device-1");
        Config.setIntroViewed(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        backend.await(() -> activity.getCurrentFragment() instanceof PromocodeFragment);

        ((EditText) activity.findViewById(R.id.promocode_et)).setText("NOPE");
        activity.findViewById(R.id.send_promocode_btn).performClick();
        // The expected toast is the network error text formatted with 404, the code the refusal
        // produces.
        String refusal = Utils.format(R.string.network_error_code, 404);
        backend.await(() -> ShadowToast.showedToast(refusal));

        assertTrue(ShadowToast.showedToast(refusal));
        assertTrue(activity.getCurrentFragment() instanceof PromocodeFragment);
        // The send button is enabled again after the refusal, so another code can be sent.
        assertTrue(activity.findViewById(R.id.send_promocode_btn).isEnabled());
    }
}
