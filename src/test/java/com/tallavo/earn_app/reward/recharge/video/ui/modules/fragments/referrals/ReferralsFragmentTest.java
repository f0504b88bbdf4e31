/*
 * Sets up an invite on the rule's server, with device-2 taking its referral code and device-1
 * entering it. It then shows device-2's referrals in a bare AppCompatActivity and waits for the
 * list to hold that one friend.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.referrals;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.MyApp;
import com.tallavo.earn_app.reward.recharge.video.network.app4offer.BackendTestRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = MyApp.class)
public class ReferralsFragmentTest {

    @Rule
    public BackendTestRule backend = new BackendTestRule();


    @Test
    public void friendWhoEnteredMyCodeIsListed() throws Exception {
        backend.onDevice("device-2");
        // makeAuth runs on device-2, and its answer carries the code device-1 posts below.
        String code = backend.client().makeAuth().blockingFirst().getRefcode();
        String inviter = backend.server.tokenOfDevice("device-2");
        backend.login("device-1");
        backend.client().postReferralCode(code).blockingFirst();

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ReferralsFragment fragment = ReferralsFragment.newInstance(inviter, false);
        // commitNow attaches the fragment synchronously, so requireView on the next line already
        // has a view; the rows still arrive later, hence the await.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.requireView().findViewById(R.id.list_recycler_view);
        backend.await(() -> list.getAdapter().getItemCount() == 1);

        assertEquals(1, list.getAdapter().getItemCount());
    }
}
