/*
 * Opens MainActivity, waits for its public token, adds the friends screen and taps its fourth tab
 * to reach the feed, then reads the feed's RecyclerView. Other devices create the content first,
 * through the client or the server: statuses, an uploaded picture or a finished quiz. openFeed
 * stores the activity and root fragment in fields, so any test that reads activity must call it
 * first.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.userNews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.tallavo.earn_app.reward.recharge.video.MyApp;
import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.helpers.Config;
import com.tallavo.earn_app.reward.recharge.video.network.app4offer.BackendTestRule;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.activity.main.MainActivity;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.friends.FriendsRootFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/**
 * The users' news feed as the app opens it (a tab of the friends screen), against the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = MyApp.class)
public class UserNewsFragmentTest {

    @Rule
    public BackendTestRule backend = new BackendTestRule();

    @Test
    public void theFriendsScreenFeedPagesThroughAnotherUsersStatuses() throws Exception {
        // The 25 statuses are posted under device-2's login; the feed is read later on device-1.
        String bob = backend.login("device-2");
        for (int i = 1; i <= 25; i++)
            backend.client().setStatus("Статус " + i).blockingFirst();
        backend.onDevice("device-1");
        // Both settings are in place before openFeed builds MainActivity, which then waits until
        // Config holds a public token.
        Config.setIntroViewed(true);
        Config.setGoogleAuthToken("google-token-1");
        RecyclerView list = openFeed(21);
        // The newest status comes first, so row 0 must show device-2's name and status 25.
        assertEquals(backend.server.name(bob), ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.newsText)).getText().toString().contains("Статус 25"));
        // A date showing 1970 would mean the timestamp was read as zero, the start of the epoch.
        assertFalse(((TextView) list.getChildAt(0).findViewById(R.id.date)).getText().toString().contains("1970"));

        for (int i = 0; i < 3; i++) { // до конца ленты: вторая страница, затем пустая
            list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
            // Two seconds of main looper time let the smooth scroll finish before the wait.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            // The condition never holds; the call is there only for its waiting, so the page
            // answer can arrive before the next round.
            backend.await(() -> false);
        }
        // After the rounds, all 25 statuses are loaded, and the later empty page added nothing.
        assertEquals(25, list.getAdapter().getItemCount());
        // Position 24 is the last row and holds the oldest status.
        TextView last = list.getLayoutManager().findViewByPosition(24).findViewById(R.id.newsText);
        assertTrue(last.getText().toString().contains("Статус 1"));
    }

    @Test
    public void tappingAnotherUsersNewPhotoOpensIt() throws Exception {
        backend.login("device-2");
        File file = new File(backend.app.getCacheDir(), "picture.png");
        // A short file is written into the app cache and uploaded from device-2, which gives the
        // feed a photo item.
        Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        backend.client().uploadImage(file.getPath()).blockingFirst();
        backend.onDevice("device-1");
        Config.setIntroViewed(true);
        Config.setGoogleAuthToken("google-token-1");
        RecyclerView list = openFeed(1);

        list.getChildAt(0).findViewById(R.id.newsPhoto).performClick();
        // Waits for the dialog the tap adds to the activity's fragment manager under the tag
        // GalleryViewDialog.
        backend.await(() -> activity.getSupportFragmentManager().findFragmentByTag("GalleryViewDialog") != null);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("GalleryViewDialog"));
    }

    @Test
    public void aSixthQuizWinnerShowsItsPlaceInTheFeed() throws Exception {
        String[] winners = new String[6];
        // Six logins on device-2 to device-7 give six winner tokens, which are passed together to
        // finishQuiz.
        for (int i = 0; i < 6; i++) winners[i] = backend.login("device-" + (i + 2));
        backend.server.finishQuiz(winners);
        backend.onDevice("device-1");
        Config.setIntroViewed(true);
        Config.setGoogleAuthToken("google-token-1");
        RecyclerView list = openFeed(6);

        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < 6; i++) { // each row is bound once it scrolls in
            // Only laid-out rows have views, so each position is scrolled to and the looper idled
            // before findViewByPosition reads it.
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            texts.append(((TextView) list.getLayoutManager().findViewByPosition(i).findViewById(R.id.newsText)).getText());
        }
        // Somewhere in the six rows, the text must name place 6, formatted with an empty second
        // argument.
        assertTrue(texts.toString().contains(backend.app.getString(R.string.news_text_quiz_winn, "6", "")));
    }

    private MainActivity activity;
    private FriendsRootFragment root;

    /** Друзья → «Лента», once it holds the given number of rows. */
    private RecyclerView openFeed(int rows) throws InterruptedException {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The feed needs the app's own sign-in to have finished, which shows up as a non-null
        // public token.
        backend.await(() -> Config.getPublicToken() != null);
        root = new FriendsRootFragment();
        backend.open(activity, root);
        ((TabLayout) root.requireView().findViewById(R.id.tabLayout)).getTabAt(3).view.performClick();
        backend.await(() -> list(root) != null && list(root).getAdapter().getItemCount() >= rows);
        return list(root);
    }

    private static RecyclerView list(FriendsRootFragment root) {
        // Searches the child fragments because the feed page is a child that may not exist yet;
        // null means it, or its view, is missing.
        for (Fragment f : root.getChildFragmentManager().getFragments())
            if (f instanceof UserNewsFragment && f.getView() != null)
                return f.requireView().findViewById(R.id.list);
        return null;
    }
}
