/*
 * Drives the settings screen under Robolectric against the backend test rule. The first test logs
 * a device in, opens the birth-date preference dialog through the settings fragment and confirms
 * it with the positive button. It then runs the RestService intent the dialog queued and checks
 * that the same summary text reaches the fake server and the default shared preferences. The
 * second test opens the language list, picks its second entry, and checks that the activity
 * reports RESULT_OK and that the action bar title switches to English.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;

import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.network.app4offer.BackendTestRule;
import com.tallavo.earn_app.reward.recharge.video.network.app4offer.RestService;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.SettingsFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Rule
    public BackendTestRule backend = new BackendTestRule();

    @Test
    public void birthDateChosenInSettingsIsStoredAndSentToTheServer() throws Exception {
        String me = backend.login("device-1");
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SettingsFragment settings = (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_main);

        settings.onDisplayPreferenceDialog(settings.findPreference("prefs_date_of_birth_key"));
        // Idling the main looper lets the fragment transaction that shows the dialog run; before
        // that, findFragmentByTag below would return null.
        shadowOf(Looper.getMainLooper()).idle();
        DatePreferenceDialog dialog = (DatePreferenceDialog) activity.getSupportFragmentManager()
                .findFragmentByTag(DatePreferenceDialog.class.getSimpleName());
        // The positive button is pressed without changing the picker, so whatever date it starts
        // on is saved; the test checks consistency, not a particular date.
        dialog.onClick(dialog.getDialog(), DialogInterface.BUTTON_POSITIVE);
        dialog.dismiss();
        // Idle again so the dismissal and the preference update run before the summary is read.
        shadowOf(Looper.getMainLooper()).idle();

        // The summary is the value compared with the server and the preferences below, so the
        // exact date format does not matter to this test.
        String stored = settings.findPreference("prefs_date_of_birth_key").getSummary().toString();
        assertFalse(stored.isEmpty());

        // the rest service the dialog started, run as the system would run it
        Intent intent = shadowOf(backend.app).getNextStartedService();
        // create() only runs the service's onCreate; the intent itself is handled by the
        // reflective call below.
        RestService service = Robolectric.buildIntentService(RestService.class, intent).create().get();
        // onHandleIntent is called directly and synchronously, with setAccessible letting the call
        // through whatever access the override has.
        Method handle = RestService.class.getDeclaredMethod("onHandleIntent", Intent.class);
        handle.setAccessible(true);
        handle.invoke(service, intent);
        // The server side may finish on another thread, so the test waits for the stored birthday
        // before asserting.
        backend.await(() -> stored.equals(backend.server.birthday(me)));

        assertEquals(stored, backend.server.birthday(me));
        // The empty default cannot equal the non-empty summary, so a missing preference fails
        // here.
        assertEquals(stored, PreferenceManager.getDefaultSharedPreferences(activity).getString("prefs_date_of_birth_key", ""));
    }

    @Test
    public void choosingEnglishShowsTheSettingsInEnglish() {
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        // The title is checked first to show that the screen starts in the app's default language
        // before the change.
        assertEquals("Настройки", controller.get().getSupportActionBar().getTitle());
        SettingsFragment settings = (SettingsFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.content_main);

        settings.onDisplayPreferenceDialog(settings.findPreference("app_language"));
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 1 of the language list is the English entry; the order comes from the
        // preference's entries.
        shadowOf(dialog.getListView()).performItemClick(1);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).getResultCode());
        assertEquals("Settings", controller.get().getSupportActionBar().getTitle());
    }
}
