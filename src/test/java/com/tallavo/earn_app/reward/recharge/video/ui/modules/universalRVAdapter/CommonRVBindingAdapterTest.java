/*
 * Drives CommonRVBindingAdapter without a RecyclerView, recording insert and remove notifications
 * through an observer. It checks that the adapter works on the caller's own list and ignores
 * removals that have nothing to remove.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The plain-list adapter follows its list: BuyGiftFragment replaces its one recipient with
 * removeItem(0) + addItem, also when the list is still empty; MenuMoreFragment shares its list.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonRVBindingAdapterTest {

    @Test
    public void removeOnEmptyListIsIgnoredAndChangesAreNotified() {
        List<String> recipients = new ArrayList<>();
        CommonRVBindingAdapter<String> adapter = CommonRVBindingAdapter.createInstance(recipients);
        List<String> events = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                events.add("+" + positionStart);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                events.add("-" + positionStart);
            }
        });

        // On the empty list this remove does nothing and sends no event, which is why the recorded
        // events begin with +0.
        adapter.removeItem(0);
        adapter.addItem("friend A");
        assertEquals(1, adapter.getItemCount());

        adapter.removeItem(0);
        adapter.addItem("friend B");
        // Index 5 is outside the one-item list, so it is ignored as well and adds no event.
        adapter.removeItem(5);

        // assertSame together with the size check shows the adds and removes went into the
        // caller's list, not a copy.
        assertSame(recipients, adapter.getListData());
        assertEquals(1, recipients.size());
        assertEquals("friend B", recipients.get(0));
        // Trace: remove on empty gives nothing; add A gives +0; remove A gives -0; add B gives +0;
        // remove 5 gives nothing.
        assertEquals("[+0, -0, +0]", events.toString());
    }
}
