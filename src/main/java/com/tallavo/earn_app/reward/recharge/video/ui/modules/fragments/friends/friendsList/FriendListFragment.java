/*
 * Shows the current user's friends by wiring SelectFriendFragmentVM to a FriendsRVAdapter. The
 * view model is created and registered as a lifecycle observer in onCreate, so its own lifecycle
 * handlers start the first load and read stored data. onCreateView builds the list and subscribes
 * it to three LiveData streams: items go to the adapter, progress goes to the refresh spinner, and
 * placeholder visibility goes to the empty view. User actions flow back the other way: a pull
 * calls loadFriends, reaching the bottom calls loadMoreFriends, and a tap on a friend pushes that
 * friend's profile.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.friends.friendsList;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.ProfileData;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.abstractions.AbstractFragment;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.friends.selectingFriend.SelectFriendFragmentVM;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.newProfile.NewProfileFragment;

/**
 * Мои друзья (GET friend/new-list?type=confirmed) постранично; нажатие открывает профиль друга.
 */
public class FriendListFragment extends AbstractFragment {
    private SelectFriendFragmentVM viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbarTitle = R.string.title_friends;
        // Scoping the provider to this fragment gives each FriendListFragment instance its own
        // view model.
        viewModel = new ViewModelProvider(this).get(SelectFriendFragmentVM.class);
        // The observer is added inside onCreate, so the view model's ON_CREATE handler
        // (loadFirstPage) and ON_START handler (readData) are driven by this fragment's lifecycle.
        getLifecycle().addObserver(viewModel);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_friends_list, container, false);
        SwipeRefreshLayout refreshLayout = root.findViewById(R.id.list_refresh_layout);
        View placeholder = root.findViewById(R.id.list_placeholder);
        RecyclerView recyclerView = root.findViewById(R.id.list_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        FriendsRVAdapter adapter = new FriendsRVAdapter();
        adapter.setOnItemClickListener((view, pos, friend) -> {
            // Only friends for which isValid() is true open a profile. The adapter already filters
            // invalid rows, so this is a second check.
            if (friend.isValid()) {
                getMainActivity().replaceFragmentAndDeepDown(NewProfileFragment.newInstance(
                        new ProfileData(friend.getPublicToken(), friend.getName(), friend.getPicture(), friend.getVipData())));
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                // This runs on every scroll-state change, such as dragging, settling and idle.
                // canScrollVertically(1) is false once the list is at its bottom, so one arrival
                // at the end can call loadMoreFriends more than once.
                if (!rv.canScrollVertically(1)) viewModel.loadMoreFriends();
            }
        });
        refreshLayout.setColorSchemeResources(R.color.colorAccent);
        // A pull-to-refresh reloads from the first page through the same call that the view model
        // makes on ON_CREATE.
        refreshLayout.setOnRefreshListener(viewModel::loadFriends);
        // All three observers use the view's lifecycle owner, so they are removed when the view is
        // destroyed while the fragment stays on the back stack.
        viewModel.getProgressState().observe(getViewLifecycleOwner(), refreshLayout::setRefreshing);
        viewModel.getDataFromServer().observe(getViewLifecycleOwner(), adapter::setListItems);
        // The LiveData holds a View visibility constant, either VISIBLE or GONE, which is passed
        // straight to the placeholder.
        viewModel.getPlaceholderState().observe(getViewLifecycleOwner(), placeholder::setVisibility);
        return root;
    }
}
