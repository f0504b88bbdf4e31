/*
 * Gives the logged-in user seven keys on the fake server, starts the app, opens KeysFragment and
 * waits until the count text is filled before checking it.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.tallavo.earn_app.reward.recharge.video.MyApp;
import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.helpers.Config;
import com.tallavo.earn_app.reward.recharge.video.network.app4offer.BackendTestRule;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.activity.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The keys screen shows how many keys the server counts for the user, out of the 20 a chest takes.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = MyApp.class)
public class KeysFragmentTest {

    @Rule
    public BackendTestRule backend = new BackendTestRule();

    @Test
    public void keysScreenShowsTheUsersKeys() throws Exception {
        // login returns the user id that giveKeys credits, so the keys go to the account the app
        // loads.
        backend.server.giveKeys(backend.login("device-1"), 7);
        Config.setRefCodeAlreadySent(true);
        MainActivity activity = backend.startApp();

        KeysFragment screen = new KeysFragment();
        activity.replaceFragmentAndDeepDown(screen);
        // The view is null until the fragment is created, and the text is empty until the count
        // arrives, so the test waits for both.
        backend.await(() -> screen.getView() != null && keys(screen).length() > 0);

        assertEquals("7 / 20", keys(screen));
    }

    private static String keys(KeysFragment screen) {
        // requireView throws when the fragment has no view, which is why the wait above checks
        // getView first.
        return ((TextView) screen.requireView().findViewById(R.id.keys_count_tv)).getText().toString();
    }
}
