/*
 * Serves a fixed list of fragment instances, and a parallel list of titles, by index to a pager
 * that resumes only the current page. getCount uses the fragment list, so the titles list must be
 * at least as long. The setters swap the lists without notifying the pager.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.tabs;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class TabsFragmentAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> tabsList;
    private ArrayList<String> titlesArray;

    public TabsFragmentAdapter(FragmentManager fm, ArrayList<Fragment> list, ArrayList<String> titles) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        tabsList = list;
        titlesArray = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titlesArray.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return tabsList.get(position);
    }

    @Override
    public int getCount() {
        return tabsList.size();
    }

    public void setTabsList(ArrayList<Fragment> tabsList) {
        this.tabsList = tabsList;
    }

    public void setTitlesArray(ArrayList<String> titlesArray) {
        this.titlesArray = titlesArray;
    }
}
