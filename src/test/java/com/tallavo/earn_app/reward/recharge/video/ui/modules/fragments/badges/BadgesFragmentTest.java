package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.badges;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tallavo.earn_app.reward.recharge.video.MyApp;
import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.databinding.BadgeListItemBinding;
import com.tallavo.earn_app.reward.recharge.video.helpers.Config;
import com.tallavo.earn_app.reward.recharge.video.network.app4offer.BackendTestRule;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.activity.main.MainActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The achievements screen in the running app: five friends achieve the friends' badge.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = MyApp.class)
public class BadgesFragmentTest {

    @Rule
    public BackendTestRule backend = new BackendTestRule();

    /** device-1 logs in and accepts the requests of that many others. */
    private void loginWithFriends(int friends) {
        String me = backend.login("device-1");
        for (int i = 2; i <= friends + 1; i++) {
            backend.login("device-" + i);
            backend.client().sendFriendshipRequest(me).blockingAwait();
        }
        backend.onDevice("device-1");
        backend.client().acceptAllRequests().blockingAwait();
    }

    @Test
    public void fiveFriendsAchieveTheFriendlyBadge() throws Exception {
        loginWithFriends(5);
        Config.setGoogleAuthToken("google-token-1");
        MainActivity activity = backend.startApp();

        BadgesFragment badges = new BadgesFragment();
        backend.open(activity, badges);
        RecyclerView list = badges.requireView().findViewById(R.id.recyclerView);
        backend.await(() -> list.getChildCount() == 2);

        BadgeListItemBinding header = DataBindingUtil.getBinding(list.getChildAt(0));
        assertEquals(activity.getString(R.string.achievements), header.badgeHeader.getText().toString());
        BadgeListItemBinding friendly = DataBindingUtil.getBinding(list.getChildAt(1));
        assertEquals(activity.getString(R.string.badge_friendly) + " - " + activity.getString(R.string.n_from_m, 5, 5),
                friendly.badgeTitle.getText().toString());
        assertEquals(R.drawable.ic_achived_green, shadowOf(friendly.badgeStateIcon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aRotatedAchievementsScreenLoadsThemAgain() throws Exception {
        loginWithFriends(2);
        Config.setIntroViewed(true);
        Config.setRefCodeAlreadySent(true);
        Config.setGoogleAuthToken("google-token-1");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        backend.await(() -> Config.getPublicToken() != null);
        backend.open(controller.get(), new BadgesFragment());

        TestScheduler io = new TestScheduler(); // the reload answers after the screen is made again
        RxJavaPlugins.setIoSchedulerHandler(s -> io);
        RuntimeEnvironment.setQualifiers("+land");
        controller.recreate();
        io.triggerActions();
        RecyclerView list = controller.get().getCurrentFragment().requireView().findViewById(R.id.recyclerView);
        backend.await(() -> list.getChildCount() > 1);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertTrue(list.getChildCount() > 1); // the heading and the achievements
        // two friends of five: the bar spans two fifths of the turned screen's row
        shadowOf(Looper.getMainLooper()).idle();
        BadgeListItemBinding friendly = DataBindingUtil.getBinding(list.getChildAt(1));
        assertEquals(friendly.stripedViewWrapper.getWidth() * 2 / 5, friendly.stripedView.getLayoutParams().width);
    }
}
