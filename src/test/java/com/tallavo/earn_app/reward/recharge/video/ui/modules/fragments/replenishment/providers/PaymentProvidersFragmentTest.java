/*
 * Checks that the providers list shows exactly as many rows as the server returns. The count is
 * taken first through the client, then the fragment is hosted in a bare AppCompatActivity and the
 * test waits until its adapter matches.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.replenishment.providers;

import static org.junit.Assert.assertEquals;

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
public class PaymentProvidersFragmentTest {

    @Rule
    public BackendTestRule backend = new BackendTestRule();

    @Test
    public void topUpWalletsComeFromTheServer() throws Exception {
        backend.login("device-1");
        // blockingFirst waits for the client's first answer, so the expected count is known before
        // the fragment asks for the same data.
        int wallets = backend.client().getPaymentProviders().blockingFirst().size();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PaymentProvidersFragment fragment = new PaymentProvidersFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.requireView().findViewById(R.id.list_recycler_view);
        backend.await(() -> list.getAdapter().getItemCount() == wallets);

        assertEquals(wallets, list.getAdapter().getItemCount());
    }
}
