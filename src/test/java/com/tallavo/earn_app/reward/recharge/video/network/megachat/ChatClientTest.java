/*
 * Drives ChatClient over REST and ChatSocketManager over the socket against a local ChatServer
 * seeded with two users and two rooms. REST calls are made blocking with blockingFirst. Socket
 * events are collected by Listener into thread-safe lists and counters that the tests poll through
 * await. join must come before any emitMessage: it builds the socket, waits for onConnect, logs a
 * user into a room and waits for the first user count. code turns a failed call into its HTTP
 * status, so the server's rules (401, 403, 404) can be asserted.
 */
package com.tallavo.earn_app.reward.recharge.video.network.megachat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.tallavo.earn_app.reward.recharge.video.dataModels.megachat.ChatLogin;
import com.tallavo.earn_app.reward.recharge.video.dataModels.megachat.ChatMessage;
import com.tallavo.earn_app.reward.recharge.video.dataModels.megachat.ChatUser;
import com.tallavo.earn_app.reward.recharge.video.dataModels.megachat.CountUsersInChat;
import com.tallavo.earn_app.reward.recharge.video.dataModels.megachat.MessageForSocket;
import com.tallavo.earn_app.reward.recharge.video.dataModels.megachat.UploadResult;
import com.tallavo.earn_app.reward.recharge.video.dataModels.spika.ErrorModel;
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils;
import com.tallavo.earn_app.reward.recharge.video.helpers.socketio.ChatSocketListener;
import com.tallavo.earn_app.reward.recharge.video.helpers.socketio.ChatSocketManager;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;
import servers.ChatServer;

@RunWith(RobolectricTestRunner.class)
public class ChatClientTest {

    private ChatServer server;
    private ChatClient client;
    private ChatSocketManager socket;
    private final Listener events = new Listener();

    @Before
    public void setUp() throws Exception {
        // With both the io and the main-thread schedulers replaced by trampoline, client
        // observables complete inside blockingFirst and their callbacks run on the test thread.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        server = new ChatServer().start();
        System.setProperty("app.chat.url", server.url());
        // Ann is added with false and Mod with true; the ban test depends on Mod alone being
        // allowed to ban.
        server.addUser("google-ann", "Ann", false);
        server.addUser("google-mod", "Mod", true);
        server.addRoom("common", "Common", 1, 0);
        // The paid room differs from common only in its last argument, 2f, and the paid-room check
        // at the end of deletingRulesAndErrors depends on it.
        server.addRoom("paid", "Paid", 1, 2f);
        // join asks this client for the socket url with the same type, 1.
        client = new ChatClient(1);
    }

    @After
    public void tearDown() {
        // The socket is only created by join, so it is still null for a test that never joins.
        if (socket != null) socket.closeAndDisconnectSocket();
        server.stop();
        System.clearProperty("app.chat.url");
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** Socket events reach the listener through the main looper. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // A last idle after the loop delivers callbacks posted during the final sleep, or anything
        // still queued when the loop stops after 250 rounds.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loginThenASentMessageComesBackOnTheSocketAndInThePage() throws Exception {
        ChatUser ann = client.login("google-ann", "key").blockingFirst();
        assertEquals("Ann", ann.getName());
        // A null cursor asks for the newest page, and before anything is sent that page is empty.
        assertTrue(client.getMessages("common", ann.getUserId(), null).blockingFirst().isEmpty());

        join(ann, "common");
        // "local-1" is the client-side id, and the echoed message must carry it back unchanged.
        socket.emitMessage("message", new Gson().toJson(new MessageForSocket("local-1", ann.getUserId(), "common", "hello", 1, null)));
        await(() -> !events.messages.isEmpty());

        ChatMessage echo = events.messages.get(0);
        assertEquals("local-1", echo.getLocalId());
        assertEquals("hello", echo.getText());
        // The echo's hash must equal Utils.md5 of its getStringToCheckHash string, so the client
        // can check it the same way.
        assertEquals(Utils.md5(echo.getStringToCheckHash()), echo.getHash());
        List<ChatMessage> page = client.getMessages("common", ann.getUserId(), null).blockingFirst();
        assertEquals(echo.getId(), page.get(0).getId());
        assertEquals("Ann", page.get(0).getUser().getName());
        // The count arrived during join; with only Ann in the room, the first entry is 1.
        assertEquals(1, events.count.get(0).getCount());
    }

