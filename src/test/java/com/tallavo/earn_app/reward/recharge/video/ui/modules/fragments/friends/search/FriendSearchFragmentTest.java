/*
 * Checks the search tab of the friends screen. device-1 sends requests to device-2 and device-3,
 * and each of them confirms, so device-1 has two friends. The app then starts as device-1, the
 * friends root is opened and its third tab selected. Typing device-2's name into the search field
 * must leave exactly one row, showing that name.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.friends.search;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.tallavo.earn_app.reward.recharge.video.MyApp;
import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.helpers.Config;
import com.tallavo.earn_app.reward.recharge.video.network.app4offer.BackendTestRule;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.activity.main.MainActivity;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.friends.FriendsRootFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The search tab of the friends screen: typing a name finds that friend.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = MyApp.class)
public class FriendSearchFragmentTest {

    @Rule
    public BackendTestRule backend = new BackendTestRule();

    @Test
    public void typedNameFindsTheFriend() throws Exception {
        String bob = backend.login("device-2");
        String carol = backend.login("device-3");
        String me = backend.login("device-1");
        // Both requests go out as device-1, the last login.
        for (String friend : new String[]{bob, carol}) backend.client().sendFriendshipRequest(friend).blockingAwait();
        // Each switch makes the next client call act as that device, so each friend confirms
        // device-1 in turn.
        for (String device : new String[]{"device-2", "device-3"}) {
            backend.onDevice(device);
            backend.client().confirmFriendship(me).blockingAwait();
        }
        // Switches back so the app starts as device-1.
        backend.onDevice("device-1");
        Config.setGoogleAuthToken("google-token-1");
        MainActivity activity = backend.startApp();

        FriendsRootFragment root = new FriendsRootFragment();
        backend.open(activity, root);
        ((TabLayout) root.requireView().findViewById(R.id.tabLayout)).getTabAt(2).view.performClick();
        backend.await(() -> search(root) != null);
        String name = backend.server.name(bob);
        ((EditText) search(root).requireView().findViewById(R.id.friend_search_et)).setText(name);
        // Fetched once after the text is set, and the wait watches this same view.
        RecyclerView list = search(root).requireView().findViewById(R.id.list_recycler_view);
        backend.await(() -> list.getChildCount() > 0);

        // One row rather than two shows the list is filtered by the typed name.
        assertEquals(1, list.getChildCount());
        assertEquals(name, ((TextView) list.getChildAt(0).findViewById(R.id.friend_name)).getText().toString());
    }

    /**
     * Returns the search tab's child fragment once it has a view, otherwise null.
     */
    private static Fragment search(FriendsRootFragment root) {
        for (Fragment f : root.getChildFragmentManager().getFragments())
            if (f instanceof FriendSearchFragment && f.getView() != null) return f;
        return null;
    }
}
