/*
 * Runs MainActivity and the screens it opens under Robolectric against BackendTestRule's server.
 * The tests cover the first start through the intro, a repeat start, deep links and pushes sent
 * through newIntent, rotation and leaving the app while the login is held, a GPS prompt and a
 * backend ban. Robolectric records started activities without launching them, so nextStarted takes
 * the wanted intent from the queue and the test builds that activity itself. Most tests preset
 * Config flags to skip the intro and referral steps, then wait for FragmentWithBottomMenu before
 * acting.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;
import android.os.Looper;

import androidx.appcompat.widget.Toolbar;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.helpers.Config;
import com.tallavo.earn_app.reward.recharge.video.network.app4offer.BackendTestRule;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.activity.LoginActivity;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.activity.slides.intro.TutorialActivity;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.FragmentWithBottomMenu;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.promocode.PromocodeFragment;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.referrals.ReferralsFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public final BackendTestRule backend = new BackendTestRule();

    private Intent nextStarted(Class<?> activity) {
        Intent intent;
        // The queue is consumed as it is read: intents for other activities are dropped, and null
        // is returned once the queue is empty.
        while ((intent = shadowOf(backend.app).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(activity.getName())) {
                return intent;
            }
        }
        return null;
    }

    @Test
    public void firstStartShowsTheIntroThenLogsTheDeviceInToTheMainScreen() throws Exception {
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With the intro not yet viewed, the launcher finishes at once and starts
        // TutorialActivity.
        assertTrue(launcher.isFinishing());
        Intent intro = nextStarted(TutorialActivity.class);
        assertNotNull(intro);

        TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class, intro).setup().get();
        // Done records the intro as viewed and starts MainActivity again.
        tutorial.onDonePressed(null);
        assertTrue(Config.isIntroViewed());
        Intent main = nextStarted(MainActivity.class);
        assertNotNull(main);

        // the app's io threads run for real, and the replacement answers auth only after providers
        RxJavaPlugins.setIoSchedulerHandler(null);
        RxAndroidPlugins.reset();
        backend.server.holdAuthUntilProviders();
        // a new user is first offered the promo code; skipping it restarts the screen
        MainActivity loggedIn = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        backend.await(() -> loggedIn.getCurrentFragment() instanceof PromocodeFragment);
        loggedIn.findViewById(R.id.skip_promocode_btn).performClick();
        // Skipping the promo code finishes this instance, and the intent it starts is built next.
        assertTrue(loggedIn.isFinishing());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, nextStarted(MainActivity.class)).setup().get();
        backend.await(() -> activity.getCurrentFragment() instanceof FragmentWithBottomMenu);
        assertTrue(activity.getCurrentFragment() instanceof FragmentWithBottomMenu);
        assertNotNull(activity.findViewById(R.id.navigation_tasks));
        // The device ends up holding the public token the server issued for "device-1".
        assertEquals(backend.server.tokenOfDevice("device-1"), Config.getPublicToken());
    }

    @Test
    public void theIntrosPermissionSlideHoldsUntilThePermissionIsGranted() {
        Robolectric.buildActivity(MainActivity.class).setup();
        TutorialActivity intro = Robolectric.buildActivity(TutorialActivity.class, nextStarted(TutorialActivity.class)).setup().get();
        for (int i = 0; i < 4; i++) intro.performNext(); // the next button: the fourth tap is held
        shadowOf(Looper.getMainLooper()).idle();
        // Three pages advanced and the fourth tap was refused, so the pager stays at index 3 until
        // the grant.
        assertEquals(3, intro.getPager().getCurrentItem());

        shadowOf(backend.app).grantPermissions(Manifest.permission.READ_PHONE_STATE); // the user allows it
        intro.findViewById(R.id.grant_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the grant button, the held step goes through and the pager moves on to index 4.
        assertEquals(4, intro.getPager().getCurrentItem());
    }

    @Test
    public void aSecondStartSkipsTheIntro() {
        Config.setIntroViewed(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(!activity.isFinishing());
        // No intro was started, and the launcher itself stays open.
        assertEquals(null, nextStarted(TutorialActivity.class));
    }

    @Test
    public void aDeepLinkToAScreenOpensItOverTheMainScreen() throws Exception {
        Config.setIntroViewed(true);
        Config.setRefCodeAlreadySent(true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        backend.await(() -> activity.getCurrentFragment() instanceof FragmentWithBottomMenu);

        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("earnapp://open?screen_id=referals")));
        // The deep link is handled during newIntent, so the referrals screen is checked without
        // waiting; "referals" is the screen id exactly as the link spells it.
        assertTrue(activity.getCurrentFragment() instanceof ReferralsFragment);
    }

    @Test
    public void aChatBanPushOpensTheChatTab() throws Exception {
        Config.setIntroViewed(true);
        Config.setRefCodeAlreadySent(true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        backend.await(() -> activity.getCurrentFragment() instanceof FragmentWithBottomMenu);

        controller.newIntent(new Intent().putExtra("fragmentTag", "banned_from_chat")); // the push, tapped
        // The push's fragmentTag selects the chat item in the bottom navigation.
        assertEquals(R.id.navigation_chat, ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).getSelectedItemId());
    }

    @Test
    public void aScreenRotatedDuringTheLoginEndsOnTheMainScreen() throws Exception {
        Config.setIntroViewed(true);
        Config.setRefCodeAlreadySent(true);
        // the login waits on the io thread while the screen is recreated
        TestScheduler io = new TestScheduler();
        ActivityController<MainActivity> controller = startWithTheLoginHeld(io);
        // The activity is recreated while the login's io work is still queued, and triggerActions
        // then runs it for the new instance.
        controller.recreate();
        io.triggerActions();
        assertTheMainScreenCame(controller.get());
    }

    @Test
    public void leavingTheAppDuringTheFirstLoginLogsInWhenTheUserComesBack() throws Exception {
        Config.setIntroViewed(true);
        Config.setRefCodeAlreadySent(true);
        TestScheduler io = new TestScheduler(); // the login's reply is held until the user is back
        ActivityController<MainActivity> controller = startWithTheLoginHeld(io);
        controller.pause().stop(); // Home
        // The login's reply runs while the activity is stopped; a second trigger after restart and
        // resume flushes anything queued since.
        io.triggerActions();
        controller.restart().resume();
        io.triggerActions();
        assertTheMainScreenCame(controller.get());
    }

    private static ActivityController<MainActivity> startWithTheLoginHeld(TestScheduler io) {
        // A TestScheduler runs nothing until triggerActions, so every io step of the login stays
        // pending until the test releases it.
        RxJavaPlugins.setIoSchedulerHandler(s -> io);
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    private void assertTheMainScreenCame(MainActivity activity) throws InterruptedException {
        backend.await(() -> activity.getCurrentFragment() instanceof FragmentWithBottomMenu);
        assertTrue(activity.getCurrentFragment() instanceof FragmentWithBottomMenu);
        // No dialog may still be showing once the main screen is in place.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    @Test
    public void aRotatedMainScreenKeepsItsTabsTitle() throws Exception {
        Config.setIntroViewed(true);
        Config.setRefCodeAlreadySent(true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        backend.await(() -> controller.get().getCurrentFragment() instanceof FragmentWithBottomMenu);
        controller.recreate();
        MainActivity activity = controller.get();
        backend.await(() -> activity.getCurrentFragment() instanceof FragmentWithBottomMenu);
        // After recreate, the toolbar shows the tasks title again.
        assertEquals(activity.getString(R.string.title_tasks), ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
    }

    @Test
    public void withGpsOffTheLocationDialogWaitsForItsAnswerAndOpensTheSettings() throws Exception {
        Config.setIntroViewed(true);
        Config.setRefCodeAlreadySent(true);
        shadowOf(backend.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The location permissions are granted but GPS is turned off, so the app asks for GPS
        // instead of asking for permission.
        shadowOf((LocationManager) backend.app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        backend.await(() -> activity.getCurrentFragment() instanceof FragmentWithBottomMenu);

        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.error_need_gps), dialog.getContentView().getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // The positive button opens the system's location source settings.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(backend.app).getNextStartedActivity().getAction());
    }

    @Test
    public void aBanAnsweredByTheBackendOpensTheLoginScreen() throws Exception {
        String token = backend.login("device-1");
        // The ban is stored on the server before the app starts, so the first backend answer
        // carries it.
        backend.server.ban(token, "spam");
        Config.setIntroViewed(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        backend.await(Config::isBanned);
        assertTrue(Config.isBanned());

        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.getContentView().getText().toString().contains("spam"));
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        Intent login = nextStarted(LoginActivity.class);
        assertNotNull(login);
        // The login screen is started with FLAG_ACTIVITY_CLEAR_TASK, tested as a bit in the flags.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        // Opened with that intent, the login screen shows the user-ban message.
        assertEquals(screen.getString(R.string.error_user_ban),
                ((android.widget.TextView) screen.findViewById(R.id.login_message)).getText().toString());
    }
}
