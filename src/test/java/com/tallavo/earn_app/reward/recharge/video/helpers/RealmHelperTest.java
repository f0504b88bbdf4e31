/*
 * Robolectric tests of RealmHelper's writes and queries on the app's Realm: the user cache,
 * friends and their counters, chat rooms, chat messages, transactions and the affiliate row. setUp
 * logs a user in from USER_JSON, so each test starts with that user row and successes at 1.
 * Several writes complete through the main looper, so tests call idle before checking; live
 * RealmResults and change listeners taken before a write show how often and in what form the data
 * changed.
 */
package com.tallavo.earn_app.reward.recharge.video.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.gson.Gson;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.Affiliate;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.Friend;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.MyTransaction;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.User;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.UserCache;
import com.tallavo.earn_app.reward.recharge.video.dataModels.megachat.ChatMessage;
import com.tallavo.earn_app.reward.recharge.video.dataModels.megachat.Room;
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.FriendsCount;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

@RunWith(RobolectricTestRunner.class)
public class RealmHelperTest {

    /**
     * The token tok1, the balance 10.5 and incoming_requests 2 are what later asserts check;
     * replacing "10.5" in the string gives a second login with another balance.
     */
    private static final String USER_JSON = "{\"id\":\"u1\",\"public_token\":\"tok1\",\"name\":\"Test\",\"balance\":10.5,"
            + "\"holded_balance\":0,\"keys\":3,\"incoming_requests\":2,\"badges\":[4,2],\"fortune_wheel\":true}";

