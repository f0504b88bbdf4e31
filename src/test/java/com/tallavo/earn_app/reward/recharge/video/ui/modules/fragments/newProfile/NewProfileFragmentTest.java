/*
 * Drives the profile screen inside the started app against the test backend rule, and checks
 * results both in the bound views and on the backend's server. Each test goes through open, which
 * logs in, shows a profile fragment and waits until that profile has a name. After that,
 * viewModel, menuItem, changeName and shownDialog act on the fragment. The fragment field is
 * shared state that only open sets, so those helpers work only after it has run. closeStore runs
 * after every test and clears the store purchases that a test may have set.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.newProfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MenuItem;
import android.widget.ListView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.tallavo.earn_app.reward.recharge.video.MyApp;
import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.ProfileData;
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.VipData;
import com.tallavo.earn_app.reward.recharge.video.databinding.NewProfileFragmentBinding;
import com.tallavo.earn_app.reward.recharge.video.helpers.Config;
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils;
import com.tallavo.earn_app.reward.recharge.video.network.app4offer.BackendTestRule;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.activity.main.MainActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

/**
 * The profile screen in the running app, against the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = MyApp.class)
public class NewProfileFragmentTest {

    @Rule
    public BackendTestRule backend = new BackendTestRule();

    /**
     * Set by open and read by viewModel and the payment calls, so it is null until open has run.
     */
    private NewProfileFragment fragment;

    /** Starts the app (device login), then opens the profile of token, or one's own for null. */
    private NewProfileFragmentBinding open(String token) throws InterruptedException {
        Config.setGoogleAuthToken("google-token-1");
        MainActivity activity = backend.startApp();
        // The own public token is read here, after startApp, so a null argument gets the token
        // that is current once the app has started.
        fragment = NewProfileFragment.newInstance(new ProfileData(token == null ? Config.getPublicToken() : token));
        backend.open(activity, fragment);
        NewProfileFragmentBinding binding = DataBindingUtil.getBinding(fragment.requireView());
        // Returning only once the name is non-null lets every test read an already loaded profile.
        backend.await(() -> binding.getProfileVM().getProfileData().getName() != null);
        return binding;
    }

    /**
     * Scoped to the fragment: for the same owner and class the provider hands back its one stored
     * instance, so repeated calls act on the same view model.
     */
    private ProfileFragmentViewModel viewModel() {
        return new ViewModelProvider(fragment).get(ProfileFragmentViewModel.class);
    }

    /**
     * The await condition is constant false, so it can never end by being met. The cast assumes
     * the latest dialog is a MaterialDialog and throws ClassCastException if it is not.
     */
    private MaterialDialog shownDialog() throws InterruptedException {
        backend.await(() -> false);
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /** The menu button of the profile, then the item's row in its popup. */
    private void menuItem(NewProfileFragmentBinding binding, int id) throws InterruptedException {
        binding.btnMenu.performClick();
        backend.await(() -> false);
        // The popup content is taken to be a ListView whose adapter items are MenuItems. Each row
        // with a matching id is clicked, and an id with no row clicks nothing, with no error.
        ListView list = (ListView) shadowOf(backend.app).getLatestPopupWindow().getContentView();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (((MenuItem) list.getAdapter().getItem(i)).getItemId() == id) list.performItemClick(list.getChildAt(i), i, id);
    }

    /** «Сменить имя»: the once-a-week warning, then the name typed in the input dialog. */
    private void changeName(NewProfileFragmentBinding binding, String name) throws InterruptedException {
        menuItem(binding, R.id.edit_nik_name);
        // The first dialog is the warning, and only its positive button leads on to the name
        // input, which is why the input dialog is fetched after this click.
        shownDialog().getActionButton(DialogAction.POSITIVE).performClick();
        MaterialDialog input = shownDialog();
        input.getInputEditText().setText(name);
        input.getActionButton(DialogAction.POSITIVE).performClick();
    }

    @After
    public void closeStore() {
        // Clearing the list after each test keeps the purchase set by the card-payment test from
        // reaching a test that expects no purchase.
        BillingClient.setTestPurchases(null);
    }

    @Test
    public void friendRequestFromAnotherProfileThenCancel() throws Exception {
        String bob = backend.server.addUser("Bob");
        NewProfileFragmentBinding binding = open(bob);
        String me = Config.getPublicToken();
        assertEquals("Bob", binding.getProfileVM().getProfileData().getName());

        binding.btnSendFrshipReq.performClick();
        // Waiting on the view model's flag first means the server check below runs after the app
        // has seen the request go through.
        backend.await(() -> binding.getProfileVM().getProfileData().isOutgoingFriend());
        assertEquals("outgoing", backend.server.friendship(me, bob));

        // the popup's "cancel request" item
        viewModel().deleteFriendship(bob);
        // The check is only that the state is no longer outgoing, so any other value the server
        // keeps, including none, passes.
        backend.await(() -> !binding.getProfileVM().getProfileData().isOutgoingFriend());
        assertFalse("outgoing".equals(backend.server.friendship(me, bob)));
    }

    @Test
    public void tooShortNameGetsTheMessageThenTheNewNameIsSaved() throws Exception {
        NewProfileFragmentBinding binding = open(null);
        String me = Config.getPublicToken();
        // the menu shows the profile rules first
        binding.btnMenu.performClick();
        // changeName expects the menu button to open the item popup, so the rules dialog is
        // dismissed here first.
        shownDialog().getActionButton(DialogAction.POSITIVE).performClick();

        // three characters for the dialog, one once trimmed
        changeName(binding, "  a ");
        // The latest dialog now holds the short-name error, and the server still keeps the name it
        // started with.
        assertEquals(Utils.getString(R.string.error_short_nikname), shownDialog().getContentView().getText().toString());
        assertEquals("User 1", backend.server.name(me));

        changeName(binding, "Алиса");
        // The wait is on the bound text view; the server is checked only after the view has
        // changed.
        backend.await(() -> "Алиса".contentEquals(binding.profileName.getText()));
        assertEquals("Алиса", binding.profileName.getText().toString());
        assertEquals("Алиса", backend.server.name(me));
    }

    @Test
    public void ownStatusIsSavedAndShown() throws Exception {
        NewProfileFragmentBinding binding = open(null);

        // The status is set through the view model rather than through a dialog, and then the test
        // waits for the bound text view to show it.
        viewModel().changeStatus("Всем привет");
        backend.await(() -> "Всем привет".contentEquals(binding.statusText.getText()));

        assertEquals("Всем привет", binding.statusText.getText().toString());
        // Asking for the own stats again means the final check reads the profile data after a
        // reload request, not only the value just set.
        viewModel().loadUserStat(Config.getPublicToken());
        backend.await(() -> false);
        assertEquals("Всем привет", binding.getProfileVM().getProfileData().getStatus());
    }

    @Test
    public void vipStaysLockedWithoutAPurchase() throws Exception {
        open(null);
        String me = Config.getPublicToken();

        // no store on this device: the card payment finds nothing to buy
        fragment.onPayment(VipSkinsDialog.VipPayType.BY_CARD);
        // and the server takes no purchase it has not seen
        viewModel().subscribeFromGoogle("vip", "forged-token", new VipData("", "", ""));
        // Neither path may grant VIP: the server check covers the forged token, and Config.isVip
        // covers the app's own flag.
        backend.await(() -> false);

        assertFalse(backend.server.isVip(me));
        assertFalse(Config.isVip());
    }

    @Test
    public void cardPaymentForSkinsMakesVipWhenStoreAndServerKnowThePurchase() throws Exception {
        // The product id and purchase token in this JSON, "vip" and "tok-1", are the same pair
        // recorded on the server below. That match is what the server's acceptance depends on.
        BillingClient.setTestPurchases(Collections.singletonList(new Purchase(
                "{\"productId\":\"vip\",\"purchaseToken\":\"tok-1\",\"orderId\":\"o-1\",\"purchaseState\":0}", "sig")));
        backend.server.recordGooglePurchase("vip", "tok-1");
        open(null);
        String me = Config.getPublicToken();

        // the VIP banner's skins: the dialog offers to pay, the card flow buys "vip"
        viewModel().loadSkins();
        // The card payment runs only once the skins dialog is attached under its tag.
        backend.await(() -> fragment.getParentFragmentManager().findFragmentByTag("VipSkinsDialog") != null);
        fragment.onPayment(VipSkinsDialog.VipPayType.BY_CARD);
        // The wait is on the server's VIP flag, and the app flag is asserted afterwards, so both
        // must be set by the time the server reports VIP.
        backend.await(() -> backend.server.isVip(me));

        assertTrue(backend.server.isVip(me));
        assertTrue(Config.isVip());
    }
}
