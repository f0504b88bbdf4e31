/*
 * Details screen for one offer. It draws the offer from its arguments right away, then replaces it
 * with a fresh copy from OfferEmitter.getOfferById and redraws. showOffer rebuilds both the header
 * binding and the goal list from the current offer field, marking the first unachieved goal as
 * current. Rx calls are kept in disposables and cleared in onDestroyView before the binding is
 * dropped, while the hide request goes through RestClient callbacks instead.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.offers.offer_details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tallavo.earn_app.reward.recharge.video.BR;
import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.dataModels.offer4app.Goal;
import com.tallavo.earn_app.reward.recharge.video.dataModels.offer4app.Offer;
import com.tallavo.earn_app.reward.recharge.video.dataModels.offer4app.OfferComplain;
import com.tallavo.earn_app.reward.recharge.video.databinding.FragmentOfferDetailsBinding;
import com.tallavo.earn_app.reward.recharge.video.databinding.TaskItemBinding;
import com.tallavo.earn_app.reward.recharge.video.helpers.DialogManager;
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils;
import com.tallavo.earn_app.reward.recharge.video.network.app4offer.RestClient;
import com.tallavo.earn_app.reward.recharge.video.network.offer4app.OfferEmitter;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.abstractions.AbstractFragment;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.offers.OfferViewModel;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter.SimpleRVBindingAdapter;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Детали задания: иконка, награда, комментарий и список целей. Данные обновляются с сервера
 * заданий (getOfferById); кнопка первой невыполненной цели открывает ссылку задания (makeServe),
 * «Скрыть» убирает задание из стены (deleteOffer).
 */
public class OfferDetailsRebuildedFragment extends AbstractFragment {
    private static final String KEY_OFFER = "KEY_OFFER";
    private static final String KEY_SOURCE = "KEY_SOURCE";

    private Offer offer;
    private FragmentOfferDetailsBinding binding;
    private final CompositeDisposable disposables = new CompositeDisposable();

    /** source: 0 — из списка заданий, 1 — из пуша. */
    public static OfferDetailsRebuildedFragment newInstance(Offer offer, int source) {
        OfferDetailsRebuildedFragment fragment = new OfferDetailsRebuildedFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_OFFER, offer);
        args.putInt(KEY_SOURCE, source);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The offer must have been put there by newInstance; requireArguments throws when there
        // are no arguments.
        offer = (Offer) requireArguments().getSerializable(KEY_OFFER);
        toolbarTitle = R.string.title_offer_details;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_offer_details, container, false);
        binding.goalsRcv.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.detailsRefreshLayout.setColorSchemeResources(R.color.colorAccent);
        binding.detailsRefreshLayout.setOnRefreshListener(this::loadOffer);
        binding.btnHideOffer.setOnClickListener(v -> hideOffer());
        binding.btnComplain.setOnClickListener(v -> DialogManager.Instance.showInputDialog(getContext(),
                R.string.complain, R.string.complain_text, 500, (dialog, input) -> sendComplain(input.toString())));
        // Showing the stored offer first fills the screen while the refresh runs.
        showOffer();
        loadOffer();
        return binding.getRoot();
    }

    private void showOffer() {
        binding.setOfferVM(new OfferViewModel(offer));
        // Null and empty comments both hide the wrapper.
        binding.commentWrapper.setVisibility(offer.getComment() == null || offer.getComment().isEmpty() ? View.GONE : View.VISIBLE);

        List<GoalViewModel> goals = new ArrayList<>();
        boolean currentFound = false;
        if (offer.getGoals() != null) {
            for (Goal goal : offer.getGoals()) {
                boolean current = !currentFound && !goal.isAchieved();
                currentFound |= current;
                goals.add(new GoalViewModel(goal, current));
            }
        }
        // Each call creates a new adapter instance over the fresh goals list.
        SimpleRVBindingAdapter.createInstance(goals)
                .bindRecyclerView(binding.goalsRcv, R.layout.task_item)
                .bindWithVariable(BR.viewModel)
                .withCustomBinding((SimpleRVBindingAdapter.BindingListener<GoalViewModel, TaskItemBinding>) (itemBinding, position, item) -> {
                    // Row numbers are 1-based positions: position 0 shows 1.
                    itemBinding.goalNumber.setText(String.valueOf(position + 1));
                    // Every row's button calls startOffer; only the current goal has btnEnabled
                    // true.
                    itemBinding.taskActionBtn.setOnClickListener(v -> startOffer());
                });
    }

    private void loadOffer() {
        binding.detailsRefreshLayout.setRefreshing(true);
        disposables.add(OfferEmitter.getInstance().getOfferById(offer.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loaded -> {
                    // offer is updated even without a view, so the next onCreateView draws the
                    // fresh copy.
                    offer = loaded;
                    // binding is null between onDestroyView and the next onCreateView.
                    if (binding != null) {
                        binding.detailsRefreshLayout.setRefreshing(false);
                        showOffer();
                    }
                }, throwable -> {
                    // A failure leaves the previously shown offer on screen.
                    if (binding != null) binding.detailsRefreshLayout.setRefreshing(false);
                    Utils.handleError(throwable);
                }));
    }

    private void sendComplain(String text) {
        // The complaint is sent with type "complain" and the user's text; only a toast confirms
        // success.
        disposables.add(OfferEmitter.getInstance().postComplain(offer.getId(), new OfferComplain("complain", text))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> Utils.showToast(R.string.complain_sent), Utils::handleError));
    }

    /** Скрытое задание сервер запоминает для пользователя, стена его больше не показывает. */
    private void hideOffer() {
        // This call is not held in disposables, so clearing them does not cancel it; the callback
        // checks getActivity before going back.
        RestClient.getInstance().deleteOffer(offer.getId(), body -> {
            Utils.showToast(R.string.offer_hidden);
            if (getActivity() != null) getActivity().onBackPressed();
        }, Utils::handleError);
    }

    /** Сервер заданий отвечает 303 с адресом, который и открываем; без адреса — ссылку задания. */
    private void startOffer() {
        // makeServe is subscribed with success, error and completion handlers. Success opens the
        // returned address, while an error or a completion without a value opens offer.getUrl().
        disposables.add(OfferEmitter.getInstance().makeServe(offer.getUrl())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Utils::openUri, throwable -> Utils.openUri(offer.getUrl()),
                        () -> Utils.openUri(offer.getUrl())));
    }

    @Override
    public void onStart() {
        super.onStart();
        // A non-null offer title replaces the title resource set in onCreate. It uses the offer as
        // stored when onStart runs, which may be before a reload finishes.
        if (offer.getTitle() != null) getMainActivity().updateToolbarTitle(offer.getTitle());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared before binding is nulled, so no pending Rx callback runs against a null binding
        // after this point.
        disposables.clear();
        binding = null;
    }
}
