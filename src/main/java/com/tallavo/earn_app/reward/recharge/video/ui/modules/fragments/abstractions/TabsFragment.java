package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.abstractions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.tabs.TabsFragmentAdapter;

import java.util.ArrayList;

/**
 * Screen of tabs: the pages and their titles come from the subclass, in the same order. The layout
 * also holds a VIP banner (vipBanner), hidden unless the subclass shows it.
 */
public abstract class TabsFragment extends AbstractFragment {

    private ViewPager viewPager;
    private TabLayout tabLayout;
    private TabsFragmentAdapter adapter;

    public abstract ArrayList<Fragment> initFragments();

    public abstract ArrayList<String> initTitles();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tabs, container, false);
        viewPager = view.findViewById(R.id.tabsViewPager);
        tabLayout = view.findViewById(R.id.tabLayout);
        adapter = new TabsFragmentAdapter(getChildFragmentManager(), initFragments(), initTitles());
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        return view;
    }

    public void setOffscreenPageLimit(int limit) {
        viewPager.setOffscreenPageLimit(limit);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        viewPager.setCurrentItem(item, smoothScroll);
    }

    /**
     * New tab titles (same count and order as the pages); the tabs show them at once.
     */
    public void setTitlesList(ArrayList<String> titles) {
        adapter.setTitlesArray(titles);
        for (int i = 0; i < titles.size() && i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) tab.setText(titles.get(i));
        }
    }
}
