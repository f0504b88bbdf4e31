/*
 * Unit checks for two custom views under Robolectric. The first covers BadgeView's static helpers:
 * one builds a badge model from a badge constant, and one detects the moderator badge in a list of
 * badge ids. The second covers the spinner DatePicker, which clamps the dates given to init into
 * its min and max range without calling the change listener.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.Badge;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.custom.spinnerdatepicker.DatePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;

@RunWith(RobolectricTestRunner.class)
public class CustomViewsTest {

    @Test
    public void badgeModelsExistOnlyForKnownBadges() {
        // These constants exist on Badge but get no model, so callers of constructBadgeModel must
        // handle null.
        assertNull(BadgeView.constructBadgeModel(Badge.HEADER));
        assertNull(BadgeView.constructBadgeModel(Badge.SANTA));
        Badge birthday = BadgeView.constructBadgeModel(Badge.BIRTHDAY);
        assertEquals(Badge.BIRTHDAY, birthday.getType());
        assertEquals(R.string.badge_birthday, birthday.getTitleRes());
        // Only a positive colour resource id is required, not a particular colour.
        assertTrue(birthday.getColorRes() > 0);
        // MODERATOR sits second, after the unrelated 17, so isModer looks past the first id.
        assertTrue(BadgeView.isModer(Arrays.asList(17, Badge.MODERATOR)));
        assertFalse(BadgeView.isModer(Collections.singletonList(Badge.DEVELOPER)));
        // A null list gives false rather than an exception.
        assertFalse(BadgeView.isModer(null));
    }

    /** The birth-date picker (DatePreferenceDialog) stays inside its range and reports changes. */
    @Test
    public void datePickerKeepsTheDateInRange() {
        FrameLayout root = new FrameLayout(RuntimeEnvironment.getApplication());
        // The constructor takes the parent ViewGroup and a style, and attaches the picker to that
        // parent.
        DatePicker picker = new DatePicker(root, R.style.NumberPickerStyle);
        assertSame(root, picker.getParent());
        picker.setMinDate(new GregorianCalendar(1950, Calendar.JANUARY, 1).getTimeInMillis());
        picker.setMaxDate(new GregorianCalendar(2020, Calendar.FEBRUARY, 15).getTimeInMillis());
        // A one-element array lets the lambdas count calls, since a captured local must be
        // effectively final.
        int[] changed = {0};
        // 31 March 2020 is past the end: the last allowed day is taken
        picker.init(2020, Calendar.MARCH, 31, true, (view, y, m, d) -> changed[0]++);
        assertEquals(2020, picker.getYear());
        assertEquals(Calendar.FEBRUARY, picker.getMonth());
        assertEquals(15, picker.getDayOfMonth());

        // 5 May 1949 is before the minimum, so the date moves up to 1 January 1950.
        picker.init(1949, Calendar.MAY, 5, true, (view, y, m, d) -> changed[0]++);
        assertEquals(1950, picker.getYear());
        assertEquals(Calendar.JANUARY, picker.getMonth());
        assertEquals(1, picker.getDayOfMonth());
        // Neither init fired the listener, even though both changed the requested date.
        assertEquals(0, changed[0]);
    }
}
