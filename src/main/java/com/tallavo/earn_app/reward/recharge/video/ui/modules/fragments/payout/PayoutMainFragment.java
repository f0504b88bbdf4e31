/*
 * Tab container for the payout section: the first tab lists payout methods and the second the
 * user's withdrawal requests. TabsFragment pairs the fragments and titles built here by position.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.payout;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.abstractions.TabsFragment;

import java.util.ArrayList;

/**
 * Вкладка "Вывод" нижнего меню: способы вывода и мои заявки на вывод.
 */
public class PayoutMainFragment extends TabsFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentId = 3;
    }

    @Override
    public void onStart() {
        // Assigned before super.onStart, so the value is already set when TabsFragment's onStart
        // runs.
        toolbarTitle = R.string.title_payout;
        super.onStart();
    }

    @Override
    public ArrayList<Fragment> initFragments() {
        // Order matters: index i here is matched with title i in initTitles.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new PayOutMethodsFragment());
        fragments.add(new AllWithdrawalRequestsFragment());
        return fragments;
    }

    @Override
    public ArrayList<String> initTitles() {
        // Keep in the same order as initFragments, or tabs get the wrong labels.
        ArrayList<String> titles = new ArrayList<>();
        titles.add(getString(R.string.payout_methods));
        titles.add(getString(R.string.withdrawal_requests));
        return titles;
    }
}
