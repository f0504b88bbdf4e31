/*
 * Exercises OfferEmitter against a local OffersServer, the BackendTestRule client and a Realm
 * store. setUp seeds the store with three custom rows and two providers. loadWall is the call
 * order the wall needs: reCreateCompositeOffers, subscribe to getCompositeOffers, loadOffers, then
 * wait for the first emitted list. The tests pin the exact row order of the merged wall and follow
 * one offer from its serve redirect through the active list, review, complaint and archive. They
 * also cover an unknown offer and a stopped server.
 */
package com.tallavo.earn_app.reward.recharge.video.network.offer4app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.tallavo.earn_app.reward.recharge.video.dataModels.db.CustomOfferCache;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.FakeOffer;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.OfferProvider;
import com.tallavo.earn_app.reward.recharge.video.dataModels.offer4app.Offer;
import com.tallavo.earn_app.reward.recharge.video.dataModels.offer4app.OfferComplain;
import com.tallavo.earn_app.reward.recharge.video.dataModels.offer4app.OfferPartner;
import com.tallavo.earn_app.reward.recharge.video.network.app4offer.BackendTestRule;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import io.realm.Realm;
import retrofit2.HttpException;
import servers.OffersServer;
import servers.OffersServer.GoalDef;

@RunWith(RobolectricTestRunner.class)
public class OfferEmitterTest {

    @Rule
    public BackendTestRule backend = new BackendTestRule();

    private OffersServer server;
    private OfferEmitter emitter;
    private int game;

    @Before
    public void setUp() throws Exception {
        server = new OffersServer().start();
        System.setProperty("app.offers.url", server.url());
        // The id is kept because the active, archive and server-side checks look the offer up by
        // it.
        game = server.addOffer("Game", "com.game", 10f, 21, Collections.emptyList(), new GoalDef(7, "Open", 10, 10f));
        // This offer's list holds only "ZZ", and the wall test expects it to be left out of the
        // wall.
        server.addOffer("Elsewhere", "com.far", 5f, 21, Collections.singletonList("ZZ"), new GoalDef(1, "Install", 2, 5f));
        Realm.init(backend.app);
        // Each table is cleared before inserting, so every test starts from the same five rows
        // whatever earlier tests stored.
        Realm.getDefaultInstance().executeTransaction(realm -> {
            realm.delete(CustomOfferCache.class);
            realm.delete(FakeOffer.class);
            realm.delete(OfferProvider.class);
            // Block and order place custom rows in the wall: 101 lands in the offers part, 102
            // among the providers and 103 among the fake offers.
            realm.copyToRealmOrUpdate(custom(101, "offers", 1));
            realm.copyToRealmOrUpdate(custom(102, "providers", 0));
            realm.copyToRealmOrUpdate(custom(103, "fake-offers", 0));
            realm.copyToRealmOrUpdate(provider("partnerX"));
            realm.copyToRealmOrUpdate(provider("offer4app"));
        });
        emitter = new OfferEmitter();
        emitter.setOffer4AppClient(backend.client());
        emitter.initOffersClient(new DeviceInfo(backend.app, "aid-1", false), "offers-key", "client-1", "android-1", "secret");
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("app.offers.url");
    }

    @Test
    public void wallJoinsServerOffersCustomRowsAndPartners() throws Exception {
        List<Offer> wall = loadWall();

        // Expected layout, index by index: 0 social, 1 custom 101, 2 Game, 3 header, 4 partnerX, 5
        // custom 102, 6 header, 7 custom 103. The offer4app provider gets no row of its own, so
        // the size is 8.
        assertEquals(Offer.TYPE_SOCIAL, wall.get(0).getType());
        assertEquals(101, wall.get(1).getId());
        assertEquals("Game", wall.get(2).getTitle());
        assertTrue(wall.stream().noneMatch(o -> "Elsewhere".equals(o.getTitle())));
        assertEquals(Offer.TYPE_HEADER, wall.get(3).getType());
        assertEquals("partnerX", ((OfferPartner) wall.get(4)).getName());
        assertEquals(102, wall.get(5).getId());
        assertEquals(Offer.TYPE_HEADER, wall.get(6).getType());
        assertEquals(103, wall.get(7).getId());
        assertEquals(8, wall.size());
    }

