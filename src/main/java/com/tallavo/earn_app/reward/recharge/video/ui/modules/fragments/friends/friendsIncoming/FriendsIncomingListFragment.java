/*
 * Lists incoming friend requests from FriendsIncomingListFragmentVM in a RecyclerView with
 * FriendsRVAdapter. Tapping a row opens an OK/cancel dialog: OK confirms that request and cancel
 * deletes it, both by the friend's public token. Two buttons accept or reject all requests.
 * Reaching the list's bottom asks the view model for more, and a pull reloads the first page. The
 * view model's progress, list and placeholder LiveData drive the spinner, adapter and placeholder.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.friends.friendsIncoming;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.helpers.DialogManager;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.friends.friendsList.FriendsRVAdapter;

/**
 * Входящие заявки в друзья: принять или отклонить одну (по нажатию) или все сразу.
 */
public class FriendsIncomingListFragment extends Fragment {
    private FriendsIncomingListFragmentVM viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to this fragment and also observes the fragment's lifecycle.
        viewModel = new ViewModelProvider(this).get(FriendsIncomingListFragmentVM.class);
        getLifecycle().addObserver(viewModel);
        // Loads only on the first creation. A recreated fragment gets the view model's existing
        // data instead of a second request.
        if (savedInstanceState == null) viewModel.loadFriends();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_friends_incoming, container, false);
        SwipeRefreshLayout refreshLayout = root.findViewById(R.id.list_refresh_layout);
        View placeholder = root.findViewById(R.id.list_placeholder);
        RecyclerView recyclerView = root.findViewById(R.id.list_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        FriendsRVAdapter adapter = new FriendsRVAdapter();
        adapter.setOnItemClickListener((view, pos, friend) -> {
            // A row whose Realm object is no longer valid is ignored.
            if (!friend.isValid()) return;
            // The token is read before the dialog opens, so both callbacks work with a plain
            // string rather than the live object.
            String token = friend.getPublicToken();
            DialogManager.Instance.showOkCancelDialog(getContext(), R.string.incoming_request, friend.getName(),
                    (dialog, which) -> viewModel.confirmFriendShip(token),
                    (dialog, which) -> viewModel.deleteFriendship(token));
        });
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                // canScrollVertically(1) is false at the bottom. Every scroll state change there
                // calls loadMoreFriends again.
                if (!rv.canScrollVertically(1)) viewModel.loadMoreFriends();
            }
        });
        root.findViewById(R.id.accept_all_btn).setOnClickListener(v -> viewModel.acceptAllRequests());
        root.findViewById(R.id.reject_all_btn).setOnClickListener(v -> viewModel.rejectAllRequests());
        refreshLayout.setColorSchemeResources(R.color.colorAccent);
        // A pull reruns the first-page load.
        refreshLayout.setOnRefreshListener(viewModel::loadFriends);
        // The observers are bound to the view's lifecycle, so they end with this view and a new
        // view registers fresh ones without duplicates.
        viewModel.getProgressState().observe(getViewLifecycleOwner(), refreshLayout::setRefreshing);
        viewModel.getDataFromServer().observe(getViewLifecycleOwner(), adapter::setListItems);
        // The placeholder state goes straight to setVisibility, so it carries View visibility
        // constants.
        viewModel.getPlaceholderState().observe(getViewLifecycleOwner(), placeholder::setVisibility);
        return root;
    }
}
