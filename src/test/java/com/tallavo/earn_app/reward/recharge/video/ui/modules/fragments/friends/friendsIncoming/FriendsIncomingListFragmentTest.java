/*
 * Checks accepting an incoming friendship request from the friends screen. device-2 and device-3
 * each send device-1 a request, then the app starts as device-1 and the second tab of the friends
 * root is selected. The test waits until both requests are listed and the stored incoming count is
 * 2, then taps the first row and confirms the dialog. Afterwards the friendship with device-2 must
 * be confirmed, one row must remain and the stored count must drop to 1.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.friends.friendsIncoming;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.tallavo.earn_app.reward.recharge.video.MyApp;
import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.FriendsCount;
import com.tallavo.earn_app.reward.recharge.video.helpers.Config;
import com.tallavo.earn_app.reward.recharge.video.helpers.RealmHelper;
import com.tallavo.earn_app.reward.recharge.video.network.app4offer.BackendTestRule;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.activity.main.MainActivity;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.friends.FriendsRootFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The incoming requests tab of the friends screen: accepting one in the running app.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = MyApp.class)
public class FriendsIncomingListFragmentTest {

    @Rule
    public BackendTestRule backend = new BackendTestRule();

    @Test
    public void acceptedRequestBecomesAFriendship() throws Exception {
        String me = backend.login("device-1");
        String bob = backend.login("device-2");
        // Sent as device-2, the latest login; device-3 then logs in and sends the second request.
        backend.client().sendFriendshipRequest(me).blockingAwait();
        backend.login("device-3");
        backend.client().sendFriendshipRequest(me).blockingAwait();
        backend.onDevice("device-1");
        Config.setGoogleAuthToken("google-token-1");
        MainActivity activity = backend.startApp();

        FriendsRootFragment root = new FriendsRootFragment();
        backend.open(activity, root);
        TabLayout tabs = root.requireView().findViewById(R.id.tabLayout);
        tabs.getTabAt(1).view.performClick();
        // Rows and the stored count come from different places, the view tree and the Realm store,
        // so both are awaited together. list(root) stays null until the tab's fragment has a view.
        backend.await(() -> list(root) != null && list(root).getChildCount() == 2 && incoming(activity) == 2);
        TextView first = list(root).getChildAt(0).findViewById(R.id.friend_name);
        // The first row is expected to be device-2's request, the one sent first.
        assertEquals(backend.server.name(bob), first.getText().toString());

        list(root).getChildAt(0).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // The pair is read here as me/bob and below as bob/me, so both orders are checked.
        backend.await(() -> "confirmed".equals(backend.server.friendship(me, bob)) && list(root).getChildCount() == 1);

        assertEquals("confirmed", backend.server.friendship(bob, me));
        assertEquals(1, list(root).getChildCount());
        assertEquals(1, incoming(activity));
    }

    /**
     * Reads the incoming counter from the Realm store. -1 means no row of type incoming exists
     * yet, which keeps a wait going rather than matching a count.
     */
    private static int incoming(MainActivity activity) {
        FriendsCount count = RealmHelper.getInstance(activity).where(FriendsCount.class).equalTo("type", "incoming").findFirst();
        return count == null ? -1 : count.getCount();
    }

    /**
     * Returns the incoming tab's recycler view, or null while that child fragment is absent or has
     * no view.
     */
    private static RecyclerView list(FriendsRootFragment root) {
        for (Fragment f : root.getChildFragmentManager().getFragments())
            if (f instanceof FriendsIncomingListFragment && f.getView() != null)
                return f.requireView().findViewById(R.id.list_recycler_view);
        return null;
    }
}
