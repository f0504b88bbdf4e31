/*
 * Shows the chat tab of the bottom menu as a TabsFragment with two pages. The pages and their
 * titles are paired by list position: rooms with DialogsFragment and conversations with
 * ConversationsFragment. The tab id and the toolbar title are fields the base class provides.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.abstractions.TabsFragment;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.dialogs.ConversationsFragment;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.dialogs.DialogsFragment;

import java.util.ArrayList;

/**
 * Вкладка "Чат" нижнего меню: общие комнаты и личные переписки.
 */
public class ChatTabsFragment extends TabsFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The id is assigned after super.onCreate, so it holds the value 2 only from this point
        // on.
        fragmentId = 2;
    }

    @Override
    public void onStart() {
        // The title is set before super.onStart so it is already in place when the base class's
        // onStart runs.
        toolbarTitle = R.string.title_chat;
        super.onStart();
    }

    @Override
    public ArrayList<Fragment> initFragments() {
        // The order here must match initTitles, because index i in both lists describes the same
        // page.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new DialogsFragment());
        fragments.add(new ConversationsFragment());
        return fragments;
    }

    @Override
    public ArrayList<String> initTitles() {
        ArrayList<String> titles = new ArrayList<>();
        titles.add(getString(R.string.title_rooms));
        titles.add(getString(R.string.title_conversations));
        return titles;
    }
}
