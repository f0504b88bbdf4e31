/*
 * Checks buying a gift for another user from the shop. device-1 is credited 50 and a second user
 * is added on the server. MainActivity is built with the intro marked viewed, and the test waits
 * for a public token and stored gift categories. It opens category 1, taps the first gift, sets
 * the recipient through the buy fragment's view model, then types a message, sends and confirms.
 * The recipient must then hold one gift with that message, and the balance must drop by 10.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.gifts;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.tallavo.earn_app.reward.recharge.video.MyApp;
import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.databinding.FragmentBuyGiftBinding;
import com.tallavo.earn_app.reward.recharge.video.helpers.Config;
import com.tallavo.earn_app.reward.recharge.video.helpers.RealmHelper;
import com.tallavo.earn_app.reward.recharge.video.network.app4offer.BackendTestRule;
import com.tallavo.earn_app.reward.recharge.video.network.app4offer.RestClient;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.activity.main.MainActivity;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.gifts.buygift.BuyGiftFragment;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.gifts.buygift.BuyGiftFragmentVM;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The gift shop in the running app: a category's gifts, then buying one for a friend.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = MyApp.class)
public class GiftShopTest {

    @Rule
    public BackendTestRule backend = new BackendTestRule();

    @Test
    public void giftFromTheShopIsBoughtForAFriend() throws Exception {
        String me = backend.login("device-1");
        backend.server.credit(me, 50);
        String bob = backend.server.addUser("Bob");
        Config.setIntroViewed(true);
        Config.setGoogleAuthToken("google-token-1");
        // Built directly rather than through backend.startApp, so the next line waits for the
        // public token and the gift categories itself.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        backend.await(() -> Config.getPublicToken() != null && RealmHelper.getGiftCategories(activity).size() > 0);
        // Read after start-up, so only the purchase's change falls inside the comparison.
        float before = backend.server.balance(me);

        activity.replaceFragmentAndDeepDown(GiftListFragment.getInstance(1, null));
        backend.await(() -> list(activity) != null && list(activity).getChildCount() > 0);
        list(activity).getChildAt(0).performClick();
        // The buy fragment is looked up in the main container and must have a view before its
        // binding can be read.
        backend.await(() -> current(activity) instanceof BuyGiftFragment && current(activity).getView() != null);
        BuyGiftFragment buy = (BuyGiftFragment) current(activity);
        FragmentBuyGiftBinding binding = DataBindingUtil.getBinding(buy.requireView());
        backend.await(() -> binding.getGiftVM() != null);
        // the recipient picked on the friends screen comes back to the fragment's view model
        new ViewModelProvider(buy).get(BuyGiftFragmentVM.class).getUser(bob);
        // One adapter item shows that the recipient loaded through getUser is on screen.
        backend.await(() -> binding.friendRecyclerView.getAdapter().getItemCount() == 1);

        binding.giftMessageEt.setText("С праздником!");
        binding.sendGiftBtn.performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        RestClient client = backend.client();
        // A fresh client is polled until the recipient has one gift.
        backend.await(() -> client.getGiftsForClient(bob).blockingFirst().size() == 1);

        assertEquals("С праздником!", client.getGiftsForClient(bob).blockingFirst().get(0).getMessage());
        // before - 10 is the expected cost of the gift, compared with a float tolerance.
        assertEquals(before - 10, backend.server.balance(me), 0.001f);
    }

    /**
     * The fragment now in the main container, or null.
     */
    private static Fragment current(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    /**
     * The gift list's recycler view, or null while another fragment is shown or the list has no
     * view yet.
     */
    private static RecyclerView list(MainActivity activity) {
        Fragment f = current(activity);
        return f instanceof GiftListFragment && f.getView() != null ? f.requireView().findViewById(R.id.list_recycler_view) : null;
    }
}