    @Test
    public void openedOfferIsActiveAndGoesToTheArchiveWhenItsGoalIsDone() throws Exception {
        Offer offer = loadWall().get(2);
        AtomicReference<String> location = new AtomicReference<>();
        emitter.makeServe(offer.getUrl()).subscribe(location::set);
        backend.await(() -> location.get() != null);
        // makeServe follows the serve url to its final location, a market link built from the
        // offer's bundle id.
        assertEquals("market://details?id=com.game", location.get());

        List<List<Offer>> active = new ArrayList<>();
        emitter.getActiveOffers().subscribe(active::add);
        // The result is asserted without await, so the list must already have been delivered when
        // loadActiveOffers returns.
        emitter.loadActiveOffers();
        assertEquals(game, active.get(0).get(0).getId());
        assertTrue(active.get(0).get(0).getStatus());

        emitter.setReviewed(game).blockingFirst();
        emitter.postComplain(game, new OfferComplain("no reward", "goal not counted")).blockingFirst();
        // The server marks the client's taken record of Game as reviewed, and it stores the
        // complaint's reason field as sent.
        assertTrue(server.taken("client-1", game).reviewed);
        assertEquals("no reward", server.complaints().get(0).get("reason").getAsString());

        // The 7 is the goal id given in Game's GoalDef; completing it moves the offer to the old
        // list, flagged as achieved.
        emitter.makeOfferOld(game, 7).blockingFirst();
        List<List<Offer>> old = new ArrayList<>();
        emitter.getOldOffers().subscribe(old::add);
        emitter.loadOldOffers();
        assertEquals(game, old.get(0).get(0).getId());
        assertTrue(old.get(0).get(0).isAchieved());
        // a taken offer leaves the wall
        assertTrue(loadWall().stream().noneMatch(o -> "Game".equals(o.getTitle())));
    }

    @Test
    public void redirectOfAnUnknownOfferFails() throws Exception {
        AtomicReference<Throwable> error = new AtomicReference<>();
        emitter.makeServe("serve/999?client_id=client-1").subscribe(l -> {}, error::set);
        backend.await(() -> error.get() != null);
        assertEquals(404, ((HttpException) error.get()).code());
        // A failed redirect must leave no taken record for the client.
        assertNull(server.taken("client-1", 999));
    }

    @Test
    public void wallIsBuiltFromLocalRowsWhenTheServerIsDown() throws Exception {
        // With the server stopped, the wall still loads: Game is missing, but custom row 101 keeps
        // index 1.
        server.stop();
        List<Offer> wall = loadWall();
        assertTrue(wall.stream().noneMatch(o -> "Game".equals(o.getTitle())));
        assertEquals(101, wall.get(1).getId());
        assertFalse(wall.isEmpty());
    }

    private List<Offer> loadWall() throws InterruptedException {
        emitter.reCreateCompositeOffers();
        List<List<Offer>> walls = new ArrayList<>();
        emitter.getCompositeOffers().subscribe(walls::add);
        emitter.loadOffers();
        // Only the first emitted wall is returned; backend.await returns when a list arrives or
        // when its own wait ends.
        backend.await(() -> !walls.isEmpty());
        assertNotNull(walls.get(0));
        return walls.get(0);
    }

    private static CustomOfferCache custom(int id, String block, int order) {
        CustomOfferCache c = new CustomOfferCache();
        c.setOfferId(id);
        c.setBlock(block);
        c.setOrder(order);
        c.setType(Offer.TYPE_CUSTOM);
        c.setBundleId("com.custom" + id);
        return c;
    }

    private static OfferProvider provider(String name) {
        OfferProvider p = new OfferProvider();
        p.setName(name);
        p.setSupported(true);
        p.setStringIcon("icon-" + name);
        return p;
    }
}
