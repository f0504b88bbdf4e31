/*
 * Shows payment wallets in a two-column grid, loaded through RestClient each time the view is
 * created and again on pull to refresh. A tap opens ReplenishmentFormFragment for the tapped
 * wallet. Each load replaces the adapter's data, shows the placeholder for an empty result and
 * stops the spinner on both outcomes. Requests are held in a CompositeDisposable that is cleared
 * when the view is destroyed.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.replenishment.providers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tallavo.earn_app.reward.recharge.video.BR;
import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.PaymentWallet;
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils;
import com.tallavo.earn_app.reward.recharge.video.network.app4offer.RestClient;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.abstractions.AbstractFragment;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.replenishment.first.step.ReplenishmentFormFragment;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter.SimpleRVBindingAdapter;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Пополнение баланса: кошельки для оплаты (GET payment/providers); нажатие открывает
 * ReplenishmentFormFragment для выбранного кошелька.
 */
public class PaymentProvidersFragment extends AbstractFragment {
    private SwipeRefreshLayout refreshLayout;
    private View placeholder;
    private SimpleRVBindingAdapter<PaymentWallet> adapter;
    /**
     * Cleared rather than disposed, so it keeps accepting requests after the view is recreated.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbarTitle = R.string.replenishment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_payment_providers, container, false);
        refreshLayout = root.findViewById(R.id.list_refresh_layout);
        placeholder = root.findViewById(R.id.list_placeholder);
        RecyclerView recyclerView = root.findViewById(R.id.list_recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Starts empty; load fills it through updateData.
        adapter = SimpleRVBindingAdapter.createInstance(new ArrayList<PaymentWallet>())
                .bindRecyclerView(recyclerView, R.layout.payment_type)
                .bindWithVariable(BR.requisite)
                .setOnItemClickListener((view, position, item) -> getMainActivity()
                        .replaceFragmentAndDeepDown(ReplenishmentFormFragment.newInstance(item)));
        refreshLayout.setColorSchemeResources(R.color.colorAccent);
        refreshLayout.setOnRefreshListener(this::load);
        // Runs on every view creation, with no saved-state check, so coming back to this screen
        // reloads the wallets.
        load();
        return root;
    }

    private void load() {
        refreshLayout.setRefreshing(true);
        // The result is delivered on the main thread because both callbacks touch views.
        disposables.add(RestClient.getInstance().getPaymentProviders()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(wallets -> {
                    refreshLayout.setRefreshing(false);
                    adapter.updateData(wallets);
                    placeholder.setVisibility(wallets.isEmpty() ? View.VISIBLE : View.GONE);
                }, throwable -> {
                    // On error the previous list and placeholder stay as they were; only the
                    // spinner stops.
                    refreshLayout.setRefreshing(false);
                    Utils.handleError(throwable);
                }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels a pending request so its callbacks never reach the views of a destroyed layout.
        disposables.clear();
    }
}
