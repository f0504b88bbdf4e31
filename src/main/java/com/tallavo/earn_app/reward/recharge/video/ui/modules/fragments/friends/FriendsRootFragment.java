/*
 * A tab screen with four pages, in order: the user's friends, incoming requests, search and user
 * news. The titles list follows the same order. The toolbar title is set in onStart, just before
 * the base class reads it.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.friends;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.abstractions.TabsFragment;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.friends.friendsIncoming.FriendsIncomingListFragment;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.friends.friendsList.FriendListFragment;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.friends.search.FriendSearchFragment;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.userNews.UserNewsFragment;

import java.util.ArrayList;

/**
 * Друзья: мои друзья, входящие заявки, поиск, лента новостей пользователей.
 */
public class FriendsRootFragment extends TabsFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentId = 10;
    }

    @Override
    public void onStart() {
        // AbstractFragment.onStart reads toolbarTitle to update the toolbar, so it must be set
        // before super.onStart or the toolbar would not change.
        toolbarTitle = R.string.title_friends;
        super.onStart();
    }

    @Override
    public ArrayList<Fragment> initFragments() {
        // The order must match initTitles, because TabsFragment pairs pages and titles by index.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new FriendListFragment());
        fragments.add(new FriendsIncomingListFragment());
        fragments.add(new FriendSearchFragment());
        fragments.add(UserNewsFragment.Companion.newInstance());
        return fragments;
    }

    @Override
    public ArrayList<String> initTitles() {
        ArrayList<String> titles = new ArrayList<>();
        // getString needs an attached fragment. TabsFragment calls this from onCreateView, where
        // that holds.
        titles.add(getString(R.string.title_friends));
        titles.add(getString(R.string.incoming_requests));
        titles.add(getString(R.string.search));
        titles.add(getString(R.string.friends_news));
        return titles;
    }
}
