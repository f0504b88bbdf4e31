/*
 * Checks the offers wall against an in-process offers server, and in one test also a geocoder
 * server; the app learns their URLs through system properties. Each test starts the servers it
 * needs, sets the properties and builds an activity. It then polls texts, which gathers the
 * visible text of a view tree, until the expected offer title shows. tearDown stops the servers
 * and clears both properties after every test, so no URL carries into the next test in the same
 * JVM.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.offers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.dataModels.offer4app.Offer;
import com.tallavo.earn_app.reward.recharge.video.helpers.Config;
import com.tallavo.earn_app.reward.recharge.video.network.app4offer.BackendTestRule;
import com.tallavo.earn_app.reward.recharge.video.network.offer4app.DeviceInfo;
import com.tallavo.earn_app.reward.recharge.video.network.offer4app.OfferEmitter;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.activity.main.MainActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.realm.Realm;
import servers.GeocoderServer;
import servers.OffersServer;

@RunWith(RobolectricTestRunner.class)
public class OffersWallFragmentTest {

    @Rule
    public BackendTestRule backend = new BackendTestRule();

    /**
     * Assigned by each test; tearDown stops it without a null check.
     */
    private OffersServer offers;
    /**
     * Only the location test starts it, hence the null check in tearDown.
     */
    private GeocoderServer geocoder;

    @After
    public void tearDown() {
        offers.stop();
        if (geocoder != null) geocoder.stop();
        System.clearProperty("app.offers.url");
        System.clearProperty("app.geocoder.url");
    }

    @Test
    public void tasksTabShowsTheOfferServersOffers() throws Exception {
        offers = new OffersServer().start();
        System.setProperty("app.offers.url", offers.url());
        offers.addOffer("Lucky Farm", "com.lucky.farm", 12f, 21, Collections.emptyList(),
                new OffersServer.GoalDef(1, "Install", 2, 12f));
        // Realm is initialised before the emitter is used, and the emitter is given the rule's
        // client and the device data directly, because the host here is a bare AppCompatActivity
        // rather than MainActivity.
        Realm.init(backend.app);
        OfferEmitter emitter = OfferEmitter.getInstance();
        emitter.setOffer4AppClient(backend.client());
        emitter.initOffersClient(new DeviceInfo(backend.app, "aid-1", false), "offers-key", "client-1", "android-1", "secret");

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its view exists when the wait starts.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new OffersWallFragment()).commitNow();
        backend.await(() -> texts(activity.getWindow().getDecorView()).contains("Lucky Farm"));

        assertTrue(texts(activity.getWindow().getDecorView()).contains("Lucky Farm"));
    }

    @Test
    public void theWallShowsTheOffersOfTheCountryTheDeviceIsLocatedIn() throws Exception {
        offers = new OffersServer().start();
        System.setProperty("app.offers.url", offers.url());
        geocoder = new GeocoderServer().start().addCountry("RU", 41, 82, 19, 180).addCountry("DE", 47, 55, 6, 15);
        System.setProperty("app.geocoder.url", geocoder.url());
        offers.addOffer("Russian Farm", "com.ru.farm", 12f, 21, Collections.singletonList("RU"), new OffersServer.GoalDef(1, "Install", 2, 12f));
        offers.addOffer("German Farm", "com.de.farm", 12f, 21, Collections.singletonList("DE"), new OffersServer.GoalDef(1, "Install", 2, 12f));
        // Permissions and an enabled GPS provider are set before the activity starts, while the
        // location itself is simulated only after setup.
        shadowOf(backend.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = backend.app.getSystemService(LocationManager.class);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The promo-code test sets only the intro flag and lands on the promo-code screen; the
        // wall tests set both flags.
        Config.setIntroViewed(true);
        Config.setRefCodeAlreadySent(true);

        MainActivity inMoscow = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(locations).simulateLocation(location(55.75, 37.62));
        // Both assertions matter: the other country's offer must stay hidden, and the local one
        // must appear.
        backend.await(() -> texts(inMoscow.getWindow().getDecorView()).contains("Russian Farm"));
        assertTrue(texts(inMoscow.getWindow().getDecorView()).contains("Russian Farm"));
        assertFalse(texts(inMoscow.getWindow().getDecorView()).contains("German Farm"));

        // две недели спустя код страны устарел, устройство уже в Германии
        Config.setCountryCodeExpiredDate(0);
        // A fresh activity runs start-up again with the expired code, and again the new location
        // is simulated after its setup.
        MainActivity inBerlin = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(locations).simulateLocation(location(52.52, 13.40));
        backend.await(() -> texts(inBerlin.getWindow().getDecorView()).contains("German Farm"));

        assertTrue(texts(inBerlin.getWindow().getDecorView()).contains("German Farm"));
        assertFalse(texts(inBerlin.getWindow().getDecorView()).contains("Russian Farm"));
    }

    @Test
    public void aHideAfterClickOfferLeavesTheWallOnceTapped() throws Exception {
        offers = new OffersServer().start();
        System.setProperty("app.offers.url", offers.url());
        // The last argument is set for this custom offer, and the test then expects the offer to
        // be gone after one tap.
        backend.server.addCustomOffer("offers", Offer.TYPE_CUSTOM, "com.once.only", "Откройте один раз", 3, 1, true);
        Config.setIntroViewed(true);
        Config.setRefCodeAlreadySent(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        backend.await(() -> texts(activity.getWindow().getDecorView()).contains("Откройте один раз"));
        RecyclerView wall = activity.findViewById(R.id.offers_recycler_view);
        // Only the laid-out rows are searched, and the row showing the title is clicked.
        for (int i = 0; i < wall.getChildCount(); i++)
            if (texts(wall.getChildAt(i)).contains("Откройте один раз")) wall.getChildAt(i).performClick();
        // getNextStartedActivity returns the oldest started intent not yet consumed, so this reads
        // the intent started by the tap.
        assertEquals("market://details?id=com.once.only", shadowOf(backend.app).getNextStartedActivity().getDataString());

        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waiting for the absence alone would pass before the wall had loaded, so the wait is for
        // another text of the wall, and the absence is checked afterwards.
        backend.await(() -> texts(again.getWindow().getDecorView()).contains("Установите и откройте"));
        assertFalse(texts(again.getWindow().getDecorView()).contains("Откройте один раз"));
    }

    private static Location location(double lat, double lon) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        // The location is stamped with the current time rather than left at zero.
        l.setTime(System.currentTimeMillis());
        return l;
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // isShown requires the view and all its ancestors to be visible and attached. Text inside
        // a hidden parent is therefore left out, even though the recursion still visits it.
        if (view instanceof TextView && view.isShown()) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return out;
    }
}
