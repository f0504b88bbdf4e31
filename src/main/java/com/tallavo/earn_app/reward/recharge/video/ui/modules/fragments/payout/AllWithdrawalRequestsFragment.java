/*
 * Shows the user's withdrawal requests in a vertical list with pull-to-refresh. onCreateView wires
 * the views and the inner adapter, and onStart calls load. load shows the spinner and fetches the
 * list through RestClient on the main thread. It then swaps the list into the adapter and shows
 * the placeholder when the list is empty. onStop clears pending subscriptions, so the list is
 * fetched again each time the fragment becomes visible. Each row turns a PayOutRequest into
 * amount, wallet, creation time and status text.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.payout;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.PayOutRequest;
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils;
import com.tallavo.earn_app.reward.recharge.video.network.app4offer.RestClient;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Мои заявки на вывод (GET withdrawal-requests): сумма, кошелёк, дата и статус.
 */
public class AllWithdrawalRequestsFragment extends Fragment {
    private SwipeRefreshLayout refreshLayout;
    private View placeholder;
    /**
     * Created with the fragment rather than with the view, so the last loaded items survive view
     * re-creation until the next successful load replaces them.
     */
    private final RequestsAdapter adapter = new RequestsAdapter();
    /**
     * Cleared in onStop rather than disposed, because a cleared CompositeDisposable stays usable
     * and load can add new subscriptions after the next onStart.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_all_withdrawal_requests, container, false);
        refreshLayout = root.findViewById(R.id.list_refresh_layout);
        placeholder = root.findViewById(R.id.list_placeholder);
        RecyclerView recyclerView = root.findViewById(R.id.list_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        refreshLayout.setColorSchemeResources(R.color.colorAccent);
        // A swipe runs the same load as onStart, so both paths share the spinner and placeholder
        // handling.
        refreshLayout.setOnRefreshListener(this::load);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Loading here rather than in onCreateView refetches each time the fragment is started
        // again, for example on return to the app.
        load();
    }

    private void load() {
        // The spinner is turned on before the request, and both the success and the error callback
        // turn it off, so it never stays spinning after a reply.
        refreshLayout.setRefreshing(true);
        disposables.add(RestClient.getInstance().getWithdrawalRequests()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(requests -> {
                    refreshLayout.setRefreshing(false);
                    // Replaces the list reference as a whole; notifyDataSetChanged then rebinds
                    // every visible row, since no per-item diff is computed.
                    adapter.items = requests;
                    adapter.notifyDataSetChanged();
                    // The placeholder depends only on a successful reply; on error it keeps
                    // whatever visibility it had.
                    placeholder.setVisibility(requests.isEmpty() ? View.VISIBLE : View.GONE);
                }, throwable -> {
                    refreshLayout.setRefreshing(false);
                    Utils.handleError(throwable);
                }));
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels an in-flight request so its callbacks cannot update the views while the fragment
        // is stopped.
        disposables.clear();
    }

    /** Статус заявки: 0 — ждёт, 10 — выплачена, иначе отклонена. */
    static int statusText(int status) {
        // Returns a string resource id, not text; onBindViewHolder passes it to setText(int),
        // which resolves it.
        if (status == 0) return R.string.payout_status_waiting;
        if (status == 10) return R.string.payout_status_paid;
        return R.string.payout_status_rejected;
    }

    /**
     * Rows are looked up with findViewById on every bind instead of being cached in a holder, so
     * the holder class carries no fields.
     */
    private static class RequestsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<PayOutRequest> items = new ArrayList<>();

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.withdrawal_request_list_item, parent, false);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough to
            // wrap the inflated row.
            return new RecyclerView.ViewHolder(view) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            PayOutRequest request = items.get(position);
            // In the rows below, createdAt is treated as seconds and multiplied by 1000L to get
            // the milliseconds DateFormat expects. The long literal keeps the product in long
            // arithmetic, which int would overflow above roughly 2,147,483 seconds.
            View view = holder.itemView;
            ((TextView) view.findViewById(R.id.request_amount)).setText(Utils.format(R.string.float_2f_value_with_currency, request.getAmount()));
            ((TextView) view.findViewById(R.id.request_wallet)).setText(request.getRequisite());
            ((TextView) view.findViewById(R.id.request_date)).setText(DateFormat.format("dd.MM.yyyy HH:mm", request.getCreatedAt() * 1000L));
            ((TextView) view.findViewById(R.id.request_status)).setText(statusText(request.getStatus()));
        }

        @Override
        public int getItemCount() {
            // Zero before the first load, so the list starts empty.
            return items.size();
        }
    }
}
