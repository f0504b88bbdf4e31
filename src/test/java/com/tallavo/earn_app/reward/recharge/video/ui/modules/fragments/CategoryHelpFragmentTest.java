/*
 * Runs MainActivity with the backend rule and walks the help categories. The screen asks
 * RestService for each category, and runRestService handles only the help-category intents by
 * starting the service as the system would. options reads the visible rows' texts from the current
 * fragment's RecyclerView. The test checks that the top level has two options and that opening the
 * first leads to a sub-category with one. Two back presses then return through the list to the
 * bottom-menu screen, and close ends the activity's lifecycle after each test.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tallavo.earn_app.reward.recharge.video.MyApp;
import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.helpers.Config;
import com.tallavo.earn_app.reward.recharge.video.network.app4offer.BackendTestRule;
import com.tallavo.earn_app.reward.recharge.video.network.app4offer.RestService;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.activity.main.MainActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = MyApp.class)
public class CategoryHelpFragmentTest {

    @Rule
    public BackendTestRule backend = new BackendTestRule();

    private ActivityController<MainActivity> controller;

    /** The screen listens on the app-wide event bus until it stops. */
    @After
    public void close() {
        controller.pause().stop().destroy();
    }

    @Test
    public void helpShowsTheServersSupportOptionsOpensASubCategoryAndBackReturns() throws Exception {
        backend.login("device-1");
        Config.setIntroViewed(true);
        Config.setRefCodeAlreadySent(true);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // The public token is set once the app's login finishes; the help screen is opened only
        // after that.
        backend.await(() -> Config.getPublicToken() != null);

        activity.replaceFragmentAndDeepDown(CategoryHelpFragment.getInstance(0));
        backend.await(() -> activity.getCurrentFragment() instanceof CategoryHelpFragment);
        runRestService();
        // Waiting for exactly two rows also waits for the list to lay out after the service's
        // response.
        backend.await(() -> options(activity).size() == 2);
        assertEquals(Arrays.asList("Выплаты", "Написать в поддержку"), options(activity));

        list(activity).getChildAt(0).performClick();
        // The condition requires the new fragment with an empty list, so the old category's rows
        // cannot be mistaken for the sub-category's.
        backend.await(() -> activity.getCurrentFragment() instanceof CategoryHelpFragment
                && activity.getCurrentFragment().getView() != null && options(activity).isEmpty());
        // Opening the sub-category queues another help-category intent, which needs its own run.
        runRestService();
        backend.await(() -> options(activity).size() == 1);
        assertEquals(Arrays.asList("Сроки выплат"), options(activity));

        // Back returns to the previous list, then to the main screen
        activity.onBackPressed();
        // No service run is needed here, so back restores the previous list without a new request.
        backend.await(() -> options(activity).size() == 2);
        assertEquals(Arrays.asList("Выплаты", "Написать в поддержку"), options(activity));
        activity.onBackPressed();
        // The second back press leaves the help screens, and the activity stays open on the
        // bottom-menu fragment.
        assertTrue(activity.getCurrentFragment() instanceof FragmentWithBottomMenu);
        assertFalse(activity.isFinishing());
    }

    /** The screen asks RestService for the category; the service runs here as the system would run it. */
    private void runRestService() {
        Intent intent;
        // getNextStartedService removes each intent it returns, so this drains the queue; intents
        // with other actions are dropped unhandled.
        while ((intent = shadowOf(backend.app).getNextStartedService()) != null)
            if (RestService.ACTION_GET_HELP_CATEGORY.equals(intent.getAction()))
                Robolectric.buildIntentService(RestService.class, intent).create().startCommand(0, 1);
    }

    private static RecyclerView list(MainActivity activity) {
        // The list is looked up afresh on each call, because navigation replaces the current
        // fragment and its view.
        return activity.getCurrentFragment().requireView().findViewById(R.id.help_list_recycler_view);
    }

    private static List<String> options(MainActivity activity) {
        List<String> out = new ArrayList<>();
        RecyclerView list = list(activity);
        // Only attached child views are read, so the result is what is laid out, not the adapter's
        // full data.
        for (int i = 0; i < list.getChildCount(); i++)
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.problem_text)).getText().toString());
        return out;
    }
}
