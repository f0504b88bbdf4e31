/*
 * Walks a top-up through MainActivity: the providers list, the first provider's form with an
 * amount of 150, then the finish screen with its instructions. The code shown there is paid in
 * directly on the server, and the check button must then raise the balance by exactly the entered
 * amount. Each step waits on getCurrentFragment, since screen changes and server answers land
 * asynchronously.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.replenishment.first.step;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tallavo.earn_app.reward.recharge.video.MyApp;
import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.helpers.Config;
import com.tallavo.earn_app.reward.recharge.video.network.app4offer.BackendTestRule;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.activity.main.MainActivity;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.replenishment.providers.PaymentProvidersFragment;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.replenishment.second.step.ReplenishmentFinishFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = MyApp.class)
public class ReplenishmentFormFragmentTest {

    @Rule
    public BackendTestRule backend = new BackendTestRule();

    @Test
    public void topUpRequestForAWalletReachesTheServerAndIsShownThenPaid() throws Exception {
        String me = backend.login("device-1");
        Config.setRefCodeAlreadySent(true);
        MainActivity activity = backend.startApp();

        activity.replaceFragmentAndDeepDown(new PaymentProvidersFragment());
        // The list must have a laid-out row and not only the fragment, because the next line
        // clicks child 0.
        backend.await(() -> activity.getCurrentFragment() instanceof PaymentProvidersFragment
                && ((RecyclerView) activity.findViewById(R.id.list_recycler_view)).getChildCount() > 0);
        ((RecyclerView) activity.findViewById(R.id.list_recycler_view)).getChildAt(0).performClick();
        backend.await(() -> activity.getCurrentFragment() instanceof ReplenishmentFormFragment);
        ((EditText) activity.findViewById(R.id.card_amount_et)).setText("150");
        activity.findViewById(R.id.create_payout_request).performClick();
        backend.await(() -> activity.getCurrentFragment() instanceof ReplenishmentFinishFragment);

        String wallet = ((TextView) activity.findViewById(R.id.instructionsTitle)).getText().toString();
        // The title must name both the amount and the first provider's wallet; the text itself is
        // the failure message.
        assertTrue(wallet, wallet.contains("150") && wallet.contains("wallet-qiwi"));
        // The greedy pattern drops everything up to the last colon and space, so a text such as
        // "Code: A1" leaves "A1".
        String code = ((TextView) activity.findViewById(R.id.instructionsCode)).getText().toString().replaceAll(".*: ", "");
        float before = backend.server.balance(me);
        backend.server.payIn(code); // the request the screen shows is the one the server holds
        activity.findViewById(R.id.checkPaymentBtn).performClick();
        backend.await(() -> backend.server.balance(me) > before);
        // If before were 10, the balance would have to end at 160; the delta of 0.001 absorbs
        // float rounding.
        assertEquals(before + 150, backend.server.balance(me), 0.001f);
    }
}
