package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.menumore;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.IntentService;
import android.content.Intent;

import androidx.databinding.DataBindingUtil;

import com.tallavo.earn_app.reward.recharge.video.MyApp;
import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.databinding.FragmentMenuMoreBinding;
import com.tallavo.earn_app.reward.recharge.video.databinding.MenuItemBinding;
import com.tallavo.earn_app.reward.recharge.video.helpers.Config;
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils;
import com.tallavo.earn_app.reward.recharge.video.network.app4offer.BackendTestRule;
import com.tallavo.earn_app.reward.recharge.video.network.app4offer.RestService;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.activity.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;

/**
 * The "More" grid in the running app: the friends item counts the incoming requests.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = MyApp.class)
public class MenuMoreFragmentTest {

    @Rule
    public BackendTestRule backend = new BackendTestRule();

    /** Robolectric only records started services: the rest service handles what the screen asked. */
    private void runRestService() throws Exception {
        Method handle = IntentService.class.getDeclaredMethod("onHandleIntent", Intent.class);
        handle.setAccessible(true);
        for (Intent intent; (intent = shadowOf(backend.app).getNextStartedService()) != null; )
            if (RestService.class.getName().equals(intent.getComponent().getClassName()))
                handle.invoke(Robolectric.buildIntentService(RestService.class, intent).create().get(), intent);
    }

    @Test
    public void friendsItemShowsTheIncomingRequests() throws Exception {
        String me = backend.login("device-1");
        backend.login("device-2");
        backend.client().sendFriendshipRequest(me).blockingAwait();
        backend.onDevice("device-1");
        Config.setGoogleAuthToken("google-token-1");
        MainActivity activity = backend.startApp();

        MenuMoreFragment fragment = new MenuMoreFragment();
        backend.open(activity, fragment);
        runRestService();
        FragmentMenuMoreBinding binding = DataBindingUtil.getBinding(fragment.requireView());
        backend.await(() -> binding.menuList.getChildCount() > 0);

        MenuItemBinding friends = null;
        for (int i = 0; i < binding.menuList.getChildCount(); i++) {
            MenuItemBinding item = DataBindingUtil.getBinding(binding.menuList.getChildAt(i));
            if (item.getItemVM().getTitle() == R.string.title_friends) friends = item;
        }
        assertEquals("1", friends.getItemVM().getIndicatorText());
        assertEquals(Utils.getString(R.string.title_friends), activity.getString(friends.getItemVM().getTitle()));
    }
}
