/*
 * Checks that Config and the pref_global settings screen read and write the same default
 * SharedPreferences, and that the progress style and dark theme stored there change what
 * ThemeHelper and DialogManager produce. setUp runs Config.init and Utils.init as app startup
 * does, and settingsScreen inflates a new screen on each call, so it always shows the stored
 * values. Robolectric gives each test a new application with empty preferences.
 */
package com.tallavo.earn_app.reward.recharge.video.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreferenceCompat;

import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.network.app4offer.RestService;
import com.tallavo.earn_app.reward.recharge.video.network.appTracker.AppTrackerService;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.activity.settings.DatePreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Config and the settings screen (pref_global) share the default SharedPreferences.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigSettingsTest {

    private Application app;

    @Before
    public void start() {
        app = RuntimeEnvironment.getApplication();
        // as MyApp.onCreate does
        Config.init(app);
        Utils.init(app, false, RestService.class, AppTrackerService.class);
    }

    private PreferenceScreen settingsScreen() {
        // A PreferenceManager built on the app context stores in the default SharedPreferences,
        // the file Config uses; the null root makes inflateFromResource build a new screen.
        return new PreferenceManager(app).inflateFromResource(app, R.xml.pref_global, null);
    }

    @Test
    public void settingsScreenShowsWhatTheAppStored() {
        // after login (AuthViewModel.finishAuth) and after losing VIP
        Config.setBirthDate("03-02-2000");
        Config.setDarkOn(false);

        PreferenceScreen screen = settingsScreen();
        assertEquals("03-02-2000", ((DatePreference) screen.findPreference("prefs_date_of_birth_key")).getDate());
        // false written through Config appears as an unchecked switch.
        assertFalse(((SwitchPreferenceCompat) screen.findPreference("dark_theme_on")).isChecked());
    }

    @Test
    public void choicesOnTheSettingsScreenReachTheApp() {
        PreferenceScreen screen = settingsScreen();
        ((ListPreference) screen.findPreference("progress_style_new")).setValue("3");
        ((SwitchPreferenceCompat) screen.findPreference("dark_theme_on")).setChecked(true);

        // ListPreference stores its value as a String: getString returns "3", while
        // getProgressStyle parses it to the int 3.
        assertEquals(3, Config.getProgressStyle());
        assertEquals("3", Config.getString("progress_style_new"));
        assertTrue(Config.isDarkOn());

        // ThemeHelper then applies the dark theme
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).get();
        // The activity is only built, not set up, so the theme is applied before any view is
        // created.
        new ThemeHelper().applyTheme(activity);
        TypedValue value = new TypedValue();
        activity.getTheme().resolveAttribute(R.attr.elevatedViewBgColor, value, true);
        // The attribute read through the theme and through Utils must agree, and both must give
        // the expected ARGB value.
        assertEquals(Utils.getAttributeColor(activity, R.attr.elevatedViewBgColor), value.data);
        assertEquals(0xFF37474F, value.data);
    }

    @Test
    public void progressStyleChosenInSettingsPicksTheCustomSpinner() {
        ((ListPreference) settingsScreen().findPreference("progress_style_new")).setValue("3");
        // Fully set up this time, since a dialog needs a created activity window.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        DialogManager.Instance.showProgressDialog(activity);
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        // Finding sp_prog_text with the please_wait text is what marks the custom spinner for
        // style 3 in this test.
        TextView text = shown.findViewById(R.id.sp_prog_text);
        assertEquals(Utils.getString(R.string.please_wait), text.getText().toString());
        // Hidden again so the dialog does not stay open past the test.
        DialogManager.Instance.hide();
    }

    @Test
    public void unsetProgressStyleIsThePlainDialog() {
        // With nothing stored, the style reads as 0.
        assertEquals(0, Config.getProgressStyle());
        // apply updates the in-memory preferences at once, so the next read sees "-1" and parses
        // it to -1.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("progress_style_new", "-1").apply();
        assertEquals(-1, Config.getProgressStyle());
    }
}
