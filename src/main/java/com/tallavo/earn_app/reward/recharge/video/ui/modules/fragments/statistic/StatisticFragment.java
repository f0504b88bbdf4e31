/*
 * Shows a list of statistics for one user, identified by a public token. The token comes from the
 * fragment arguments set by newInstance, or from saved state when there are no arguments. onStart
 * and each swipe-to-refresh pass that token to UserStatFragmentViewModel.getUserStat. The list
 * itself is bound to RealmHelper.getUserStatisticForUser for the same token. The view model's
 * progress and placeholder LiveData drive the refresh spinner and the empty placeholder, and
 * tapping the row with id -3 opens the received-gifts screen for that token.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.statistic;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tallavo.earn_app.reward.recharge.video.BR;
import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.StatModel;
import com.tallavo.earn_app.reward.recharge.video.databinding.FragmentStatisticBinding;
import com.tallavo.earn_app.reward.recharge.video.databinding.StatItemBinding;
import com.tallavo.earn_app.reward.recharge.video.helpers.RealmHelper;
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.abstractions.AbstractFragment;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.gifts.ReceivedGiftsFragment;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter.RealmRVBindingAdapter;

public class StatisticFragment extends AbstractFragment {


    /**
     * The token is stored under "KEY_PUBLIC_TOKEN", the key that onCreate and onSaveInstanceState
     * also use, so all three must change together.
     */
    public static StatisticFragment newInstance(String publicToken) {
        StatisticFragment fragment = new StatisticFragment();
        Bundle args = new Bundle();
        args.putString("KEY_PUBLIC_TOKEN",publicToken);
        fragment.setArguments(args);
        return fragment;
    }

    private FragmentStatisticBinding binding;
    private UserStatFragmentViewModel fragmentVM;

    private String publicToken;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbarTitle = R.string.user_statistic;
        // Scoped with ViewModelProvider(this), so the view model belongs to this fragment and
        // outlives configuration changes of its view.
        fragmentVM = new ViewModelProvider(this).get(UserStatFragmentViewModel.class);

        // Arguments win: saved state is read only when the fragment has no arguments bundle, so
        // the copy saved in onSaveInstanceState is a fallback.
        if (getArguments() != null) {
            publicToken = getArguments().getString("KEY_PUBLIC_TOKEN");
        } else if (savedInstanceState != null) {
            publicToken = (String) savedInstanceState.getString("KEY_PUBLIC_TOKEN");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so coming back to this screen asks for the stats again.
        fragmentVM.getUserStat(publicToken);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the root returned by this method is attached by the
        // fragment machinery.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_statistic, container, false);

        binding.userStatRefreshLayout.setColorSchemeResources(R.color.colorAccent);
        binding.userStatRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fragmentVM.getUserStat(publicToken);
            }
        });

        // Observers are tied to getViewLifecycleOwner() rather than the fragment, so they stop
        // when the view is destroyed and never touch a binding from an old view.
        fragmentVM.getProgressState().observe(getViewLifecycleOwner(), showProgress -> binding.userStatRefreshLayout.setRefreshing(showProgress));
        // Binds the recycler to the stored stats for the same token that onStart and refresh
        // fetch, so both sides always refer to one user.
        initList(getContext(), publicToken);

        fragmentVM.getPlaceholderState().observe(getViewLifecycleOwner(), visibility -> binding.statPlaceHolder.setVisibility(visibility));

        return binding.getRoot();
    }

    /**
     * Builds the adapter with a builder chain. Each stat_item row gets its StatModel through
     * BR.stat_item, and then the custom binding below adjusts its labels according to the model
     * id.
     */
    private void initList(Context context, String publicToken) {
        binding.statisticRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        RealmRVBindingAdapter.createInstance(context, RealmHelper.getUserStatisticForUser(context, publicToken), true)
                .bindRecyclerView(binding.statisticRecyclerView, R.layout.stat_item)
                // data binding variable id of the item layout
                .bindWithVariable(BR.stat_item)
                .withCustomBinding((binding, position, model) -> {
                    StatItemBinding itemWarning = (StatItemBinding) binding;
                    int countText;
                    switch ((int) model.getId()) {
                        case -1:
                        case -2:
                            countText = R.string.victories;
                            break;
                        case 0:
                            countText = R.string.referrals;
                            break;
                        default:
                            countText = R.string.done;
                            break;
                    }
                    itemWarning.countTitle.setText(countText);

                    // Final count label by id: -1 and -2 show victories, -3 received, 0 referrals,
                    // and any other id shows done.
                    switch ((int) model.getId()) {
                        case -1:
                        case -2:
                            countText = R.string.victories;
                            break;
                        case -3:
                            countText = R.string.received;
                            break;
                        case 0:
                            countText = R.string.referrals;
                            break;
                        default:
                            countText = R.string.done;
                            break;
                    }

                    itemWarning.countTitle.setText(countText);
                    // For id -3 the amount is cut to an int and shown under the donated title, so
                    // 12.0 shows as "12". Other ids show the amount through the balance_f format
                    // under the earned title. Id 1 shows the app name instead of the model's name.
                    itemWarning.earnedTitle.setText(model.getId() == -3 ? R.string.donated : R.string.earned);
                    itemWarning.currNameView.setText(model.getId() == 1 ? Utils.getString(R.string.app_name) : model.getName());
                    itemWarning.currCostView.setText(model.getId() == -3 ? String.valueOf((int)model.getAmount()) : Utils.format(R.string.balance_f, model.getAmount()));

                })
                .setOnItemClickListener(new RealmRVBindingAdapter.OnItemClickListener<StatModel>() {
                    @Override
                    public void onItemClick(View view, int position, StatModel model) {
                        // Only the row with id -3 reacts to taps; taps on other rows do nothing.
                        if (model.getId() == -3) {
                            // Opens the received-gifts list in MODE_USER_GIFTS for the same token
                            // that is shown here.
                            getMainActivity().replaceFragmentAndDeepDown(ReceivedGiftsFragment.getInstance(ReceivedGiftsFragment.MODE_USER_GIFTS, publicToken));
                        }
                    }
                });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saved under the same key onCreate reads, so the token can be restored when there are no
        // arguments.
        outState.putString("KEY_PUBLIC_TOKEN", publicToken);
        super.onSaveInstanceState(outState);
    }

}