    @Test
    public void messagesComeInPagesOfFiftyNewestFirst() throws Exception {
        ChatUser ann = client.login("google-ann", "key").blockingFirst();
        join(ann, "common");
        // 51 messages is one more than a page, so the history must split into 50 and 1.
        for (int i = 0; i < 51; i++) {
            socket.emitMessage("message", new Gson().toJson(new MessageForSocket("l" + i, ann.getUserId(), "common", "n" + i, 1, null)));
        }
        await(() -> events.messages.size() == 51);

        List<ChatMessage> first = client.getMessages("common", ann.getUserId(), null).blockingFirst();
        assertEquals(50, first.size());
        // Newest first: n50 heads the first page and its last entry, index 49, is n1; passing n1's
        // id as the cursor returns only the older n0.
        assertEquals("n50", first.get(0).getText());
        List<ChatMessage> older = client.getMessages("common", ann.getUserId(), first.get(49).getId()).blockingFirst();
        assertEquals(1, older.size());
        assertEquals("n0", older.get(0).getText());
    }

    @Test
    public void uploadedImageIsSentAsAPictureMessage() throws Exception {
        ChatUser ann = client.login("google-ann", "key").blockingFirst();
        File file = File.createTempFile("photo", ".jpg");
        Files.write(file.toPath(), new byte[]{1, 2, 3, 4});

        UploadResult result = client.uploadFile(file.getPath(), "image/jpeg", ann.getUserId()).blockingFirst();
        // The server must hold exactly the four bytes written to the temp file, under the id that
        // the upload returned.
        assertArrayEquals(new byte[]{1, 2, 3, 4}, server.upload(result.getId()).bytes);
        assertEquals(file.getName(), result.getName());

        join(ann, "common");
        // The message has type 2, empty text and the upload id; the echoed picture link is the
        // server url followed by "api/uploads/" and that id.
        socket.emitMessage("message", new Gson().toJson(new MessageForSocket("local-2", ann.getUserId(), "common", "", 2, result.getId(), null)));
        await(() -> !events.messages.isEmpty());
        assertEquals(server.url() + "api/uploads/" + result.getId(), events.messages.get(0).getPicture().getLink());
    }

    @Test
    public void moderatorBansTheAuthorWhoThenCannotLogIn() throws Exception {
        ChatUser ann = client.login("google-ann", "key").blockingFirst();
        ChatUser mod = client.login("google-mod", "key").blockingFirst();
        join(ann, "common");
        socket.emitMessage("message", new Gson().toJson(new MessageForSocket("local-3", ann.getUserId(), "common", "spam", 1, null)));
        await(() -> !events.messages.isEmpty());
        String spam = events.messages.get(0).getId();

        // Ann is not a moderator, so her ban attempt gets 403, and the room reports exactly one
        // moderator.
        assertEquals(403, code(() -> client.banUser(ann.getUserId(), spam).blockingFirst()));
        assertEquals(1, client.getModerators("common", ann.getUserId()).blockingFirst().size());
        client.banUser(mod.getUserId(), spam).blockingFirst();
        // A ban shows up on the socket twice: through onUserBanned with text containing Ann's id,
        // and as an info message of type 1002.
        await(() -> !events.bans.isEmpty() && !events.info.isEmpty());

        assertTrue(events.bans.get(0).contains(ann.getUserId()));
        assertEquals(1002, events.info.get(0).getType());
        assertTrue(server.isBanned(ann.getUserId()));
        // The ban is stored on the server, so Ann's next login is refused with 403.
        assertEquals(403, code(() -> client.login("google-ann", "key").blockingFirst()));
    }

