/*
 * Feeds MyFirebaseMessagingService a raw FCM intent carrying a balance payload and notification
 * fields. Afterwards it checks the cached user's balance and the notification posted. The user is
 * first logged in on the backend and cached in Realm, so the push has a stored user to update.
 * init chooses the activity class that the notification's content intent opens.
 */
package com.tallavo.earn_app.reward.recharge.video.network.firebase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.tallavo.earn_app.reward.recharge.video.dataModels.db.User;
import com.tallavo.earn_app.reward.recharge.video.helpers.RealmHelper;
import com.tallavo.earn_app.reward.recharge.video.network.app4offer.BackendTestRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    @Rule
    public BackendTestRule backend = new BackendTestRule();

    @Test
    public void balancePushUpdatesTheUserAndOpensTransactions() throws Exception {
        // Logs in as device-1, the rule's default device.
        User user = backend.client().makeAuth().blockingFirst();
        RealmHelper.updateUserCache(backend.app, user, null);
        // Waits until the cached user can be read back from Realm.
        backend.await(() -> RealmHelper.getUser(backend.app) != null);
        // Activity.class becomes the target of the notification's content intent.
        MyFirebaseMessagingService.init(Activity.class);

        // a data message with a notification part, as FCM hands it to the service
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("type", "balance")
                .putExtra("payload", "{\"trx\":{\"id\":7,\"type\":16,\"amount\":12.5},"
                        + "\"balance\":12.5,\"holded_balance\":1,\"unwithdrawn_balance\":2}")
                .putExtra("gcm.notification.title", "Balance")
                .putExtra("gcm.notification.body", "+12.5");
        // startCommand delivers the intent to the service in the way the system would.
        Robolectric.buildService(MyFirebaseMessagingService.class, push).create().startCommand(0, 1);
        // 12.5 is exact in float, so equality is a safe stop condition.
        backend.await(() -> RealmHelper.getUser(backend.app).getBalance() == 12.5f);

        assertEquals(12.5f, RealmHelper.getUser(backend.app).getBalance(), 0f);
        NotificationManager manager = (NotificationManager) backend.app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The first notification posted to the shadow manager.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(MyFirebaseMessagingService.CHANNEL_COMMON, notification.getChannelId());
        // The intent stored in the notification's PendingIntent.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        // The push type is passed on as fragmentTag.
        assertEquals("balance", opens.getStringExtra("fragmentTag"));
        assertEquals(Activity.class.getName(), opens.getComponent().getClassName());
    }
}
