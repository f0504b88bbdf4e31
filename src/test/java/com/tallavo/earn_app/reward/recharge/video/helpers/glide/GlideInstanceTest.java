/*
 * Checks the app's Glide setup and the image binding adapter under Robolectric. Glide.with must
 * return the app's typed GlideRequests, and GlideInstance.load must return a GlideRequest. Loading
 * an empty URL through ImageViewBindingAdapter must still end with a drawable on the view. Setup
 * binds Config and Utils to the test Application as the other helper tests do.
 */
package com.tallavo.earn_app.reward.recharge.video.helpers.glide;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ViewGroup;
import android.widget.ImageView;


import com.bumptech.glide.Glide;
import com.tallavo.earn_app.reward.recharge.video.helpers.Config;
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils;
import com.tallavo.earn_app.reward.recharge.video.network.app4offer.RestService;
import com.tallavo.earn_app.reward.recharge.video.network.appTracker.AppTrackerService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class GlideInstanceTest {

    private Application app;

    @Before
    public void start() {
        app = RuntimeEnvironment.getApplication();
        Config.init(app);
        Utils.init(app, false, RestService.class, AppTrackerService.class);
    }

    @Test
    public void glideHandsOutTheAppsTypedRequests() {
        // the app module makes Glide.with build GlideRequests (MyApp: GlideInstance.get(this))
        assertTrue(Glide.with(app) instanceof GlideRequests);
        assertTrue(GlideInstance.load(app, "http://127.0.0.1/a.png") instanceof GlideRequest);
    }

    @Test
    public void emptyUrlShowsThePlaceholder() throws Exception {
        ImageView view = new ImageView(app);
        // Fixed 40×40 layout params give Glide a target size without a layout pass; without a
        // size, the load would wait.
        view.setLayoutParams(new ViewGroup.LayoutParams(40, 40));
        ImageViewBindingAdapter.loadImage(view, "");
        // Glide delivers its result on the main thread, so the loop idles the main looper up to 50
        // times, 20 ms apart (about one second), and stops as soon as a drawable is set.
        for (int i = 0; i < 50 && view.getDrawable() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(view.getDrawable());
    }
}
