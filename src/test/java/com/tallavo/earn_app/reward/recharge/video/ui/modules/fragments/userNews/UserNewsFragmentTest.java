package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.userNews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tallavo.earn_app.reward.recharge.video.MyApp;
import com.tallavo.earn_app.reward.recharge.video.R;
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
 * The users' news feed in the running app, against the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = MyApp.class)
public class UserNewsFragmentTest {

    @Rule
    public BackendTestRule backend = new BackendTestRule();

    @After
    public void closeDialogs() {
        DialogManager.Instance.hide();
    }

    @Test
    public void anotherUsersNewStatusIsInTheFeed() throws Exception {
        String bob = backend.login("device-2");
        backend.client().setStatus("Я в отпуске").blockingFirst();
        backend.onDevice("device-1");
        Config.setIntroViewed(true);
        Config.setGoogleAuthToken("google-token-1");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        backend.await(() -> Config.getPublicToken() != null);

        UserNewsFragment fragment = new UserNewsFragment();
        activity.replaceFragmentAndDeepDown(fragment);
        backend.await(() -> fragment.getView() != null);
        RecyclerView list = fragment.requireView().findViewById(R.id.list);
        backend.await(() -> list.getChildCount() > 0);

        boolean found = false;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.name);
            TextView text = list.getChildAt(i).findViewById(R.id.newsText);
            if (name != null && backend.server.name(bob).contentEquals(name.getText())
                    && text.getText().toString().contains("Я в отпуске")) found = true;
        }
        assertTrue(found);
    }
}
