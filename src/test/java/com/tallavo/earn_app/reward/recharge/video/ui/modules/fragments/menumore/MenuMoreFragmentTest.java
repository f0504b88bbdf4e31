/*
 * Checks that the friends item of the More menu shows the number of incoming requests. device-2
 * sends device-1 one request, then the app starts as device-1. The menu fragment is opened and the
 * REST service run. Once the menu has rows, each row's binding is checked for the friends title
 * resource, and that item's indicator text must be 1.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.menumore;

import static org.junit.Assert.assertEquals;

import androidx.databinding.DataBindingUtil;

import com.tallavo.earn_app.reward.recharge.video.MyApp;
import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.databinding.FragmentMenuMoreBinding;
import com.tallavo.earn_app.reward.recharge.video.databinding.MenuItemBinding;
import com.tallavo.earn_app.reward.recharge.video.helpers.Config;
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils;
import com.tallavo.earn_app.reward.recharge.video.network.app4offer.BackendTestRule;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.activity.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The "More" grid in the running app: the friends item counts the incoming requests.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = MyApp.class)
public class MenuMoreFragmentTest {

    @Rule
    public BackendTestRule backend = new BackendTestRule();

    @Test
    public void friendsItemShowsTheIncomingRequests() throws Exception {
        String me = backend.login("device-1");
        // Only the login matters here: the next request is sent as device-2, the latest login.
        backend.login("device-2");
        backend.client().sendFriendshipRequest(me).blockingAwait();
        backend.onDevice("device-1");
        Config.setGoogleAuthToken("google-token-1");
        MainActivity activity = backend.startApp();

        MenuMoreFragment fragment = new MenuMoreFragment();
        backend.open(activity, fragment);
        backend.runRestService();
        FragmentMenuMoreBinding binding = DataBindingUtil.getBinding(fragment.requireView());
        backend.await(() -> binding.menuList.getChildCount() > 0);

        MenuItemBinding friends = null;
        // Titles are string resource ids, so they are compared with ==; if several rows match, the
        // last one is kept.
        for (int i = 0; i < binding.menuList.getChildCount(); i++) {
            MenuItemBinding item = DataBindingUtil.getBinding(binding.menuList.getChildAt(i));
            if (item.getItemVM().getTitle() == R.string.title_friends) friends = item;
        }
        assertEquals("1", friends.getItemVM().getIndicatorText());
        // The title resource is also resolved through the app's string helper and must equal the
        // activity's own lookup.
        assertEquals(Utils.getString(R.string.title_friends), activity.getString(friends.getItemVM().getTitle()));
    }
}
