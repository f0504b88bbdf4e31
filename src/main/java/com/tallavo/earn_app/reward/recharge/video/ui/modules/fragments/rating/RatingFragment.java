/*
 * Shows one of three ratings, chosen by the type code in the arguments. The type picks the
 * endpoint in load and the value format in the row binding. RestClient reports results through
 * plain callbacks that are never cancelled, so show and onError check that the view still exists.
 * Tapping a row opens that participant's profile built from the row's data.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.rating;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tallavo.earn_app.reward.recharge.video.BR;
import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.RatingItem;
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.ProfileData;
import com.tallavo.earn_app.reward.recharge.video.databinding.RatingItemBinding;
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils;
import com.tallavo.earn_app.reward.recharge.video.helpers.glide.ImageViewBindingAdapter;
import com.tallavo.earn_app.reward.recharge.video.network.app4offer.RestClient;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.activity.main.MainActivity;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.newProfile.NewProfileFragment;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter.SimpleRVBindingAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Один рейтинг (GET rating, balance-rating или referral-rating): место, участник и значение.
 */
public class RatingFragment extends Fragment {
    /**
     * Type codes stored in the arguments; load sends any value other than 0 or 1 to the referral
     * rating.
     */
    static final int TYPE_WEEK = 0;
    static final int TYPE_BALANCE = 1;
    static final int TYPE_REFERRALS = 2;

    /**
     * Read from the arguments in onCreate and used for the rest of the fragment's life.
     */
    private int type;
    private SwipeRefreshLayout refreshLayout;
    private View placeholder;
    private SimpleRVBindingAdapter<RatingItem> adapter;

    static RatingFragment newInstance(int type) {
        RatingFragment fragment = new RatingFragment();
        Bundle args = new Bundle();
        // The same literal key is read in onCreate, so the two must stay identical.
        args.putInt("KEY_TYPE", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getInt returns 0, which is TYPE_WEEK, when the key is absent.
        type = requireArguments().getInt("KEY_TYPE");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_rating, container, false);
        refreshLayout = root.findViewById(R.id.list_refresh_layout);
        placeholder = root.findViewById(R.id.list_placeholder);
        RecyclerView recyclerView = root.findViewById(R.id.list_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The custom binding below sets every visible field by hand, in addition to the
        // BR.ratingItem variable.
        adapter = SimpleRVBindingAdapter.createInstance(new ArrayList<RatingItem>())
                .bindRecyclerView(recyclerView, R.layout.rating_item)
                .bindWithVariable(BR.ratingItem)
                .withCustomBinding((SimpleRVBindingAdapter.BindingListener<RatingItem, RatingItemBinding>) (binding, position, item) -> {
                    // Positions are zero-based, so the first row shows place "1".
                    binding.ratingPosition.setText(String.valueOf(position + 1));
                    binding.userNameRating.setText(item.getName());
                    // For referrals the amount is a count, and the cast drops the fraction, so
                    // 12.0 shows as "12". The other ratings show it as currency with two decimals.
                    binding.userBalanceRating.setText(type == TYPE_REFERRALS
                            ? String.valueOf((int) item.getAmount())
                            : Utils.format(R.string.float_2f_value_with_currency, item.getAmount()));
                    // The avatar is loaded from the item's picture through the shared binding
                    // helper.
                    ImageViewBindingAdapter.loadImage(binding.userAvatar, item.getPicture());
                })
                .setOnItemClickListener((view, position, item) -> ((MainActivity) getActivity()).replaceFragmentAndDeepDown(
                        NewProfileFragment.newInstance(new ProfileData(item.getPublicToken(), item.getName(), item.getPicture(), item.getVipData()))));
        // A swipe reloads the same type of rating.
        refreshLayout.setColorSchemeResources(R.color.colorAccent);
        refreshLayout.setOnRefreshListener(this::load);
        // Runs once per view creation; callbacks that arrive after the view is gone are ignored by
        // the checks in show and onError.
        load();
        return root;
    }

    private void load() {
        refreshLayout.setRefreshing(true);
        RestClient client = RestClient.getInstance();
        // Each type has its own endpoint, and all three report back to show and onError.
        if (type == TYPE_WEEK) client.getRatingWeek(this::show, this::onError);
        else if (type == TYPE_BALANCE) client.getRatingBalance(this::show, this::onError);
        else client.getRatingReferrals(this::show, this::onError);
    }

    private void show(List<? extends RatingItem> items) {
        // The callback is not cancelled when the view goes away, so it returns before touching
        // released views.
        if (getView() == null) return;
        refreshLayout.setRefreshing(false);
        // Copying into a new ArrayList turns the wildcard list into a list of the adapter's
        // element type.
        adapter.updateData(new ArrayList<>(items));
        // Shown only when the reply holds no entries.
        placeholder.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void onError(Throwable throwable) {
        // The spinner is reset only while the view exists, but the error is reported either way.
        if (getView() != null) refreshLayout.setRefreshing(false);
        Utils.handleError(throwable);
    }
}
