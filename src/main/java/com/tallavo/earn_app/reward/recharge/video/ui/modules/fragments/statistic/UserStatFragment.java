/*
 * Shows one user's profile header and statistics list, starting from a ProfileData object and an
 * isMe flag. Both values come from the fragment arguments or, when there are no arguments, from
 * saved state. The profile's public token is used in onStart and on swipe-to-refresh to ask
 * UserStatFragmentViewModel for stats. The same token selects the stored rows behind the list. The
 * view model's progress and placeholder LiveData drive the spinner and the empty placeholder. The
 * VIP badge shows a toast whose wording depends on isMe, and the options menu is emptied for this
 * screen.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.statistic;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tallavo.earn_app.reward.recharge.video.BR;
import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.StatModel;
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.ProfileData;
import com.tallavo.earn_app.reward.recharge.video.databinding.FragmentUserStatBinding;
import com.tallavo.earn_app.reward.recharge.video.databinding.StatItemBinding;
import com.tallavo.earn_app.reward.recharge.video.helpers.RealmHelper;
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.abstractions.AbstractFragment;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.gifts.ReceivedGiftsFragment;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter.RealmRVBindingAdapter;

public class UserStatFragment extends AbstractFragment {

    /**
     * The profile is stored as a Serializable under "USER" and the flag under IS_ME. onCreate and
     * onSaveInstanceState use the same keys.
     */
    public static UserStatFragment newInstance(ProfileData mUser, boolean isMe) {
        UserStatFragment fragment = new UserStatFragment();
        Bundle args = new Bundle();
        args.putSerializable("USER", mUser);
        args.putBoolean(IS_ME,isMe);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Public so that other code can use the same argument key for the isMe flag.
     */
    public static final String IS_ME = "IS_ME";

    private FragmentUserStatBinding binding;
    private UserStatFragmentViewModel fragmentVM;

    private ProfileData profileData;
    private boolean isMe;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbarTitle = R.string.user_statistic;
        fragmentVM = new ViewModelProvider(this).get(UserStatFragmentViewModel.class);

        // Arguments take priority; saved state is consulted only when no arguments bundle exists.
        if (getArguments() != null) {
            profileData = (ProfileData) getArguments().getSerializable("USER");
            isMe = getArguments().getBoolean(IS_ME);
        } else if (savedInstanceState != null) {
            profileData = (ProfileData) savedInstanceState.getSerializable("USER");
            isMe = savedInstanceState.getBoolean(IS_ME);
        }

        // Needed so that onCreateOptionsMenu is called for this fragment, where the menu is
        // cleared.
        setHasOptionsMenu(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Dereferences profileData, so the fragment must have a USER argument or saved state
        // before it starts.
        fragmentVM.getUserStat(profileData.getPublicToken());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_stat, container, false);
        // Hands the profile to the layout so that the header views bind to it directly.
        binding.setUserModel(profileData);

        binding.userStatRefreshLayout.setColorSchemeResources(R.color.colorAccent);
        binding.userStatRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fragmentVM.getUserStat(profileData.getPublicToken());
            }
        });

        // The same badge gives a different message depending on whether the profile is the
        // viewer's own (isMe) or another user's.
        binding.vipBadgeImage.setOnClickListener(v ->{Utils.showToast(isMe? R.string.you_are_vip:R.string.user_is_vip);});

        // Both observers use the view's lifecycle, so they detach with the view and never update a
        // destroyed binding.
        fragmentVM.getProgressState().observe(getViewLifecycleOwner(), showProgress -> binding.userStatRefreshLayout.setRefreshing(showProgress));
        fragmentVM.getPlaceholderState().observe(getViewLifecycleOwner(), visibility -> binding.statPlaceHolder.setVisibility(visibility));

        // Uses the same public token as the fetches, so the list shows the user that onStart and
        // refresh load.
        initList(getContext(), profileData.getPublicToken());

        return binding.getRoot();
    }

    /**
     * Binds each stat_item row through BR.stat_item, then relabels it by model id. The click
     * listener opens received gifts only for id -3.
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
                    // Ids -2 and -1 both count victories, -3 counts received gifts, 0 counts
                    // referrals, and every other id uses done.
                    switch ((int) model.getId()) {
                        case -2:
                        case -1:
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
                    // Id -3 shows donated with the amount cut to an int, so 7.9 shows "7". Every
                    // other id shows earned with the balance_f format.
                    itemWarning.earnedTitle.setText(model.getId() == -3 ? R.string.donated : R.string.earned);
                    // Id 1 takes the app name from resources instead of the model's own name.
                    itemWarning.currNameView.setText(model.getId() == 1 ? Utils.getString(R.string.app_name) : model.getName());
                    itemWarning.currCostView.setText(model.getId() == -3 ? String.valueOf((int)model.getAmount()) : Utils.format(R.string.balance_f, model.getAmount()));

                })
                .setOnItemClickListener(new RealmRVBindingAdapter.OnItemClickListener<StatModel>() {
                    @Override
                    public void onItemClick(View view, int position, StatModel model) {
                        // Taps on rows other than id -3 are ignored.
                        if (model.getId() == -3) {
                            getMainActivity().replaceFragmentAndDeepDown(ReceivedGiftsFragment.getInstance(ReceivedGiftsFragment.MODE_USER_GIFTS, publicToken));
                        }
                    }
                });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing before super removes any items already in the menu, so this screen shows no
        // options.
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Writes the same keys onCreate reads, which lets the profile be restored when there are
        // no arguments.
        outState.putSerializable("USER", profileData);
        outState.putBoolean(IS_ME,isMe);
        super.onSaveInstanceState(outState);
    }


}
