/*
 * Hosts the news tabs: a main news tab, a roulette tab that is left out when
 * Config.isTestModeRoulette() is true, and a quiz tab. On creation it asks the rest service for
 * finished quizzes and finished games, and it keeps every tab page alive so switching tabs does
 * not rebuild them.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.appNews;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.helpers.Config;
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.abstractions.TabsFragment;

import java.util.ArrayList;

public class NewsFragmentParent extends TabsFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both fields are assigned before super.onCreate, so the TabsFragment onCreate already
        // sees them.
        fragmentId = 7;
        toolbarTitle = R.string.title_news;
        super.onCreate(savedInstanceState);
        Utils.sendActionToRestService(getContext(), "com.peltelin.easymoneycore.io_package.Const.Service.ACTION_GET_FINISHED_QUIZZES");
        Utils.sendActionToRestService(getContext(), "com.peltelin.easymoneycore.io_package.Const.Service.ACTION_GET_FINISHED_GAMES");
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The page limit is set after the base view is built and equals the tab count, 3 normally
        // or 2 when the roulette tab is dropped, so no tab page is destroyed while switching.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        //In this fragment we need keeping our adapter fragments alive
        setOffscreenPageLimit(initTitles().size());
        return rootView;
    }

    @Override
    public ArrayList<Fragment> initFragments() {
        // initFragments and initTitles must add in the same order and under the same
        // isTestModeRoulette condition, so each tab keeps its title.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new AdminNewsFragment());
        if (!Config.isTestModeRoulette()) fragments.add(new RouletteNewsFragment());
        fragments.add(new QuizNewsFragment());
        return fragments;
    }

    @Override
    public ArrayList<String> initTitles() {
        ArrayList<String> titles = new ArrayList<>();
        titles.add(getString(R.string.main_news));
        if (!Config.isTestModeRoulette()) titles.add(getString(R.string.titles_spinner_of_fortune));
        titles.add(getString(R.string.quiz));
        return titles;
    }
}
