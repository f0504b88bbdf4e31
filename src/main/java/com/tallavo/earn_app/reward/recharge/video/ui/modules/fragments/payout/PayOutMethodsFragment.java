/*
 * Lists the available payout methods in a two-column grid; tapping one opens
 * CreatePayoutRequestFragment for that Requisite. The generic SimpleRVBindingAdapter binds each
 * item to pay_out_type through the requisite binding variable. load runs once per view creation
 * and on each swipe, and its subscriptions are cleared in onDestroyView.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.payout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tallavo.earn_app.reward.recharge.video.BR;
import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.Requisite;
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils;
import com.tallavo.earn_app.reward.recharge.video.network.app4offer.RestClient;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.activity.main.MainActivity;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter.SimpleRVBindingAdapter;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Способы вывода (GET requisites); нажатие открывает форму заявки для выбранного способа.
 */
public class PayOutMethodsFragment extends Fragment {
    private SwipeRefreshLayout refreshLayout;
    private View placeholder;
    /**
     * Rebuilt in every onCreateView, so it always belongs to the current RecyclerView.
     */
    private SimpleRVBindingAdapter<Requisite> adapter;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_pay_out_methods, container, false);
        refreshLayout = root.findViewById(R.id.list_refresh_layout);
        placeholder = root.findViewById(R.id.list_placeholder);
        RecyclerView recyclerView = root.findViewById(R.id.list_recycler_view);
        // Two columns per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Starts from an empty list that load later replaces. The click handler casts the host to
        // MainActivity, so hosting this fragment in another activity would throw
        // ClassCastException.
        adapter = SimpleRVBindingAdapter.createInstance(new ArrayList<Requisite>())
                .bindRecyclerView(recyclerView, R.layout.pay_out_type)
                .bindWithVariable(BR.requisite)
                .setOnItemClickListener((view, position, item) -> ((MainActivity) getActivity())
                        .replaceFragmentAndDeepDown(CreatePayoutRequestFragment.newInstance(item)));
        refreshLayout.setColorSchemeResources(R.color.colorAccent);
        refreshLayout.setOnRefreshListener(this::load);
        // Fetches as soon as the view exists, not in onStart, so a plain stop and start does not
        // reload.
        load();
        return root;
    }

    private void load() {
        // Both callbacks turn the spinner off again.
        refreshLayout.setRefreshing(true);
        disposables.add(RestClient.getInstance().getRequisites()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(requisites -> {
                    refreshLayout.setRefreshing(false);
                    adapter.updateData(requisites);
                    // Shown only when a successful reply holds no methods; an error leaves it
                    // unchanged.
                    placeholder.setVisibility(requisites.isEmpty() ? View.VISIBLE : View.GONE);
                }, throwable -> {
                    refreshLayout.setRefreshing(false);
                    Utils.handleError(throwable);
                }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels an in-flight fetch so its callback cannot touch the adapter or views of a
        // destroyed view.
        disposables.clear();
    }
}
