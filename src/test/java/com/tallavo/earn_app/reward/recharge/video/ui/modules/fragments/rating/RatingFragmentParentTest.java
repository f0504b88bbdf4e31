/*
 * Seeds two users with different credits on the rule's server, starts MainActivity, swaps in the
 * rating screen and reads the first tab's rows. The helpers return null until that tab's page
 * exists, so the await condition can be polled from the start without throwing.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.rating;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tallavo.earn_app.reward.recharge.video.MyApp;
import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.helpers.Config;
import com.tallavo.earn_app.reward.recharge.video.network.app4offer.BackendTestRule;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.activity.main.MainActivity;

import io.reactivex.android.plugins.RxAndroidPlugins;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rating screen lists the users in the server's order: who earned most this week comes first.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = MyApp.class)
public class RatingFragmentParentTest {

    @Rule
    public BackendTestRule backend = new BackendTestRule();

    @Test
    public void weekRatingPutsTheTopEarnerFirst() throws Exception {
        // answers reach the screen through the main looper, as on a device (the page asks from onCreateView)
        RxAndroidPlugins.reset();
        // Bob gets 30 against Alice's 10, so Bob must sort first; the third row in the list is a
        // user this test does not add.
        backend.server.credit(backend.server.addUser("Alice"), 10);
        backend.server.credit(backend.server.addUser("Bob"), 30);
        Config.setRefCodeAlreadySent(true);
        MainActivity activity = backend.startApp();

        RatingFragmentParent rating = new RatingFragmentParent();
        activity.replaceFragmentAndDeepDown(rating);
        // A child count above one means at least two rows are laid out; getChildAt only sees
        // attached views, so name(list, 1) needs this even when the adapter already counts three.
        backend.await(() -> list(rating) != null && list(rating).getAdapter().getItemCount() == 3 && list(rating).getChildCount() > 1);
        RecyclerView list = list(rating);

        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Bob", name(list, 0));
        assertEquals("Alice", name(list, 1));
        // Positions are shown starting from 1, not 0.
        assertEquals("1", ((TextView) list.getChildAt(0).findViewById(R.id.rating_position)).getText().toString());
    }

    /** The first tab's list (the week rating). */
    private static RecyclerView list(RatingFragmentParent rating) {
        // Returns null while the parent is detached or has no child page yet; the caller treats
        // null as not ready.
        if (!rating.isAdded() || rating.getChildFragmentManager().getFragments().isEmpty()) return null;
        View page = rating.getChildFragmentManager().getFragments().get(0).getView();
        return page == null ? null : page.findViewById(R.id.list_recycler_view);
    }

    private static String name(RecyclerView list, int i) {
        return ((TextView) list.getChildAt(i).findViewById(R.id.user_name_rating)).getText().toString();
    }
}
