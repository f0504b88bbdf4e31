/*
 * Loads one user's statistic into the fragment's list, then asks the view model to load the same
 * user again. After the second load, both the adapter and the Realm store must still hold five
 * rows, so a reload replaces stored rows rather than adding to them.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.statistic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.tallavo.earn_app.reward.recharge.video.databinding.FragmentStatisticBinding;
import com.tallavo.earn_app.reward.recharge.video.helpers.RealmHelper;
import com.tallavo.earn_app.reward.recharge.video.MyApp;
import com.tallavo.earn_app.reward.recharge.video.network.app4offer.BackendTestRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = MyApp.class)
public class StatisticFragmentTest {

    @Rule
    public BackendTestRule backend = new BackendTestRule();


    @Test
    public void statisticIsLoadedAndReloadingDoesNotDuplicateRows() throws Exception {
        String me = backend.login("device-1");
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        StatisticFragment fragment = StatisticFragment.newInstance(me);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // getBinding works here because the fragment's root view is the layout's binding root.
        RecyclerView list = ((FragmentStatisticBinding) DataBindingUtil.getBinding(fragment.requireView())).statisticRecyclerView;
        backend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5);

        // With the fragment as owner, ViewModelProvider returns the UserStatFragmentViewModel
        // already stored for that fragment if there is one; the call repeats the load for the same
        // user.
        new ViewModelProvider(fragment).get(UserStatFragmentViewModel.class).getUserStat(me);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(5, list.getAdapter().getItemCount());
        // The Realm count is checked on its own, since the adapter's count alone could hide
        // duplicates in the store.
        assertEquals(5, RealmHelper.getUserStatisticForUser(activity, me).size());
    }
}
