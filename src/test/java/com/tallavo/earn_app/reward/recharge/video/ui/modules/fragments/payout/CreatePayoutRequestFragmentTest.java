/*
 * Opens the payout form with a given requisite in a bare AppCompatActivity. It checks on the
 * backend that a request with a phone number is sent with the phone prefix, and that one without a
 * wallet number is not sent. open commits the fragment synchronously and idles the main looper
 * before reading its binding.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.payout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.tallavo.earn_app.reward.recharge.video.dataModels.db.PayOutRequest;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.Requisite;
import com.tallavo.earn_app.reward.recharge.video.databinding.FragmentPayoutCreateBinding;
import com.tallavo.earn_app.reward.recharge.video.network.app4offer.BackendTestRule;
import com.tallavo.earn_app.reward.recharge.video.network.app4offer.RestClient;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CreatePayoutRequestFragmentTest {

    @Rule
    public BackendTestRule backend = new BackendTestRule();

    private FragmentPayoutCreateBinding open(Requisite requisite) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CreatePayoutRequestFragment fragment = CreatePayoutRequestFragment.newInstance(requisite);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Idling runs the work posted to the main thread during setup, so the returned binding
        // already reflects the requisite.
        shadowOf(Looper.getMainLooper()).idle();
        return DataBindingUtil.getBinding(fragment.requireView());
    }

    @Test
    public void payoutRequestGoesToTheServerWithThePhonePrefix() throws Exception {
        String me = backend.login("device-1");
        backend.server.credit(me, 100);
        // The client is created before the fragment opens, and it is reused below to list the
        // requests.
        RestClient client = backend.client();
        Requisite qiwi = new Requisite();
        qiwi.setType("qiwi");
        qiwi.setTitle("QIWI");

        FragmentPayoutCreateBinding binding = open(qiwi);
        assertEquals("+7", binding.numberPrefixTv.getText().toString());
        binding.payoutAmountEt.setText("30");
        binding.maskedEditText.setText("9001234567");
        binding.createPayoutRequest.performClick();
        // The wait ends as soon as the balance falls below 100; the exact amount is checked
        // afterwards.
        backend.await(() -> backend.server.balance(me) < 100);

        // Credited 100 and asked for 30, so the balance becomes 70. The single request's requisite
        // is the type, one space, then the prefix +7 joined to the ten typed digits: +79001234567.
        assertEquals(70f, backend.server.balance(me), 0.001f);
        List<PayOutRequest> requests = client.getWithdrawalRequests().blockingFirst();
        assertEquals(1, requests.size());
        assertEquals("qiwi +79001234567", requests.get(0).getRequisite());
    }

    @Test
    public void emptyWalletIsNotSent() throws Exception {
        String me = backend.login("device-1");
        backend.server.credit(me, 100);
        // The returned client is discarded, so only the call's own effect matters, made before
        // open just as in the first test.
        backend.client();
        Requisite card = new Requisite();
        card.setType("card");
        card.setTitle("Card");

        FragmentPayoutCreateBinding binding = open(card);
        binding.payoutAmountEt.setText("30");
        binding.createPayoutRequest.performClick();
        // Nothing is expected to change, so the looper is idled instead of waiting for a
        // condition.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(100f, backend.server.balance(me), 0.001f);
        assertEquals(0, backend.client().getWithdrawalRequests().blockingFirst().size());
    }
}
