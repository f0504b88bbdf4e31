/*
 * Builds a live RealmRVBindingAdapter over all SupportOption rows on the default Realm and
 * attaches it to a RecyclerView. It then inserts one row and deletes all rows, each in a
 * transaction. After each change the main looper is idled, and the adapter's count must follow the
 * results, with onChanged seen at least once.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.SupportOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import io.realm.Realm;

/**
 * A live (autoUpdate) adapter follows the Realm results it shows, as CategoryHelpFragment and the
 * news/statistic lists rely on.
 */
@RunWith(RobolectricTestRunner.class)
public class RealmRVBindingAdapterTest {

    @Test
    public void liveAdapterFollowsTheResults() {
        Application app = RuntimeEnvironment.getApplication();
        // Realm.init must run before getDefaultInstance; it sets Realm up with the application
        // context.
        Realm.init(app);
        Realm realm = Realm.getDefaultInstance();

        RecyclerView list = new RecyclerView(app);
        RealmRVBindingAdapter<SupportOption> adapter = RealmRVBindingAdapter
                .createInstance(app, realm.where(SupportOption.class).findAll(), true)
                .bindRecyclerView(list, R.layout.list_item_problem)
                .bindWithVariable(23);
        // The builder chain returns the same adapter that bindRecyclerView set on the list.
        assertSame(adapter, list.getAdapter());
        int[] changes = {0};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        assertEquals(0, adapter.getItemCount());

        realm.executeTransaction(r -> {
            SupportOption option = new SupportOption();
            option.setId("1");
            option.setName("Write to support");
            r.copyToRealm(option);
        });
        // Realm delivers change notifications through the looper, so the main looper must run
        // before the count can change.
        ShadowLooper.idleMainLooper();
        assertEquals(1, adapter.getItemCount());
        assertEquals("Write to support", adapter.getItem(0).getName());
        // Any positive count passes, since how many onChanged calls one insert causes is not
        // pinned down here.
        assertTrue(changes[0] > 0);

        realm.executeTransaction(r -> r.where(SupportOption.class).findAll().deleteAllFromRealm());
        ShadowLooper.idleMainLooper();
        // Deleting through a new query still updates the adapter's own results, which are live.
        assertEquals(0, adapter.getItemCount());
    }
}
