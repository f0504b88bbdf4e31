/*
 * Opens the chest fragment inside a bare Robolectric activity and checks the whole reward path
 * against the backend test rule. The user gets twenty keys on the server and the open button is
 * clicked. The test then checks that the keys are spent, the balance grows by two and a dialog is
 * shown.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.chest_box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.network.app4offer.BackendTestRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ChestBoxFragmentKTTest {

    @Rule
    public BackendTestRule backend = new BackendTestRule();

    @Test
    public void chestOpensWithTwentyKeysAndPaysTheReward() throws Exception {
        String me = backend.login("device-1");
        backend.server.giveKeys(me, 20);
        // Called only for its effect; the client it returns is not kept.
        backend.client();
        float before = backend.server.balance(me);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ChestBoxFragmentKT chest = new ChestBoxFragmentKT();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, chest).commitNow();

        chest.requireView().findViewById(R.id.open_chest_btn).performClick();
        // The server's key count reaching zero shows that the click's request was handled. Idling
        // the main looper then runs work queued on the main thread, so the dialog check sees it.
        backend.await(() -> backend.server.keys(me) == 0);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, backend.server.keys(me));
        // before + 2 is the expected reward for opening with twenty keys, compared with a
        // tolerance because balances are floats.
        assertEquals(before + 2, backend.server.balance(me), 0.001f);
        assertNotNull(ShadowDialog.getLatestDialog());
    }
}
