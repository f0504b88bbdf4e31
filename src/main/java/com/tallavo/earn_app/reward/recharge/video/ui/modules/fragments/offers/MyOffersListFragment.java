/*
 * Shows one of the user's two task lists, chosen once from the flag argument. It subscribes to the
 * matching OfferEmitter subject and asks the emitter to load it. Subscriptions live from onStart
 * to onStop, and each subscription is made before a load is requested, so a PublishSubject, which
 * does not replay, cannot emit before anyone listens. A subject that has ended is replaced through
 * the emitter and subscribed again. Results become OfferViewModel rows, with a placeholder for an
 * empty list.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.offers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tallavo.earn_app.reward.recharge.video.BR;
import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.dataModels.offer4app.Offer;
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils;
import com.tallavo.earn_app.reward.recharge.video.network.offer4app.OfferEmitter;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.activity.main.MainActivity;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.offers.offer_details.OfferDetailsRebuildedFragment;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter.SimpleRVBindingAdapter;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

/**
 * Мои задания: активные (activeOffers) или выполненные (oldOffers) из OfferEmitter.
 */
public class MyOffersListFragment extends Fragment {
    public static final int ACTIVE = 0;
    public static final int OLD = 1;
    private static final String KEY_FLAG = "KEY_FLAG";

    private int flag;
    private SwipeRefreshLayout refreshLayout;
    private View placeholder;
    private SimpleRVBindingAdapter<OfferViewModel> adapter;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public static MyOffersListFragment newInstance(int flag) {
        MyOffersListFragment fragment = new MyOffersListFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_FLAG, flag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws when there are no arguments, so the fragment must come from
        // newInstance. A missing flag means ACTIVE, and any value other than ACTIVE reads the old
        // list.
        flag = requireArguments().getInt(KEY_FLAG, ACTIVE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_my_offers_list, container, false);
        refreshLayout = root.findViewById(R.id.offers_refresh_layout);
        placeholder = root.findViewById(R.id.offers_placeholder);
        RecyclerView recyclerView = root.findViewById(R.id.offers_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = SimpleRVBindingAdapter.createInstance(new ArrayList<OfferViewModel>())
                .bindRecyclerView(recyclerView, R.layout.offer_item_user)
                .bindWithVariable(BR.model)
                .setOnItemClickListener((view, position, item) -> ((MainActivity) getActivity())
                        .replaceFragmentAndDeepDown(OfferDetailsRebuildedFragment.newInstance(item.getOffer(), 0)));
        refreshLayout.setColorSchemeResources(R.color.colorAccent);
        refreshLayout.setOnRefreshListener(this::load);
        return root;
    }

    /**
     * Fetched from the singleton on every call, so a subject recreated by the emitter is picked
     * up.
     */
    private PublishSubject<List<Offer>> current() {
        OfferEmitter emitter = OfferEmitter.getInstance();
        return flag == ACTIVE ? emitter.getActiveOffers() : emitter.getOldOffers();
    }

    /** Субъект, закончившийся ошибкой или завершением, больше ничего не передаст. */
    private boolean currentEnded() {
        // Example: after the stream has failed once, hasThrowable is true, so the next load
        // subscribes again through subject(), which recreates it.
        return current().hasThrowable() || current().hasComplete();
    }

    private PublishSubject<List<Offer>> subject() {
        if (currentEnded()) {
            if (flag == ACTIVE) OfferEmitter.getInstance().reCreateActiveOffers();
            else OfferEmitter.getInstance().reCreateOldOffers();
        }
        return current();
    }

    private void subscribeOffers() {
        // An error ends the subject, so only the spinner is stopped here; a later load recreates
        // the subject.
        disposables.add(subject().subscribe(this::showOffers, throwable -> {
            refreshLayout.setRefreshing(false);
            Utils.handleError(throwable);
        }));
    }

    @Override
    public void onStart() {
        super.onStart();
        subscribeOffers();
        // ready true triggers a load; false only stops the spinner and leaves the list as it was.
        disposables.add(OfferEmitter.getInstance().getInitFlagPublishSubject().subscribe(ready -> {
            if (ready) load();
            else refreshLayout.setRefreshing(false);
        }, Utils::handleError));
        load();
    }

    @Override
    public void onStop() {
        super.onStop();
        // clear, not dispose, keeps the container usable for the subscriptions added in the next
        // onStart.
        disposables.clear();
    }

    private void load() {
        refreshLayout.setRefreshing(true);
        // Right after onStart this check is false, since subscribeOffers has just subscribed to a
        // live subject, so there is no double subscription.
        if (currentEnded()) subscribeOffers();
        if (flag == ACTIVE) OfferEmitter.getInstance().loadActiveOffers();
        else OfferEmitter.getInstance().loadOldOffers();
    }

    private void showOffers(List<Offer> offers) {
        refreshLayout.setRefreshing(false);
        List<OfferViewModel> models = new ArrayList<>();
        for (Offer offer : offers) models.add(new OfferViewModel(offer));
        adapter.updateData(models);
        placeholder.setVisibility(models.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
