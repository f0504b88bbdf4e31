/*
 * Checks the games list and the screen a game opens in. With the app started, the list must hold
 * two rows: a header and a game named Puzzle. Tapping the game must start GameActivity. That
 * activity is built from the captured intent and must show the game name as its title and load the
 * game's path under the server root.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.games;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tallavo.earn_app.reward.recharge.video.MyApp;
import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.helpers.Config;
import com.tallavo.earn_app.reward.recharge.video.network.app4offer.BackendTestRule;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.activity.GameActivity;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.activity.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The games list in the running app: the server's games, and a tapped one played in GameActivity.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = MyApp.class)
public class GamesListFragmentTest {

    @Rule
    public BackendTestRule backend = new BackendTestRule();

    @Test
    public void aTappedGameOpensInTheGameScreen() throws Exception {
        Config.setGoogleAuthToken("google-token-1");
        MainActivity activity = backend.startApp();

        GamesListFragment games = new GamesListFragment();
        backend.open(activity, games);
        RecyclerView list = games.requireView().findViewById(R.id.gamesRecyclerView);
        // Row 0 is a header read through title_text; row 1 is the game, read through game_name.
        backend.await(() -> list.getChildCount() == 2);
        assertEquals("Игры", ((TextView) list.getChildAt(0).findViewById(R.id.title_text)).getText().toString());
        assertEquals("Puzzle", ((TextView) list.getChildAt(1).findViewById(R.id.game_name)).getText().toString());

        list.getChildAt(1).performClick();
        Intent started;
        // Started intents are taken in order and skipped until one targets GameActivity, since the
        // app may have started other activities first.
        do started = shadowOf(activity).getNextStartedActivity();
        while (!GameActivity.class.getName().equals(started.getComponent().getClassName()));
        // Robolectric records the started intent without launching the activity, so it is built
        // here from that intent.
        GameActivity game = Robolectric.buildActivity(GameActivity.class, started).setup().get();
        assertEquals("Puzzle", game.getSupportActionBar().getTitle().toString());
        WebView web = game.findViewById(R.id.game_web_view);
        assertEquals(backend.server.root() + "games/puzzle", shadowOf(web).getLastLoadedUrl());
    }
}
