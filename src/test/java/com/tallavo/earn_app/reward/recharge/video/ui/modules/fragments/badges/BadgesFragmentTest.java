package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.badges;

import static org.junit.Assert.assertEquals;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tallavo.earn_app.reward.recharge.video.MyApp;
import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.databinding.BadgeListItemBinding;
import com.tallavo.earn_app.reward.recharge.video.helpers.Config;
import com.tallavo.earn_app.reward.recharge.video.helpers.DialogManager;
import com.tallavo.earn_app.reward.recharge.video.network.app4offer.BackendTestRule;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.activity.main.MainActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The achievements screen in the running app: a first friend shows on the first badge's progress.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = MyApp.class)
public class BadgesFragmentTest {

    @Rule
    public BackendTestRule backend = new BackendTestRule();

    @After
    public void closeDialogs() {
        DialogManager.Instance.hide();
    }

    @Test
    public void badgesShowTheProgressTheServerCounts() throws Exception {
        String bob = backend.login("device-2");
        String me = backend.login("device-1");
        backend.client().sendFriendshipRequest(bob).blockingAwait();
        backend.onDevice("device-2");
        backend.client().confirmFriendship(me).blockingAwait();
        backend.onDevice("device-1");
        Config.setIntroViewed(true);
        Config.setGoogleAuthToken("google-token-1");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        backend.await(() -> Config.getPublicToken() != null);

        BadgesFragment badges = new BadgesFragment();
        activity.replaceFragmentAndDeepDown(badges);
        backend.await(() -> badges.getView() != null);
        RecyclerView list = badges.requireView().findViewById(R.id.recyclerView);
        backend.await(() -> list.getChildCount() == 4);

        BadgeListItemBinding header = DataBindingUtil.getBinding(list.getChildAt(0));
        assertEquals(activity.getString(R.string.achievements), header.badgeHeader.getText().toString());
        BadgeListItemBinding first = DataBindingUtil.getBinding(list.getChildAt(1));
        assertEquals(activity.getString(R.string.badge_moderator) + " - " + activity.getString(R.string.n_from_m, 1, 1),
                first.badgeTitle.getText().toString());
        BadgeListItemBinding second = DataBindingUtil.getBinding(list.getChildAt(2));
        assertEquals(activity.getString(R.string.badge_developer) + " - " + activity.getString(R.string.n_from_m, 1, 5),
                second.badgeTitle.getText().toString());
    }
}
