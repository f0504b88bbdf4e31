// Stand-in for com.google.firebase.messaging.FirebaseMessagingService (firebase-messaging): the
// real one needs a configured FirebaseApp and Play services. This one takes the message delivered
// to the service as intent extras ("gcm.notification.title"/"gcm.notification.body" for the
// notification part, every other string extra as data) and hands it to onMessageReceived, or a
// "token" extra to onNewToken.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    public static final String EXTRA_TOKEN = "token";
    private static final String TITLE = "gcm.notification.title";
    private static final String BODY = "gcm.notification.body";

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras != null) {
            if (extras.getString(EXTRA_TOKEN) != null) {
                onNewToken(extras.getString(EXTRA_TOKEN));
            } else {
                RemoteMessage.Builder builder = new RemoteMessage.Builder("app");
                for (String key : extras.keySet()) {
                    Object value = extras.get(key);
                    if (value instanceof String && !TITLE.equals(key) && !BODY.equals(key))
                        builder.addData(key, (String) value);
                }
                if (extras.getString(TITLE) != null || extras.getString(BODY) != null)
                    builder.setNotification(extras.getString(TITLE), extras.getString(BODY));
                onMessageReceived(builder.build());
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
