package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.offers;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.tallavo.earn_app.reward.recharge.video.network.app4offer.BackendTestRule;
import com.tallavo.earn_app.reward.recharge.video.network.offer4app.DeviceInfo;
import com.tallavo.earn_app.reward.recharge.video.network.offer4app.OfferEmitter;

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
import servers.OffersServer;

@RunWith(RobolectricTestRunner.class)
public class OffersWallFragmentTest {

    @Rule
    public BackendTestRule backend = new BackendTestRule();

    private OffersServer offers;

    @After
    public void tearDown() {
        offers.stop();
        System.clearProperty("app.offers.url");
    }

    @Test
    public void tasksTabShowsTheOfferServersOffers() throws Exception {
        offers = new OffersServer().start();
        System.setProperty("app.offers.url", offers.url());
        offers.addOffer("Lucky Farm", "com.lucky.farm", 12f, 21, Collections.emptyList(),
                new OffersServer.GoalDef(1, "Install", 2, 12f));
        Realm.init(backend.app);
        OfferEmitter emitter = OfferEmitter.getInstance();
        emitter.setOffer4AppClient(backend.client());
        emitter.initOffersClient(new DeviceInfo(backend.app, "aid-1", false), "offers-key", "client-1", "android-1", "secret");

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new OffersWallFragment()).commitNow();
        backend.await(() -> texts(activity.getWindow().getDecorView()).contains("Lucky Farm"));

        assertTrue(texts(activity.getWindow().getDecorView()).contains("Lucky Farm"));
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return out;
    }
}
