/*
 * Owns one socket.io connection to baseUrl for the chat. connectToSocket creates the socket and
 * registers a handler per event; the handler parses the first argument with Gson where a model is
 * expected and posts the result through deliver to the main thread. deliver reads the current
 * listener only when the post runs. closeAndDisconnectSocket removes all handlers and drops the
 * socket, so a later connectToSocket starts a new one, and emitMessage sends nothing while no
 * socket exists.
 */
package com.tallavo.earn_app.reward.recharge.video.helpers.socketio;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tallavo.earn_app.reward.recharge.video.dataModels.megachat.ChatMessage;
import com.tallavo.earn_app.reward.recharge.video.dataModels.megachat.CountUsersInChat;
import com.tallavo.earn_app.reward.recharge.video.dataModels.spika.ErrorModel;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.URISyntaxException;
import java.util.List;

import io.socket.client.IO;
import io.socket.client.Socket;

/**
 * Сокет чата (socket.io). Входящие события разбираются и передаются слушателю в главном потоке;
 * без слушателя они пропадают.
 */
public class ChatSocketManager {
    /**
     * Names of server events that connectToSocket subscribes to; emitMessage accepts any event
     * name.
     */
    public static final String EVENT_MESSAGE = "message";
    public static final String EVENT_MESSAGES_UPDATED = "messages_updated";
    public static final String EVENT_BAN = "ban";
    public static final String EVENT_COUNT = "count";
    public static final String EVENT_INFO = "info";
    public static final String EVENT_NOT_ENOUGH_MONEY = "not_enough_money";
    public static final String EVENT_SERVER_ERROR = "server_error";

    private final String baseUrl;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();
    /**
     * volatile so that a listener set from any thread is seen by the main-thread read in deliver.
     */
    private volatile ChatSocketListener listener;
    private Socket socket;

    public ChatSocketManager(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setListener(ChatSocketListener listener) {
        this.listener = listener;
    }

    public void connectToSocket() {
        // A second call while a socket exists does nothing, so handlers are never registered
        // twice.
        if (socket != null)
            return;
        IO.Options options = new IO.Options();
        // forceNew makes socket.io build a fresh Manager instead of reusing one cached for the
        // same URL. reconnection lets it retry after a drop, which fires EVENT_RECONNECT_ATTEMPT.
        options.forceNew = true;
        options.reconnection = true;
        try {
            socket = IO.socket(baseUrl, options);
        } catch (URISyntaxException e) {
            // A malformed baseUrl is reported through onSocketFailed and leaves socket null, so
            // connectToSocket can be called again.
            deliver(l -> l.onSocketFailed(e));
            return;
        }
        socket.on(Socket.EVENT_CONNECT, args -> deliver(ChatSocketListener::onConnect));
        socket.on(Socket.EVENT_CONNECT_ERROR, args -> deliver(l -> l.onSocketFailed(args)));
        socket.on(Socket.EVENT_CONNECT_TIMEOUT, args -> deliver(l -> l.onSocketFailed(args)));
        socket.on(Socket.EVENT_RECONNECT_ATTEMPT, args -> deliver(ChatSocketListener::onReconnectAttempt));
        // Transport errors arrive as raw objects and are wrapped in an ErrorModel with 0 and the
        // argument's text. With no argument, first returns null and String.valueOf turns it into
        // the text "null".
        socket.on(Socket.EVENT_ERROR, args -> deliver(l -> l.onSocketError(new ErrorModel(0, String.valueOf(first(args))))));
        socket.on(EVENT_SERVER_ERROR, args -> {
            // Parsing runs on the socket's thread before posting, so listeners receive ready
            // models. A malformed payload makes Gson throw here, and nothing is delivered.
            ErrorModel error = gson.fromJson(String.valueOf(first(args)), ErrorModel.class);
            deliver(l -> l.onSocketError(error));
        });
        socket.on(EVENT_MESSAGE, args -> {
            ChatMessage message = gson.fromJson(String.valueOf(first(args)), ChatMessage.class);
            deliver(l -> l.onMessageReceived(message));
        });
        socket.on(EVENT_INFO, args -> {
            ChatMessage message = gson.fromJson(String.valueOf(first(args)), ChatMessage.class);
            deliver(l -> l.onInfoMessage(message));
        });
        socket.on(EVENT_MESSAGES_UPDATED, args -> {
            List<ChatMessage> messages = gson.fromJson(String.valueOf(first(args)),
                    new TypeToken<List<ChatMessage>>() {}.getType());
            deliver(l -> l.onMessagesUpdated(messages));
        });
        socket.on(EVENT_BAN, args -> {
            // The ban payload is passed on unparsed.
            String json = String.valueOf(first(args));
            deliver(l -> l.onUserBanned(json));
        });
        socket.on(EVENT_COUNT, args -> {
            CountUsersInChat count = gson.fromJson(String.valueOf(first(args)), CountUsersInChat.class);
            deliver(l -> l.onCount(count));
        });
        socket.on(EVENT_NOT_ENOUGH_MONEY, args -> deliver(ChatSocketListener::notEnoughMoneyError));
        socket.connect();
    }

    public void closeAndDisconnectSocket() {
        if (socket == null)
            return;
        // off() removes every handler first, so this socket posts nothing more; posts already
        // queued on the main thread still reach the listener.
        socket.off();
        socket.disconnect();
        socket.close();
        // Nulling the field lets connectToSocket build a new socket and makes emitMessage a no-op
        // until then.
        socket = null;
    }

    /**
     * json уходит объектом; до подключения socket.io копит отправленное и отдаёт после connect.
     */
    public void emitMessage(String event, String json) {
        if (socket == null)
            return;
        try {
            // A string that parses as a JSON object is sent as an object. Anything else, such as a
            // JSON array or plain text, makes the JSONObject constructor throw and is sent as the
            // raw string.
            socket.emit(event, new JSONObject(json));
        } catch (JSONException e) {
            socket.emit(event, json);
        }
    }

    private static Object first(Object[] args) {
        // socket.io may fire an event with no arguments; null is returned then instead of an index
        // error.
        return args.length > 0 ? args[0] : null;
    }

    private interface Event {
        void call(ChatSocketListener listener);
    }

    private void deliver(Event event) {
        // The listener is read when the post runs, not when the event arrives. An event queued
        // before setListener(null) is therefore dropped, and one queued before a new listener is
        // set goes to the new one.
        mainHandler.post(() -> {
            ChatSocketListener l = listener;
            if (l != null)
                event.call(l);
        });
    }
}
