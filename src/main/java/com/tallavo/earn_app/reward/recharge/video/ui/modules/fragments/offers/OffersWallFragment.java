/*
 * Shows the combined task wall from OfferEmitter's compositeOffers stream and routes row clicks by
 * offer type. onStart first replaces the stream if it has ended, then subscribes to it and to the
 * init flag, and only then asks for a load. This order means the non-replaying subject has a
 * listener when results arrive. onStop clears both subscriptions, and an empty result shows the
 * placeholder instead of rows.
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
import com.tallavo.earn_app.reward.recharge.video.dataModels.offer4app.OfferPartner;
import com.tallavo.earn_app.reward.recharge.video.helpers.Config;
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils;
import com.tallavo.earn_app.reward.recharge.video.network.offer4app.OfferEmitter;
import com.tallavo.earn_app.reward.recharge.video.network.partners.PartnerManager;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.activity.main.MainActivity;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.offers.offer_details.OfferDetailsRebuildedFragment;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.quiz.QuizMainFragment;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.ruletka.RuletkaFragment;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter.SimpleRVBindingAdapter;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Стена заданий: слушает compositeOffers у OfferEmitter и просит его собрать стену
 * (задания сервера, свои, конкурсы, партнёры). Пока клиент заданий не готов, ждёт
 * initFlag == true и загружает снова.
 */
public class OffersWallFragment extends Fragment {
    private SwipeRefreshLayout refreshLayout;
    private View placeholder;
    private SimpleRVBindingAdapter<CompositeOfferViewModel> adapter;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_offers_list_main, container, false);
        refreshLayout = root.findViewById(R.id.offers_refresh_layout);
        placeholder = root.findViewById(R.id.offers_placeholder);
        RecyclerView recyclerView = root.findViewById(R.id.offers_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = SimpleRVBindingAdapter.createInstance(new ArrayList<CompositeOfferViewModel>())
                .bindRecyclerView(recyclerView, R.layout.offer4app_item)
                .bindWithVariable(BR.model)
                .setOnItemClickListener((view, position, item) -> onOfferClick(item.getOffer()));
        refreshLayout.setColorSchemeResources(R.color.colorAccent);
        // Pull-to-refresh and onStart share load, which turns the spinner on before requesting the
        // wall.
        refreshLayout.setOnRefreshListener(this::load);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        OfferEmitter emitter = OfferEmitter.getInstance();
        // A subject that has finished with an error or a completion never emits again, so a new
        // one is made before subscribing.
        if (emitter.getCompositeOffers().hasThrowable() || emitter.getCompositeOffers().hasComplete()) {
            emitter.reCreateCompositeOffers();
        }
        // Errors stop the spinner and go to Utils.handleError; after one, the subject stays ended
        // until the next onStart replaces it.
        disposables.add(emitter.getCompositeOffers().subscribe(this::showOffers, throwable -> {
            refreshLayout.setRefreshing(false);
            Utils.handleError(throwable);
        }));
        // ready reloads directly through the emitter without turning the spinner on.
        disposables.add(emitter.getInitFlagPublishSubject().subscribe(ready -> {
            // клиент заданий готов — строим стену; не готов — ждём следующего сигнала
            if (ready) emitter.loadOffers();
            else refreshLayout.setRefreshing(false);
        }, Utils::handleError));
        load();
    }

    @Override
    public void onStop() {
        super.onStop();
        // clear rather than dispose keeps the container usable in the next onStart.
        disposables.clear();
    }

    private void load() {
        refreshLayout.setRefreshing(true);
        OfferEmitter.getInstance().loadOffers();
    }

    /**
     * Each result replaces the whole list; an empty list still stops the spinner and shows the
     * placeholder.
     */
    private void showOffers(List<Offer> offers) {
        refreshLayout.setRefreshing(false);
        List<CompositeOfferViewModel> models = new ArrayList<>();
        for (Offer offer : offers) models.add(new CompositeOfferViewModel(offer));
        adapter.updateData(models);
        placeholder.setVisibility(models.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void onOfferClick(Offer offer) {
        // Assumes the host is MainActivity; it is used by the geo, quiz, spinner, partner and
        // details branches.
        MainActivity activity = (MainActivity) getActivity();
        switch (offer.getType()) {
            case Offer.TYPE_HEADER:
                // Header rows are section titles and do nothing on click.
                break;
            case Offer.TYPE_NO_OFFERS:
                // The no-offers row acts as a retry button.
                load();
                break;
            case Offer.TYPE_GEO:
                activity.updateLocation(activity, false);
                break;
            case Offer.TYPE_QUIZ:
                activity.replaceFragmentAndDeepDown(new QuizMainFragment());
                break;
            case Offer.TYPE_SPINNER:
                activity.replaceFragmentAndDeepDown(new RuletkaFragment());
                break;
            case Offer.TYPE_PARTNER:
                // A TYPE_PARTNER offer must be an OfferPartner instance, or this cast throws
                // ClassCastException.
                PartnerManager.getInstance().show(activity, ((OfferPartner) offer).getName());
                break;
            case Offer.TYPE_DEFAULT:
            case Offer.TYPE_KEYWORDS:
                activity.replaceFragmentAndDeepDown(OfferDetailsRebuildedFragment.newInstance(offer, 0));
                break;
            default:
                // подписка на группу, конкурсы и свои задания — ссылка; «скрыть после нажатия» — флаг для OfferEmitter
                if (offer.isHideAfterClick()) Config.setBool("cOffer" + offer.getId(), true);
                // A null or empty URL leaves the click with no effect beyond the flag.
                if (offer.getUrl() != null && !offer.getUrl().isEmpty()) Utils.openUri(offer.getUrl());
                break;
        }
    }
}
