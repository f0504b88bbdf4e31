/*
 * Follows an offer from the wall into its details screen, against an in-process offers server
 * whose URL goes through a system property. Both tests log a device in, set the intro and
 * promo-code flags, start MainActivity, wait for the offer row via farmRow and click it. farmRow
 * searches the laid-out wall rows with shows, which matches a TextView's whole text anywhere in
 * the subtree. tearDown stops the server and clears the property.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.offers.offer_details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tallavo.earn_app.reward.recharge.video.MyApp;
import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.UserHolder;
import com.tallavo.earn_app.reward.recharge.video.databinding.TaskItemBinding;
import com.tallavo.earn_app.reward.recharge.video.helpers.Config;
import com.tallavo.earn_app.reward.recharge.video.network.app4offer.BackendTestRule;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.activity.main.MainActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import servers.OffersServer;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = MyApp.class)
public class OfferDetailsRebuildedFragmentTest {

    @Rule
    public BackendTestRule backend = new BackendTestRule();

    /**
     * A new server for each test instance, which each test starts when it sets the URL property.
     */
    private final OffersServer offers = new OffersServer();

    @After
    public void tearDown() {
        offers.stop();
        System.clearProperty("app.offers.url");
    }

    @Test
    public void takingAnOfferOpensTheRedirectTheOffersServerGives() throws Exception {
        System.setProperty("app.offers.url", offers.start().url());
        // addOffer returns the offer's id, which is used later to ask the servers what happened to
        // it.
        int farm = offers.addOffer("Lucky Farm", "com.lucky.farm", 12f, 21, Collections.emptyList(),
                new OffersServer.GoalDef(1, "Install", 2, 12f));
        backend.login("device-1");
        Config.setIntroViewed(true);
        Config.setRefCodeAlreadySent(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        backend.await(() -> farmRow(activity) != null);

        farmRow(activity).performClick();
        // Waits for both the details fragment and at least one goal row, because the first goal's
        // button is clicked next.
        backend.await(() -> activity.getCurrentFragment() instanceof OfferDetailsRebuildedFragment
                && ((RecyclerView) activity.findViewById(R.id.goals_rcv)).getChildCount() > 0);
        assertFalse(activity.findViewById(R.id.comment_title).isShown()); // the offer has no comment
        View goal = ((RecyclerView) activity.findViewById(R.id.goals_rcv)).getChildAt(0);
        ((TaskItemBinding) DataBindingUtil.getBinding(goal)).taskActionBtn.performClick();
        // A lambda cannot assign a local variable, so a one-element array carries the intent out.
        // Each poll drains every started intent and keeps the latest ACTION_VIEW one, skipping
        // intents with other actions.
        Intent[] opened = new Intent[1];
        backend.await(() -> {
            Intent i;
            while ((i = shadowOf(backend.app).getNextStartedActivity()) != null)
                if (Intent.ACTION_VIEW.equals(i.getAction())) opened[0] = i;
            return opened[0] != null;
        });

        assertEquals("market://details?id=com.lucky.farm", opened[0].getDataString());
        // The offers server records the taking under the logged-in user's id and the offer id that
        // addOffer returned.
        assertNotNull(offers.taken(UserHolder.Instance.getData().getId(), farm));
    }

    @Test
    public void aHiddenOfferIsGoneFromTheWall() throws Exception {
        System.setProperty("app.offers.url", offers.start().url());
        int farm = offers.addOffer("Lucky Farm", "com.lucky.farm", 12f, 21, Collections.emptyList(),
                new OffersServer.GoalDef(1, "Install", 2, 12f));
        String me = backend.login("device-1");
        Config.setIntroViewed(true);
        Config.setRefCodeAlreadySent(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        backend.await(() -> farmRow(activity) != null);

        farmRow(activity).performClick();
        backend.await(() -> activity.getCurrentFragment() instanceof OfferDetailsRebuildedFragment);
        // Hiding returns to the wall, and the wait below is for a text of the reloaded wall.
        activity.findViewById(R.id.btn_hide_offer).performClick();
        // назад на стену: она загружается заново, вместе с конкурсами
        backend.await(() -> shows(activity.getWindow().getDecorView(), "Конкурсы"));

        // The hidden offer's id must be the only id the backend lists as deleted for this user.
        assertEquals(Collections.singletonList(farm), backend.server.deletedOffers(me));
        // farmRow runs after the reload wait, so null here means the row is gone, not that it has
        // yet to appear.
        assertNull(farmRow(activity));
    }

    private static View farmRow(MainActivity activity) {
        RecyclerView wall = activity.findViewById(R.id.offers_recycler_view);
        // wall is null before the wall is inflated; the loop condition then fails at once and null
        // is returned.
        for (int i = 0; wall != null && i < wall.getChildCount(); i++)
            if (shows(wall.getChildAt(i), "Lucky Farm")) return wall.getChildAt(i);
        return null;
    }

    private static boolean shows(View v, String text) {
        // contentEquals compares the whole text, so a TextView that only contains the text does
        // not match, and visibility is not checked.
        if (v instanceof TextView) return text.contentEquals(((TextView) v).getText());
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++)
                if (shows(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }
}
