/*
 * Shows three rating tabs, each a RatingFragment of its own type (week, balance, referrals), under
 * titles taken from string resources. The tabs base class gets the pages from initFragments and
 * the labels from initTitles. This class sets its fragment id in onCreate and the toolbar title in
 * onStart.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.rating;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.abstractions.TabsFragment;

import java.util.ArrayList;

/**
 * Рейтинги: за неделю, по балансу, по рефералам.
 */
public class RatingFragmentParent extends TabsFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentId = 12;
    }

    @Override
    public void onStart() {
        // Assigned before super.onStart(), so the value is already set while the base onStart
        // runs.
        toolbarTitle = R.string.title_rating;
        super.onStart();
    }

    @Override
    public ArrayList<Fragment> initFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Kept in the same order as initTitles: week, balance, referrals.
        fragments.add(RatingFragment.newInstance(RatingFragment.TYPE_WEEK));
        fragments.add(RatingFragment.newInstance(RatingFragment.TYPE_BALANCE));
        fragments.add(RatingFragment.newInstance(RatingFragment.TYPE_REFERRALS));
        return fragments;
    }

    @Override
    public ArrayList<String> initTitles() {
        ArrayList<String> titles = new ArrayList<>();
        titles.add(getString(R.string.rating_week));
        titles.add(getString(R.string.rating_balance));
        titles.add(getString(R.string.rating_referrals));
        return titles;
    }
}
