/*
 * Checks the friend picker for gifts. device-1 and device-2 become confirmed friends, the app
 * starts as device-1 and the picker is opened. The test waits for the single friend row and checks
 * that it shows device-2's name. It then taps the row and expects the activity's friend token to
 * be device-2's id.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.friends.selectingFriend;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.tallavo.earn_app.reward.recharge.video.MyApp;
import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.databinding.FragmentSelectFriendBinding;
import com.tallavo.earn_app.reward.recharge.video.helpers.Config;
import com.tallavo.earn_app.reward.recharge.video.network.app4offer.BackendTestRule;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.activity.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Choosing the friend a gift goes to, in the running app.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = MyApp.class)
public class SelectFriendFragmentTest {

    @Rule
    public BackendTestRule backend = new BackendTestRule();

    @Test
    public void tappedFriendBecomesTheRecipient() throws Exception {
        String bob = backend.login("device-2");
        // device-1 logs in last, so the request below is sent from it.
        String me = backend.login("device-1");
        backend.client().sendFriendshipRequest(bob).blockingAwait();
        // device-2 confirms, then the session returns to device-1 before the app starts.
        backend.onDevice("device-2");
        backend.client().confirmFriendship(me).blockingAwait();
        backend.onDevice("device-1");
        Config.setGoogleAuthToken("google-token-1");
        MainActivity activity = backend.startApp();

        SelectFriendFragment fragment = new SelectFriendFragment();
        backend.open(activity, fragment);
        FragmentSelectFriendBinding binding = DataBindingUtil.getBinding(fragment.requireView());
        backend.await(() -> binding.friendRecyclerView.getChildCount() == 1);
        TextView name = binding.friendRecyclerView.getChildAt(0).findViewById(R.id.friend_name);
        assertEquals(backend.server.name(bob), name.getText().toString());

        binding.friendRecyclerView.getChildAt(0).performClick();
        // Checked right after the tap with no wait, so the selection must reach the activity at
        // once.
        assertEquals(bob, activity.getFriendToken());
    }
}
