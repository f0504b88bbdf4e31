/*
 * Shows a paged list of friends and lets the user pick one. The ViewModel publishes the friend
 * list, a progress flag and visibility values through LiveData, and onCreateView wires them to the
 * adapter, the swipe layout, the list and the placeholder. Reaching the bottom of the list asks
 * the ViewModel for the next page. Tapping a valid friend hands its public token to the main
 * activity and goes back to the previous screen.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.friends.selectingFriend;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.databinding.FragmentSelectFriendBinding;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.abstractions.AbstractFragment;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.friends.friendsList.FriendsRVAdapter;

public class SelectFriendFragment extends AbstractFragment {
    private FragmentSelectFriendBinding binding;
    private SelectFriendFragmentVM friendsListFragmentVM;
    private FriendsRVAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbarTitle = R.string.title_friends;
        // The ViewModel is scoped to this fragment, so it outlives view re-creation. Adding it as
        // a lifecycle observer lets it react to the fragment's lifecycle.
        friendsListFragmentVM = new ViewModelProvider(this).get(SelectFriendFragmentVM.class);
        getLifecycle().addObserver(friendsListFragmentVM);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_select_friend, container, false);


        binding.friendRefreshLayout.setColorSchemeResources(R.color.colorAccent);
        // Swipe-to-refresh is turned off for the user. The layout serves only as a spinner driven
        // by the ViewModel's progress state.
        binding.friendRefreshLayout.setEnabled(false);
        friendsListFragmentVM.getProgressState().observe(getViewLifecycleOwner(), binding.friendRefreshLayout::setRefreshing);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        binding.friendRecyclerView.setLayoutManager(manager);
        adapter = initAdapter();
        binding.friendRecyclerView.setAdapter(adapter);

        binding.friendRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // стрелка здесь говорит о том, что в скролле это движение вперед. если установить -1, то назад
                if (!recyclerView.canScrollVertically(1)) {
                    friendsListFragmentVM.loadMoreFriends();
                }
            }
        });

        friendsListFragmentVM.getDataFromServer().observe(getViewLifecycleOwner(), friends -> adapter.setListItems(friends));
        // The list and placeholder states carry View visibility constants, and these are applied
        // unchanged.
        friendsListFragmentVM.getListState().observe(getViewLifecycleOwner(), integer -> binding.friendRecyclerView.setVisibility(integer));
        friendsListFragmentVM.getPlaceholderState().observe(getViewLifecycleOwner(), integer -> binding.friendsPlaceHolder.setVisibility(integer));
        return binding.getRoot();
    }

    /**
     * Passing true shows the placeholder and hides the list, and false does the reverse. It
     * touches binding, so it must not run before onCreateView has set it.
     */
    public void triggerUI(boolean convert) {
        int recyclerVisibility = View.VISIBLE;
        int placeholderVisibility = View.GONE;
        if (convert) {
            recyclerVisibility = View.GONE;
            placeholderVisibility = View.VISIBLE;
        }
        binding.friendsPlaceHolder.setVisibility(placeholderVisibility);
        binding.friendRecyclerView.setVisibility(recyclerVisibility);
    }

    private FriendsRVAdapter initAdapter() {
        FriendsRVAdapter adapter = new FriendsRVAdapter();
        adapter.setOnItemClickListener((view, pos, friend) -> {

            // Invalid friends are ignored: the click neither stores a token nor leaves the screen.
            if (friend.isValid()) {
                getMainActivity().setFriendToken(friend.getPublicToken());
                getMainActivity().onBackPressed();
            }
        });
        return adapter;
    }
}
