/*
 * Handles FCM callbacks. A new token is saved to Config. Each message first goes whole to
 * PushHandler and may then become a notification. The text comes from the notification part when
 * there is one, otherwise from the title and body data keys, while type and payload always come
 * from data. Tapping the notification opens the activity class registered through init; if init
 * has not run, nothing is shown.
 */
package com.tallavo.earn_app.reward.recharge.video.network.firebase;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.helpers.Config;
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils;

import java.util.Map;

/**
 * Пуши FCM: данные применяет PushHandler, а текст показывается уведомлением, которое открывает
 * активити из init() с fragmentTag (тип пуша) и payload.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = MyFirebaseMessagingService.class.getSimpleName();
    public static final String CHANNEL_COMMON = "common_app_channel";
    public static final String CHANNEL_SOCIAL = "social_channel";
    public static final String CHANNEL_GAMES = "games_channel";

    /**
     * Static, so the service instance the system creates can see the class registered at startup;
     * it is null until init is called.
     */
    private static Class<? extends Activity> activityClass;

    public static void init(Class<? extends Activity> activity) {
        activityClass = activity;
    }

    @Override
    public void onNewToken(String token) {
        Utils.p(TAG, "onNewToken()");
        Config.setFcmToken(token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        Utils.p(TAG, "onMessageReceived() " + data);
        new PushHandler().handlePushData(this, data);

        String title = data.get("title");
        String body = data.get("body");
        // When a notification part exists, both fields are taken from it, even if one of them is
        // null there.
        if (remoteMessage.getNotification() != null) {
            title = remoteMessage.getNotification().getTitle();
            body = remoteMessage.getNotification().getBody();
        }
        // пуш только с данными (баланс, ключи) ничего не показывает
        if (title != null || body != null)
            showNotification(this, data.get("type"), data.get("payload"), title, body);
    }

    static void showNotification(Context context, String type, String payload, String title, String body) {
        if (activityClass == null)
            return;
        Intent intent = new Intent(context, activityClass);
        // NEW_TASK is needed to start an activity from a service context; CLEAR_TOP removes
        // activities above an existing instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("fragmentTag", type);
        intent.putExtra("payload", payload);
        // The current time masked to 28 bits serves as both request code and notification id, so
        // each notification gets its own id and its own PendingIntent. With FLAG_UPDATE_CURRENT, a
        // shared code would rewrite the extras of older notifications. The values repeat after
        // 2^28 ms, about 74.6 hours.
        int requestCode = (int) (System.currentTimeMillis() & 0xfffffff);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // The title falls back to the app name; the body may be null.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelFor(type))
                .setSmallIcon(R.drawable.ic_push_notification)
                .setContentTitle(title != null ? title : context.getString(R.string.app_name))
                .setContentText(body)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(requestCode, builder.build());
    }

    /**
     * Канал по типу пуша (каналы создаёт MyApp).
     */
    static String channelFor(String type) {
        // Types are matched exactly: "quiz" goes to games_channel, "chat" to social_channel, and
        // null or any unlisted type to common_app_channel.
        if (type == null)
            return CHANNEL_COMMON;
        switch (type) {
            case "friend_request":
            case "confirmed_friend_request":
            case "birthday":
            case "direct_message":
            case "chat":
            case "chat_reply":
            case "present":
                return CHANNEL_SOCIAL;
            case "spinner":
            case "quiz":
            case "games":
            case "sunduk":
            case "keys":
            case "new_key":
            case "have_10_keys":
            case "max_keys":
                return CHANNEL_GAMES;
            default:
                return CHANNEL_COMMON;
        }
    }
}