    @Test
    public void deletingRulesAndErrors() throws Exception {
        ChatUser ann = client.login("google-ann", "key").blockingFirst();
        ChatUser mod = client.login("google-mod", "key").blockingFirst();
        join(ann, "common");
        socket.emitMessage("message", new Gson().toJson(new MessageForSocket("local-4", ann.getUserId(), "common", "one", 1, null)));
        await(() -> !events.messages.isEmpty());
        String id = events.messages.get(0).getId();

        // deleteMyMessage refuses Mod on Ann's message with 403, while deleteMessageInHour accepts
        // it. The socket then sends an updated list whose first entry is marked deleted,
        // getMessage answers 404, and the room's store is empty.
        assertEquals(403, code(() -> client.deleteMyMessage(mod.getUserId(), id).blockingFirst()));
        client.deleteMessageInHour(mod.getUserId(), id).blockingFirst();
        await(() -> !events.updated.isEmpty());
        assertTrue(events.updated.get(0).get(0).isDeleted());
        assertEquals(404, code(() -> client.getMessage(ann.getUserId(), id).blockingFirst()));
        assertTrue(server.messages("common").isEmpty());
        // An empty account id gets 401 rather than 403.
        assertEquals(401, code(() -> client.login("", "key").blockingFirst()));

        // a paid room takes the price of each message: Ann has nothing
        socket.emitMessage("login", new Gson().toJson(new ChatLogin(ann.getUserId(), "paid")));
        // The same socket, now logged into the paid room, sends the message; the server answers
        // with notEnoughMoneyError and stores nothing in that room.
        socket.emitMessage("message", new Gson().toJson(new MessageForSocket("local-5", ann.getUserId(), "paid", "hi", 1, null)));
        await(() -> events.noMoney > 0);
        assertTrue(server.messages("paid").isEmpty());
    }

    private void join(ChatUser user, String roomId) throws InterruptedException {
        // Each join builds a new manager and overwrites the field, so tearDown closes only the
        // last one.
        socket = new ChatSocketManager(client.getBaseUrlByType(1));
        socket.setListener(events);
        socket.connectToSocket();
        await(() -> events.connected > 0);
        socket.emitMessage("login", new Gson().toJson(new ChatLogin(user.getUserId(), roomId)));
        // The first user count marks the end of the room login, so messages sent afterwards are
        // not sent before the user is in the room.
        await(() -> !events.count.isEmpty());
    }

    private interface Call {
        void run() throws Exception;
    }

    /**
     * Returns the status of an HttpException that is thrown directly or is the cause of a wrapping
     * exception. Any other exception, or no exception at all, fails the test with AssertionError.
     */
    private static int code(Call call) {
        try {
            call.run();
        } catch (HttpException e) {
            return e.code();
        } catch (Exception e) {
            if (e.getCause() instanceof HttpException) return ((HttpException) e.getCause()).code();
            throw new AssertionError(e);
        }
        throw new AssertionError("no error");
    }

    private static class Listener implements ChatSocketListener {
        /**
         * The counters are volatile and the lists are CopyOnWriteArrayList, so await can read them
         * while socket callbacks write to them.
         */
        volatile int connected;
        volatile int noMoney;
        final List<ChatMessage> messages = new CopyOnWriteArrayList<>();
        final List<ChatMessage> info = new CopyOnWriteArrayList<>();
        final List<List<ChatMessage>> updated = new CopyOnWriteArrayList<>();
        final List<String> bans = new CopyOnWriteArrayList<>();
        final List<CountUsersInChat> count = new CopyOnWriteArrayList<>();

        @Override public void onConnect() { connected++; }
        @Override public void onSocketFailed(Object... error) { }
        @Override public void onMessageReceived(ChatMessage message) { messages.add(message); }
        @Override public void onMessagesUpdated(List<ChatMessage> list) { updated.add(list); }
        @Override public void onSocketError(ErrorModel errorModel) { }
        @Override public void onUserBanned(String message) { bans.add(message); }
        @Override public void onCount(CountUsersInChat c) { count.add(c); }
        @Override public void onReconnectAttempt() { }
        @Override public void onInfoMessage(ChatMessage message) { info.add(message); }
        @Override public void notEnoughMoneyError() { noMoney++; }
    }
}
