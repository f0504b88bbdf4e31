/*
 * Places one roulette bet from a funded user and checks both sides: the server balance drops by
 * one, and the bank label and participants list show the new game. Before the bet, the label must
 * show the no-game text.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.ruletka;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.network.app4offer.BackendTestRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RuletkaFragmentTest {

    @Rule
    public BackendTestRule backend = new BackendTestRule();

    @Test
    public void betJoinsTheGameAndIsShownInTheBank() throws Exception {
        String me = backend.login("device-1");
        backend.server.credit(me, 10);
        backend.client();
        float before = backend.server.balance(me);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RuletkaFragment roulette = new RuletkaFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, roulette).commitNow();
        // Idling the main looper runs whatever the fragment posted while starting, so the no-game
        // label is read in its settled state.
        shadowOf(Looper.getMainLooper()).idle();
        TextView bank = roulette.requireView().findViewById(R.id.roulette_bank_tv);
        assertEquals(activity.getString(R.string.roulette_no_game), bank.getText().toString());

        roulette.requireView().findViewById(R.id.make_bet_btn).performClick();
        RecyclerView participants = roulette.requireView().findViewById(R.id.list_recycler_view);
        // One participant means the server's answer to the bet has reached the list; both
        // assertions below rely on that.
        backend.await(() -> participants.getAdapter().getItemCount() == 1);

        assertEquals(before - 1, backend.server.balance(me), 0.001f);
        // The bank reads 1, the single bet's stake, matching the one unit taken from the balance.
        assertEquals(activity.getString(R.string.roulette_bank, 1), bank.getText().toString());
    }
}
