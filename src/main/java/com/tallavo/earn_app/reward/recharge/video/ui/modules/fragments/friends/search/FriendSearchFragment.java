/*
 * Searches among friends using FriendSearchVM and shows the results in the same FriendsRVAdapter
 * that the friend list uses. Each edit of the search box passes the full current text to
 * inputSearchText. Results, progress and placeholder visibility come back as LiveData. The refresh
 * layout only displays progress, because its swipe gesture is turned off. There is no scroll
 * listener, so no further pages are requested. A tap on a result opens that friend's profile.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.friends.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.ProfileData;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.activity.main.MainActivity;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.friends.friendsList.FriendsRVAdapter;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.newProfile.NewProfileFragment;

/**
 * Поиск среди друзей по имени (запрос уходит через 500 мс после ввода); нажатие — профиль.
 */
public class FriendSearchFragment extends Fragment {
    private FriendSearchVM viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to this fragment and registered as a lifecycle observer in
        // onCreate, so any lifecycle handlers it declares are driven by this fragment.
        viewModel = new ViewModelProvider(this).get(FriendSearchVM.class);
        getLifecycle().addObserver(viewModel);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_friend_search, container, false);
        SwipeRefreshLayout refreshLayout = root.findViewById(R.id.list_refresh_layout);
        // Disabling the layout stops the pull gesture, but setRefreshing from the progress
        // observer still shows and hides the spinner.
        refreshLayout.setEnabled(false);
        View placeholder = root.findViewById(R.id.list_placeholder);
        RecyclerView recyclerView = root.findViewById(R.id.list_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        FriendsRVAdapter adapter = new FriendsRVAdapter();
        // There is no isValid() check here, because FriendsRVAdapter calls the listener only for
        // valid friends. The host activity must be a MainActivity, or the cast throws.
        adapter.setOnItemClickListener((view, pos, friend) -> ((MainActivity) getActivity()).replaceFragmentAndDeepDown(
                NewProfileFragment.newInstance(new ProfileData(friend.getPublicToken(), friend.getName(), friend.getPicture(), friend.getVipData()))));
        recyclerView.setAdapter(adapter);
        EditText searchEt = root.findViewById(R.id.friend_search_et);
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                // afterTextChanged fires on every edit, including deleting down to an empty box,
                // so an empty string is passed as well.
                viewModel.inputSearchText(s.toString());
            }
        });
        // The observers are bound to the view's lifecycle, so a destroyed view gets no further
        // updates.
        viewModel.getProgressState().observe(getViewLifecycleOwner(), refreshLayout::setRefreshing);
        viewModel.getDataFromServer().observe(getViewLifecycleOwner(), adapter::setListItems);
        viewModel.getPlaceholderState().observe(getViewLifecycleOwner(), placeholder::setVisibility);
        return root;
    }
}
