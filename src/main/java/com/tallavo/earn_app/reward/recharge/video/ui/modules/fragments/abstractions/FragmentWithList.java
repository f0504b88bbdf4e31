package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.abstractions;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.greenrobot.eventbus.EventBus;

/**
 * Screen with a list, a pull-to-refresh and a placeholder for the empty list. It is on the
 * EventBus while started (subclasses take their load results as events) and loads the data on the
 * first start and on every pull.
 */
public abstract class FragmentWithList extends AbstractFragment {

    protected RecyclerView recyclerView;
    protected SwipeRefreshLayout refreshLayout;
    protected View placeholder;

    /**
     * While true, the next start loads the data.
     */
    protected boolean firstTime = true;

    public void initViews(RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, View placeholder) {
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.placeholder = placeholder;
        refreshLayout.setOnRefreshListener(this::updateData);
    }

    /**
     * Shows either the placeholder or the list.
     */
    public void triggerUI(boolean showPlaceholder) {
        if (placeholder != null)
            placeholder.setVisibility(showPlaceholder ? View.VISIBLE : View.GONE);
        if (recyclerView != null)
            recyclerView.setVisibility(showPlaceholder ? View.GONE : View.VISIBLE);
    }

    /**
     * Subclasses start their load after this; the spinner runs until hideProgress.
     */
    public void updateData() {
        if (refreshLayout != null)
            refreshLayout.setRefreshing(true);
    }

    public void hideProgress() {
        if (refreshLayout != null)
            refreshLayout.setRefreshing(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        if (firstTime) {
            firstTime = false;
            updateData();
        }
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }
}
