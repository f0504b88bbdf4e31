/*
 * Calls PushHandler.handlePushData directly with type and payload maps, without going through the
 * messaging service. setUp stores user u1 with token tok1, balance 10 and 3 keys, plus payout
 * request req1 with status 1, and sets Config's token to tok1. The tests then read the stored
 * user, transactions and payout requests back from Realm.
 */
package com.tallavo.earn_app.reward.recharge.video.network.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.gson.Gson;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.PayOutRequest;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.User;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.UserCache;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.MyTransaction;
import com.tallavo.earn_app.reward.recharge.video.helpers.Config;
import com.tallavo.earn_app.reward.recharge.video.helpers.RealmHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/** Pushes change the stored user, transactions and payout requests that the screens read. */
@RunWith(RobolectricTestRunner.class)
public class PushHandlerTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        Config.init(context); // as the app's start does
        Config.setPublicToken("tok1");
        // Gson maps the snake_case keys onto User.
        User user = new Gson().fromJson("{\"id\":\"u1\",\"public_token\":\"tok1\",\"balance\":10,\"keys\":3}", User.class);
        RealmHelper.updateUserCache(context, user, null);
        RealmHelper.getInstance(context).executeTransaction(realm -> realm.copyToRealmOrUpdate(
                new Gson().fromJson("{\"id\":\"req1\",\"amount\":5,\"status\":1}", PayOutRequest.class)));
        // Idling the main looper lets Realm writes and notifications settle before each test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds the data map that a push carries: a type and a JSON payload.
     */
    private static Map<String, String> push(String type, String payload) {
        Map<String, String> data = new HashMap<>();
        data.put("type", type);
        data.put("payload", payload);
        return data;
    }

    @Test
    public void balancePushSavesTransactionUpdatesBalanceAndPayout() {
        List<UserCache> shown = new ArrayList<>();
        // Records every emission of the cached user.
        Disposable d = RealmHelper.getUserFlowable(context).subscribe(shown::add);

        // Transaction 9 for -5, new balance 5, held 5, and the payout request req1 named in the
        // payload.
        new PushHandler().handlePushData(context, push("balance",
                "{\"trx\":{\"id\":9,\"type\":1,\"amount\":-5,\"updated_at\":100},\"balance\":5,\"holded_balance\":5,"
                        + "\"unwithdrawn_balance\":1,\"request_id\":\"req1\"}"));
        // Lets Realm deliver the change to the subscriber.
        shadowOf(Looper.getMainLooper()).idle();

        UserCache user = RealmHelper.getUser(context);
        assertEquals(5f, user.getBalance(), 0.001f);
        assertEquals(5f, user.getHoldedBalance(), 0.001f);
        // Two emissions: the initial value and one after the push, so the user is updated once.
        assertEquals(2, shown.size());
        MyTransaction trx = RealmHelper.getAllObjects(context, MyTransaction.class).first();
        assertEquals(9, trx.getId());
        // With amount -5 and type 1, the stored transaction counts as a debit.
        assertTrue(trx.isDebit());
        assertEquals("tok1", trx.getPublicToken());
        // req1 moves from status 1 to 10.
        assertEquals(10, RealmHelper.getInstance(context).where(PayOutRequest.class).findFirst().getStatus());
        // Disposing stops the Realm subscription before the test ends.
        d.dispose();
    }

    @Test
    public void keyPushSetsKeys() {
        // A count of 4 replaces the stored 3 rather than adding to it.
        new PushHandler().handlePushData(context, push("new_key", "{\"count\":4}"));
        assertEquals(4, RealmHelper.getUser(context).getKeys());
    }
}
