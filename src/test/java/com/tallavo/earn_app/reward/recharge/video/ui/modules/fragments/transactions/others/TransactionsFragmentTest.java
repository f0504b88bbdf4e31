/*
 * Hosts the transactions fragment for one user in a bare AppCompatActivity and compares its rows
 * with what was done on the rule's server. One test counts two credits; the other places a
 * roulette bet and checks how a debit row looks next to a credit.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.transactions.others;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.databinding.FragmentTransactionsBinding;
import com.tallavo.earn_app.reward.recharge.video.databinding.TransactionListItemBinding;
import com.tallavo.earn_app.reward.recharge.video.MyApp;
import com.tallavo.earn_app.reward.recharge.video.network.app4offer.BackendTestRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = MyApp.class)
public class TransactionsFragmentTest {

    @Rule
    public BackendTestRule backend = new BackendTestRule();


    @Test
    public void usersTransactionsFromTheServerAreListed() throws Exception {
        String me = backend.login("device-1");
        // Two separate credits, 5 and 7, are two transactions, so two rows are expected rather
        // than one row of 12.
        backend.server.credit(me, 5);
        backend.server.credit(me, 7);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TransactionsFragment fragment = TransactionsFragment.newInstance(me);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        RecyclerView list = ((FragmentTransactionsBinding) DataBindingUtil.getBinding(fragment.requireView())).transactionsListRecyclerView;
        backend.await(() -> list.getAdapter().getItemCount() == 2);

        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void aRouletteBetIsListedAsADebit() throws Exception {
        String me = backend.login("device-1");
        backend.server.credit(me, 5);
        backend.client().makeBet().blockingFirst();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TransactionsFragment fragment = TransactionsFragment.newInstance(me);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        RecyclerView list = ((FragmentTransactionsBinding) DataBindingUtil.getBinding(fragment.requireView())).transactionsListRecyclerView;
        // getChildCount counts laid-out rows rather than adapter items, because the assertions
        // below read views through getChildAt.
        backend.await(() -> list.getChildCount() == 2);

        // Row 0 is the bet, made after the credit; row 1 is the credit of 5.
        TransactionListItemBinding bet = DataBindingUtil.getBinding(list.getChildAt(0));
        assertEquals(activity.getString(R.string.bet_in_wheel_of_fortune), bet.taskText.getText().toString());
        // A debit is shown as the bare signed amount, the bet's cost of 1, colored with
        // statusError; a credit is written with a plus sign and a space, as "+ 5".
        assertEquals("-1", bet.taskMoney.getText().toString());
        assertEquals(activity.getColor(R.color.statusError), bet.taskMoney.getCurrentTextColor());
        assertEquals("+ 5", ((TransactionListItemBinding) DataBindingUtil.getBinding(list.getChildAt(1))).taskMoney.getText().toString());
    }
}
