/*
 * Starts the VIP slides activity with the CONFIG extra set, presses skip and then done, and checks
 * the page count, the jump to the last page, the done button's visibility and the RESULT_OK
 * result.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.activity.slides;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.tallavo.earn_app.reward.recharge.video.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The VIP features slides: skip goes to the last slide, done answers RESULT_OK.
 */
@RunWith(RobolectricTestRunner.class)
public class VipFeaturesActivityTest {

    @Test
    public void skipThenDoneReturnsOk() {
        // Only the launch with CONFIG true is covered here.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VipFeaturesActivity.class).putExtra("CONFIG", true);
        VipFeaturesActivity activity = Robolectric.buildActivity(VipFeaturesActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.slidesViewPager);
        // Eight pages means the last index is 7, which the skip check below relies on.
        assertEquals(8, pager.getAdapter().getCount());

        activity.findViewById(R.id.skipBtn).performClick();
        // The page change from skip is applied on the main looper, so it is idled before the
        // current item is read.
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(7, pager.getCurrentItem());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.doneBtn).getVisibility());

        activity.findViewById(R.id.doneBtn).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