    private final Gson gson = new Gson();
    private Context context;
    /**
     * Counts success callbacks over the whole test; setUp's login makes it 1 before any test body
     * runs.
     */
    private int successes;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        login(USER_JSON);
    }

    /**
     * Parses the JSON with Gson, stores it through updateUserCache and idles, so the success
     * callback has run by the time login returns.
     */
    private void login(String json) {
        RealmHelper.updateUserCache(context, gson.fromJson(json, User.class), () -> successes++);
        idle();
    }

    /**
     * Runs everything queued on the main looper; the tests call it wherever a write's result or
     * callback is awaited.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Friend friend(String token, String type) {
        // Picture "pic" and a null last argument; the name is derived from the token, so "a" gives
        // "name a".
        return new Friend("name " + token, "pic", token, type, null);
    }

    @Test
    public void loginStoresUserAndReloginUpdatesTheSameRow() {
        UserCache user = RealmHelper.getUser(context);
        assertEquals("tok1", user.getPublic_token());
        assertEquals(10.5f, user.getBalance(), 0.001f);
        assertEquals(Arrays.asList(4, 2), user.getBadges());
        // One success so far, from setUp.
        assertEquals(1, successes);

        List<UserCache> seen = new ArrayList<>();
        RealmChangeListener<UserCache> listener = seen::add;
        user.addChangeListener(listener);
        login(USER_JSON.replace("10.5", "20"));

        // A second login updates the same row: the same object comes back, its balance is now 20,
        // and the listener saw exactly one change.
        assertSame(user, RealmHelper.getUser(context));
        assertEquals(20f, user.getBalance(), 0.001f);
        assertEquals(1, seen.size());
    }

    @Test
    public void acceptingAllRequestsMovesThemToFriendsAndCounters() {
        // The fourth argument true appends to the stored incoming friends; the next test shows
        // that false replaces them.
        RealmHelper.updateFriends(context, "incoming", Arrays.asList(friend("a", "incoming"), friend("b", "incoming")), true, null);
        RealmHelper.saveFriendsCount(context, new FriendsCount("incoming", 2));
        RealmHelper.saveFriendsCount(context, new FriendsCount("confirmed", 5));
        RealmResults<Friend> confirmed = RealmHelper.friendsQuery(context).equalTo("type", "confirmed").findAll();
        int[] changes = {0};
        // Counts change notifications on the live, still empty list of confirmed friends.
        confirmed.addChangeListener(r -> changes[0]++);
        assertTrue(confirmed.isEmpty());

        RealmHelper.acceptAllRequests(context);
        idle();

        assertEquals(2, confirmed.size());
        // Worked numbers: both incoming friends become confirmed, the confirmed counter goes from
        // 5 to 5 + 2 = 7, the incoming ones and the user's incoming_requests (2 in USER_JSON) drop
        // to 0, and the listener fires once for the whole move.
        assertEquals(1, changes[0]);
        assertEquals(0, RealmHelper.friendsQuery(context).equalTo("type", "incoming").count());
        assertEquals(7, RealmHelper.getInstance(context).where(FriendsCount.class)
                .equalTo("type", "confirmed").findFirst().getCount());
        assertEquals(0, RealmHelper.getUser(context).getIncomingRequests());
    }

    @Test
    public void friendsPagesAppendInOrderAndReloadReplaces() {
        RealmHelper.updateFriends(context, "incoming", Arrays.asList(friend("a", "incoming"), friend("b", "incoming")), true, null);
        RealmHelper.updateFriends(context, "incoming", Arrays.asList(friend("c", "incoming")), true, null);
        RealmResults<Friend> incoming = RealmHelper.friendsQuery(context).equalTo("type", "incoming")
                .sort("savingTime", io.realm.Sort.ASCENDING).findAll();
        // Sorted by savingTime ascending, the two pages read a, b, c, the order they were saved
        // in.
        assertEquals("abc", incoming.get(0).getPublicToken() + incoming.get(1).getPublicToken() + incoming.get(2).getPublicToken());

        // With false the page replaces the stored incoming friends, so only d remains.
        RealmHelper.updateFriends(context, "incoming", Arrays.asList(friend("d", "incoming")), false, null);
        assertEquals(1, incoming.size());
        assertEquals("d", incoming.get(0).getPublicToken());

        // The live result empties without any idle, and the user's incoming count is cleared too.
        RealmHelper.deleteAllRequests(context);
        assertTrue(incoming.isEmpty());
        assertEquals(0, RealmHelper.getUser(context).getIncomingRequests());
    }

    @Test
    public void roomsAreReplacedAndOldRowsBecomeInvalid() {
        List<Room> first = Arrays.asList(gson.fromJson("{\"id\":\"r1\",\"name\":\"One\"}", Room.class),
                gson.fromJson("{\"id\":\"r2\",\"name\":\"Two\"}", Room.class));
        RealmHelper.updateRooms(context, first, () -> successes++);
        RealmResults<Room> rooms = RealmHelper.getAllObjectsAsync(context, Room.class);
        Room old = rooms.get(0);

        RealmHelper.updateRooms(context, Arrays.asList(gson.fromJson("{\"id\":\"r3\",\"name\":\"Three\"}", Room.class)),
                () -> successes++);
        // Before idle successes is still the 1 from setUp, so neither updateRooms callback has run
        // yet; after idle it is 3, one per call.
        assertEquals(1, successes);
        idle();

        assertEquals(3, successes);
        assertEquals(1, rooms.size());
        assertEquals("r3", rooms.get(0).getId());
        // The row read from the first list is no longer valid once the second list has replaced
        // it.
        assertFalse(old.isValid());
    }

    @Test
    public void echoOfSentMessageReplacesLocalCopy() {
        ChatMessage local = new ChatMessage("local1", "u1", "room", 1, 1, "hi", 200, null);
        ChatMessage info = new ChatMessage("info", "u2", "room", 1000, 0, "joined", 100, null);
        RealmHelper.addChatMessages(context, Arrays.asList(local, info), null);
        RealmResults<ChatMessage> shown = RealmHelper.getSupportedChatMessages(context);
        // Of the two stored messages only one counts as supported, so the query shows one.
        assertEquals(1, shown.size());

        // The echo carries a server id and, as localId, the id of the local message.
        ChatMessage echo = gson.fromJson("{\"id\":\"srv1\",\"localId\":\"local1\",\"userId\":\"u1\",\"type\":1,\"createdAt\":200}",
                ChatMessage.class);
        RealmHelper.updateMessage(context, echo, null);
        // Addresses the message by its new server id, since the echo has already taken over the
        // row.
        RealmHelper.makeMessageNoProgress(context, "srv1", null);

        assertEquals(1, shown.size());
        assertEquals("srv1", shown.get(0).getId());
        assertFalse(shown.get(0).isProgress());
        // Only the message with userId u1 counts as the user's own.
        assertEquals(1, RealmHelper.getSupportedChatMessagesForMe(context, "u1").size());
    }

    @Test
    public void transactionsOfOneUserNewestFirst() {
        List<MyTransaction> list = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            // Worked numbers: ids 1, 2, 3 with amounts 1, -1, 1 and updated_at 10, 20, 30.
            MyTransaction t = gson.fromJson("{\"id\":" + i + ",\"amount\":" + (i == 2 ? -1 : 1) + ",\"updated_at\":" + i * 10 + "}",
                    MyTransaction.class);
            // Only ids 1 and 2 belong to tok1.
            t.setPublicToken(i == 3 ? "other" : "tok1");
            list.add(t);
        }
        RealmHelper.updateUserTransactions(context, list, null);

        RealmResults<MyTransaction> mine = RealmHelper.getTransactionsSortedForUser(context, "tok1");
        assertEquals(2, mine.size());
        // Newest first: id 2 (updated_at 20) comes before id 1 (10), and its negative amount makes
        // it a debit.
        assertEquals(2, mine.get(0).getId());
        assertTrue(mine.get(0).isDebit());
        // id 1 has no payload in its JSON; the check accepts either a null payload or an offer id
        // of -1.
        assertEquals(-1, mine.get(1).getPayload() == null ? -1 : mine.get(1).getPayload().getOfferId());
    }

    @Test
    public void affiliateRequestedBeforeItIsLoadedFillsInLater() {
        Affiliate waiting = RealmHelper.getAffiliateAsync(context);
        // Asked for before any affiliate exists: the returned object is not yet valid, and the
        // synchronous getter gives null.
        assertFalse(waiting.isValid());
        assertNull(RealmHelper.getAffiliate(context));
        List<Affiliate> seen = new ArrayList<>();
        waiting.addChangeListener(a -> seen.add((Affiliate) a));

        RealmHelper.updateAffiliate(context, gson.fromJson("{\"code\":\"ABC\",\"payout\":5}", Affiliate.class));
        idle();

        // After the write and idle the same object has become valid, holds code ABC, is what
        // getAffiliate now returns, and its listener fired once.
        assertTrue(waiting.isValid());
        assertEquals("ABC", waiting.getCode());
        assertSame(waiting, RealmHelper.getAffiliate(context));
        assertEquals(1, seen.size());
    }
}
