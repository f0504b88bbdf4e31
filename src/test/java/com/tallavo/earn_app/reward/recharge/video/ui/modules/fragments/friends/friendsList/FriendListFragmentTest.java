/*
 * Checks the friends tab of the friends screen. A shared helper makes device-2 a confirmed friend
 * of device-1 and starts the app as device-1. The friends root is then placed through the
 * activity's own navigation. One test also leaves a request to device-3 unanswered and expects
 * only the confirmed friend to be listed. The other deletes the friendship, opens a fresh root and
 * expects an empty list with its placeholder visible.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.friends.friendsList;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
 * The friends tab of the friends screen, in the running app: confirmed friends only.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = MyApp.class)
public class FriendListFragmentTest {

    @Rule
    public BackendTestRule backend = new BackendTestRule();

    @Test
    public void confirmedFriendsAreListed() throws Exception {
        String bob = backend.login("device-2");
        String carol = backend.login("device-3");
        // device-1 logs in last, so the client calls that follow act as device-1.
        String me = backend.login("device-1");
        backend.client().sendFriendshipRequest(carol).blockingAwait(); // Кэрол не ответила
        MainActivity activity = startAsFriendOf(bob, me);

        FriendsRootFragment root = new FriendsRootFragment();
        activity.replaceFragmentAndDeepDown(root);
        // The wait ends at the first row, and exactly one row is then asserted, so the pending
        // request must not add a second one.
        backend.await(() -> list(root) != null && list(root).getChildCount() > 0);

        RecyclerView list = list(root);
        assertEquals(1, list.getChildCount());
        TextView name = list.getChildAt(0).findViewById(R.id.friend_name);
        assertEquals(backend.server.name(bob), name.getText().toString());
    }

    @Test
    public void aRemovedFriendLeavesTheListWhenItIsOpenedAgain() throws Exception {
        String bob = backend.login("device-2");
        String me = backend.login("device-1");
        MainActivity activity = startAsFriendOf(bob, me);
        FriendsRootFragment first = new FriendsRootFragment();
        activity.replaceFragmentAndDeepDown(first);
        backend.await(() -> list(first) != null && list(first).getChildCount() == 1);

        backend.client().deleteFriendship(bob).blockingAwait(); // я удалил Боба
        // A new root is opened instead of reusing the first, so the list is loaded again after the
        // deletion.
        FriendsRootFragment again = new FriendsRootFragment();
        activity.replaceFragmentAndDeepDown(again);
        // The placeholder turning visible signals that the reloaded list came back empty.
        backend.await(() -> list(again) != null && placeholder(again).getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, placeholder(again).getVisibility());
        assertEquals(0, list(again).getChildCount());
    }

    /** Bob (device-2) accepts my request; then the app starts on my device (device-1). */
    private MainActivity startAsFriendOf(String bob, String me) throws InterruptedException {
        // Sent as device-1, whom the callers log in last.
        backend.client().sendFriendshipRequest(bob).blockingAwait();
        backend.onDevice("device-2");
        backend.client().confirmFriendship(me).blockingAwait();
        backend.onDevice("device-1");
        Config.setGoogleAuthToken("google-token-1");
        MainActivity activity = backend.startApp();
        return activity;
    }

    /**
     * Looks for the placeholder two levels above the recycler view, so it depends on that layout
     * nesting and on list(root) not being null.
     */
    private static View placeholder(FriendsRootFragment root) {
        return ((View) list(root).getParent().getParent()).findViewById(R.id.list_placeholder);
    }

    private static RecyclerView list(FriendsRootFragment root) {
        // Null while the root is not added, so the waits never reach the child manager of a
        // fragment that is not attached.
        if (!root.isAdded()) return null;
        for (androidx.fragment.app.Fragment f : root.getChildFragmentManager().getFragments())
            if (f instanceof FriendListFragment && f.getView() != null)
                return f.requireView().findViewById(R.id.list_recycler_view);
        return null;
    }
}
