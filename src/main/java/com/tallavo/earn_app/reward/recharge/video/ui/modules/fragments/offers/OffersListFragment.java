/*
 * Tab container whose pages are the task wall and two MyOffersListFragment instances, one ACTIVE
 * and one OLD, with titles built in matching order.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.offers;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.abstractions.TabsFragment;

import java.util.ArrayList;

/**
 * Вкладка "Задания" нижнего меню: стена заданий, мои активные и выполненные задания.
 */
public class OffersListFragment extends TabsFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentId = 0;
    }

    @Override
    public void onStart() {
        // Assigned before super.onStart(), so the value is already set while the base onStart
        // runs.
        toolbarTitle = R.string.title_tasks;
        super.onStart();
    }

    @Override
    public ArrayList<Fragment> initFragments() {
        // Each call builds new fragment instances, and index i here lines up with index i in
        // initTitles.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new OffersWallFragment());
        fragments.add(MyOffersListFragment.newInstance(MyOffersListFragment.ACTIVE));
        fragments.add(MyOffersListFragment.newInstance(MyOffersListFragment.OLD));
        return fragments;
    }

    @Override
    public ArrayList<String> initTitles() {
        ArrayList<String> titles = new ArrayList<>();
        titles.add(getString(R.string.all_tasks));
        titles.add(getString(R.string.active_tasks));
        titles.add(getString(R.string.finished_tasks));
        return titles;
    }
}
