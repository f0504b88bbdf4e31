/*
 * Runs RestService actions end to end against BackendServer. Each test sends an action with
 * Utils.sendActionToRestService, and send() finds the matching started intent and runs
 * onHandleIntent on the test thread. The test then idles the main looper until this class's
 * EventBus subscribers have recorded enough entries in events. Registration happens before each
 * test and is removed after it. Entries keep arrival order, and tests index into them. Results are
 * also checked in Realm through RealmHelper and on the server's own state.
 */
package com.tallavo.earn_app.reward.recharge.video.network.app4offer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tallavo.earn_app.reward.recharge.video.dataModels.db.UserStatResponse;
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.Indicator;
import com.tallavo.earn_app.reward.recharge.video.helpers.Config;
import com.tallavo.earn_app.reward.recharge.video.helpers.RealmHelper;
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils;
import com.tallavo.earn_app.reward.recharge.video.helpers.busEvents.RestServiceEvent;
import com.tallavo.earn_app.reward.recharge.video.helpers.busEvents.SupportEvents;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import servers.ChatServer;

@RunWith(RobolectricTestRunner.class)
public class RestServiceTest {

    @Rule
    public BackendTestRule backend = new BackendTestRule();

    /**
     * Shared by all three subscribers. A single event may add one or two entries, so counts in
     * await depend on which events arrive.
     */
    private final List<Object> events = new ArrayList<>();

    @Subscribe
    public void onEvent(RestServiceEvent event) {
        events.add(event.getAction());
        // For a user-stat result, the friendship status follows the action as a second entry.
        if (event.getData() instanceof UserStatResponse)
            events.add(((UserStatResponse) event.getData()).getFriendshipStatus());
    }

    @Subscribe
    public void onEvent(Indicator indicator) {
        // Recorded as name=value, for example incoming_requests=1.
        events.add(indicator.getName() + "=" + indicator.getValue());
    }

    @Before
    public void register() {
        // Without registration on the default bus, no @Subscribe method receives posts.
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    /** What Utils.sendActionToRestService starts, run as the system would run the service. */
    private void send(String action, String... extras) {
        // The extras are the key/value pairs that the service reads from the intent.
        Utils.sendActionToRestService(backend.app, action, extras);
        Intent intent;
        // Logins and earlier sends may have started other services, so intents are skipped until
        // one carries this action.
        do {
            intent = shadowOf(backend.app).getNextStartedService();
        } while (!action.equals(intent.getAction()));
        assertEquals(RestService.class.getName(), intent.getComponent().getClassName());
        // get() gives the service instance, and onHandleIntent runs directly instead of through
        // the worker thread.
        Robolectric.buildIntentService(RestService.class, intent).create().get().onHandleIntent(intent);
    }

    @Test
    public void conversationsAreStoredAndAnnounced() throws Exception {
        String bob = backend.login("device-2");
        String me = backend.login("device-1");
        backend.client().sendFriendshipRequest(bob).blockingAwait();
        backend.onDevice("device-2");
        backend.client().confirmFriendship(me).blockingAwait();
        // The two users become friends, then the identity goes back to me for the service call.
        backend.onDevice("device-1");
        // a conversation is listed once something is written in it
        ChatServer chat = new ChatServer().start();
        backend.server.chat = chat;
        // The room id joins the two tokens, smaller first, with an underscore; for example, tokens
        // a1 and b2 give a1_b2.
        chat.say(chat.addUser("google-bob", "Bob", false).userId, bob.compareTo(me) < 0 ? bob + "_" + me : me + "_" + bob, "Привет!");
        chat.stop();

        send(RestService.ACTION_GET_CONVERSATIONS);
        // Waits for the first event only.
        backend.await(() -> !events.isEmpty());

        assertEquals(RestServiceEvent.Action.CONVERSATIONS_LOADED, events.get(0));
        // One conversation is stored in Realm after loading.
        assertEquals(1, RealmHelper.getConversations(backend.app).size());

        // the server answers a deletion with what is left: nothing
        send(RestService.ACTION_DELETE_CONVERSATION, RestService.ROOM_ID,
                RealmHelper.getConversations(backend.app).get(0).getRoomID());
        // The deletion adds the second event.
        backend.await(() -> events.size() == 2);
        assertEquals(0, RealmHelper.getConversations(backend.app).size());
        assertEquals(0, backend.client().getConversations().blockingFirst().size());
    }

    @Subscribe
    public void onEvent(SupportEvents event) {
        // Support events record only their action.
        events.add(event.getAction());
    }

    @Test
    public void helpCategoryOptionsAreStoredForTheirCategory() throws Exception {
        backend.login("device-1");

        // Asks for the options of category id 0.
        send(RestService.ACTION_GET_HELP_CATEGORY, RestService.KEY_ID, "0");
        backend.await(() -> !events.isEmpty());

        assertEquals(SupportEvents.Action.DATA_LOADED, events.get(0));
        // Options are stored per category id: two under 0 and none under 2.
        assertEquals(2, RealmHelper.getSupportOptions(backend.app, "0").size());
        assertEquals(0, RealmHelper.getSupportOptions(backend.app, "2").size());
    }

    @Test
    public void friendshipRequestUpdatesTheUserCard() throws Exception {
        String bob = backend.login("device-2");
        String me = backend.login("device-1");

        // The update action makes the service answer with the user stat, which adds two entries:
        // the action and the status.
        send(RestService.ACTION_SEND_FRIENDSHIP_REQUEST,
                RestService.KEY_PUBLIC_TOKEN, bob, RestService.KEY_UPDATE_ACTION, RestService.UPDATE_USER_STAT);
        backend.await(() -> !events.isEmpty());

        assertEquals(RestServiceEvent.Action.USER_STAT_LOADED, events.get(0));
        assertEquals("outgoing", events.get(1));
        // Bob's side of the same friendship reads incoming.
        assertEquals("incoming", backend.server.friendship(bob, me));

        // Cleared so that the count for the indicator request starts at zero.
        events.clear();
        backend.onDevice("device-2");
        send(RestService.ACTION_GET_INDICATORS);
        // Acting as bob, the test waits for four entries and expects the one pending request among
        // them.
        backend.await(() -> events.size() == 4);
        assertTrue(events.contains("incoming_requests=1"));
    }

    @Test
    public void birthdayChangesRunOutThenTheServiceReportsIt() throws Exception {
        String me = backend.login("device-1");
        // Four birthday changes are sent in order, one service run each.
        String[] dates = {"01-02-2000", "02-02-2000", "03-02-2000", "04-02-2000"};
        for (String date : dates)
            send(RestService.ACTION_SET_BIRTHDAY, RestService.DATA, date);
        // Each request posts exactly one event.
        backend.await(() -> events.size() == 4);

        assertEquals(RestServiceEvent.Action.DATA_LOADED, events.get(2));
        // The third change still succeeds and the fourth is refused.
        assertEquals(RestServiceEvent.Action.ERROR_SET_BIRTH_DATE, events.get(3));
        assertEquals("03-02-2000", backend.server.birthday(me));
        // The server and Config both keep the third date, so the refused change is not saved
        // anywhere.
        assertEquals("03-02-2000", Config.getBirthDate());
    }

    @Test
    public void aFailedRequestPostsError() throws Exception {
        backend.login("device-1");
        // With maintenance on, the service's request fails.
        backend.server.setMaintenance(true);

        send(RestService.ACTION_GET_CONVERSATIONS);
        backend.await(() -> !events.isEmpty());

        // The failure reaches subscribers as the generic ERROR action.
        assertEquals(RestServiceEvent.Action.ERROR, events.get(0));
    }
}
