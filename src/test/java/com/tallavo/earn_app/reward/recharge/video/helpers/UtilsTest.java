/*
 * Robolectric tests of the app's helper classes, each starting from the same Config.init then
 * Utils.init setup that the app's start performs. One test checks that a REST action becomes a
 * service intent with paired extras. Another checks that a stored server-time difference shifts
 * Utils.getRightTime and the checks built on it. A third checks that a language saved through
 * LocaleHelper reaches wrapped contexts and the request header. The last checks that
 * ChatTools.handleBan picks its text from the ban length, the reason or a fallback.
 */
package com.tallavo.earn_app.reward.recharge.video.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.preference.PreferenceManager;

import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.network.app4offer.RestService;
import com.tallavo.earn_app.reward.recharge.video.network.appTracker.AppTrackerService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    private Application app;

    @Before
    public void start() {
        // Robolectric gives each test a fresh Application, so Config and Utils are bound to it
        // again before every test.
        app = RuntimeEnvironment.getApplication();
        // as MyApp.onCreate does
        Config.init(app);
        // The two classes are what later service intents are addressed to. RestClientTest flips
        // the false flag to true to get sample answers without contacting the server.
        Utils.init(app, false, RestService.class, AppTrackerService.class);
    }

    @Test
    public void actionGoesToTheRestServiceGivenToInit() {
        // UserStatViewModel's friendship menu: action plus two key/value pairs
        Utils.sendActionToRestService(app, "com.peltelin.easymoneycore.io_package.Const.Service.ACTION_DELETE_FRIENDSHIP_REQUEST",
                "KEY_PUBLIC_TOKEN", "t", "KEY_UPDATE_ACTION", "USER_STAT", "DANGLING");
        // Robolectric records started services instead of running them, so the intent can be read
        // back here.
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(RestService.class.getName(), intent.getComponent().getClassName());
        assertEquals("com.peltelin.easymoneycore.io_package.Const.Service.ACTION_DELETE_FRIENDSHIP_REQUEST", intent.getAction());
        assertEquals("t", intent.getStringExtra("KEY_PUBLIC_TOKEN"));
        assertEquals("USER_STAT", intent.getStringExtra("KEY_UPDATE_ACTION"));
        // Extras after the action are taken as key/value pairs: five strings give two pairs, and
        // the trailing key without a value adds no extra.
        assertFalse(intent.hasExtra("DANGLING"));
    }

    @Test
    public void serverClockAheadMovesTheAppClock() {
        // AuthViewModel.finishAuth: server time in seconds, difference kept in ms
        long serverTime = Utils.getUtcTimeInSecond() + 2 * 86400;
        // Example: serverTime is now plus 172,800 s, so the stored difference is 172,800 × 1000 =
        // 172,800,000 ms.
        Config.setDiffWithServer((serverTime - Utils.getUtcTimeInSecond()) * 1000);

        // getRightTime is the device time plus the stored difference. The 2000 ms tolerance covers
        // whole-second truncation and the time elapsed between the calls.
        assertEquals(2 * 86400000L, Utils.getRightTime() - System.currentTimeMillis(), 2000);
        // the birthday check compares the server's day
        String serverDay = new SimpleDateFormat("dd-MM", Locale.getDefault()).format(new Date(serverTime * 1000));
        // Two days ahead can fall in the next month, which is why the whole dd-MM of the server
        // day is compared.
        assertEquals(serverDay, Utils.getDateFromMilliSec(Utils.getRightTime(), "dd-MM"));
        // a country code saved until one day from now (device clock) has expired on the server's clock
        Config.setCountryCodeExpiredDate(System.currentTimeMillis() + 86400000L);
        // An expiry at device time plus one day is earlier than the corrected time, which is
        // device time plus two days.
        assertTrue(Utils.getRightTime() > Config.getCountryCodeExpiredDate());
    }

    @Test
    public void languageChosenInSettingsWrapsContextsAndHeader() {
        // With no language saved yet, the header falls back to the preference default.
        assertEquals("ru", LocaleHelper.getLocaleHeader(app)); // pref_global default

        // SettingsFragment on an app_language change
        Utils.setApplicationContext(LocaleHelper.setLocale(app, "en"));
        // setLocale saves the choice under app_language in the default shared preferences.
        assertEquals("en", PreferenceManager.getDefaultSharedPreferences(app).getString("app_language", null));
        // It also returns a context whose configuration carries the chosen locale, and Utils hands
        // that context out afterwards.
        assertEquals("en", Utils.getApplicationContext().getResources().getConfiguration().getLocales().get(0).getLanguage());

        // next start: MyApp/activities attachBaseContext, RestClient's Accept-Language
        Context wrapped = LocaleHelper.onAttach(app.getBaseContext());
        // onAttach reads the saved preference again, so a base context built later also gets
        // English.
        assertEquals("en", wrapped.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("en", LocaleHelper.getLocaleHeader(app));
        assertEquals("en", LocaleHelper.getLocale(app).getLanguage());
    }

    @Test
    public void banTextFollowsTheBanLength() {
        // A ban of 0 days gives the forever text. Results are compared by toString because
        // fromHtml returns styled text.
        assertEquals(Utils.fromHtml(R.string.user_banned_in_chat_forever).toString(),
                ChatTools.handleBan("{\"data\":{\"userId\":\"u1\",\"days\":0}}").toString());
        // For 3 days, the plural form of day for 3 is formatted into the for-%s string before
        // being passed through fromHtml.
        assertEquals(Utils.fromHtml(Utils.format(R.string.user_banned_in_chat_for_s, Utils.getPluralString(R.plurals.day, 3))).toString(),
                ChatTools.handleBan("{\"data\":{\"userId\":\"u1\",\"days\":3}}").toString());
        // JSON without a data object but with a reason yields text containing that reason.
        assertTrue(ChatTools.handleBan("{\"message\":\"x\",\"reason\":\"spam\"}").toString().contains("spam"));
        // Input that cannot be parsed falls back to the plain banned text.
        assertEquals(Utils.getString(R.string.user_banned), ChatTools.handleBan("not json").toString());
    }
}
