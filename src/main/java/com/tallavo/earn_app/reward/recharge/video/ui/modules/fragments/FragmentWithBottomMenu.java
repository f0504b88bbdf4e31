/*
 * Hosts a bottom navigation bar and keeps one tab fragment at a time in bottom_menu_container. The
 * open tab's item id comes from saved state first, then from the creation arguments, and otherwise
 * defaults to the tasks tab. It is written back in onSaveInstanceState. A tap or a selectTab call
 * moves the bar's selection. The item listener then runs showTab, which builds the tab with
 * createTab and replaces the container's child with it. Before the view exists, selectTab only
 * records the id, and onViewCreated opens that tab.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.helpers.Config;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.menumore.MenuMoreFragment;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.offers.OffersListFragment;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.payout.PayoutMainFragment;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.transactions.others.TransactionsFragment;

/**
 * Главный экран: нижнее меню из пяти вкладок (задания, транзакции, чат, вывод, меню),
 * содержимое вкладки — дочерний фрагмент в bottom_menu_container.
 */
public class FragmentWithBottomMenu extends Fragment {
    /**
     * One key serves both the creation arguments and the saved instance state, so either bundle
     * restores the same field.
     */
    private static final String KEY_NAV_ITEM = "KEY_NAV_ITEM";

    private BottomNavigationView bottomNavigation;
    private int selectedItem = R.id.navigation_tasks;

    public static FragmentWithBottomMenu newInstance(int navItemId) {
        FragmentWithBottomMenu fragment = new FragmentWithBottomMenu();
        Bundle args = new Bundle();
        args.putInt(KEY_NAV_ITEM, navItemId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Saved state is read before the arguments so that a tab the user switched to survives
            // recreation, instead of falling back to the tab passed to newInstance.
            selectedItem = savedInstanceState.getInt(KEY_NAV_ITEM, selectedItem);
        } else if (getArguments() != null) {
            selectedItem = getArguments().getInt(KEY_NAV_ITEM, selectedItem);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_with_bottom_menu, container, false);
        bottomNavigation = root.findViewById(R.id.bottom_navigation);
        // Returning true lets the bar mark the tapped item as checked.
        bottomNavigation.setOnNavigationItemSelectedListener(item -> {
            showTab(item.getItemId());
            return true;
        });
        // повторное нажатие на открытую вкладку ничего не пересоздаёт
        bottomNavigation.setOnNavigationItemReselectedListener(item -> { });
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // выбор пункта вызывает слушатель, который и открывает вкладку
        if (getChildFragmentManager().findFragmentById(R.id.bottom_menu_container) == null) {
            showTab(selectedItem);
        }
        // Brings the bar's highlight in line with selectedItem, whether that tab was just created
        // or restored by the child manager.
        bottomNavigation.getMenu().findItem(selectedItem).setChecked(true);
    }

    /** Переключает вкладку; вызывается из CoreMainActivity.selectTab. */
    public void selectTab(int navItemId) {
        // With no view yet, the id is only stored, and onViewCreated opens and checks it.
        if (bottomNavigation == null) {
            selectedItem = navItemId;
            return;
        }
        // Going through the bar runs the item listener and moves the highlight. An id equal to the
        // current one reaches the reselect listener instead.
        bottomNavigation.setSelectedItemId(navItemId);
    }

    private void showTab(int navItemId) {
        Fragment tab = createTab(navItemId);
        // An id that createTab does not know leaves both the shown tab and selectedItem unchanged.
        if (tab == null) return;
        selectedItem = navItemId;
        // The tag is the tab's simple class name. commitAllowingStateLoss lets a switch go through
        // even when it arrives after the state has been saved.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.bottom_menu_container, tab, tab.getClass().getSimpleName())
                .commitAllowingStateLoss();
    }

    /**
     * Builds a new fragment on every call. The transactions tab gets Config.getPublicToken() as
     * its argument, and any other id yields null.
     */
    private Fragment createTab(int navItemId) {
        if (navItemId == R.id.navigation_tasks) {
            return new OffersListFragment();
        } else if (navItemId == R.id.navigation_transactions) {
            return TransactionsFragment.newInstance(Config.getPublicToken());
        } else if (navItemId == R.id.navigation_chat) {
            return new ChatTabsFragment();
        } else if (navItemId == R.id.navigation_payout) {
            return new PayoutMainFragment();
        } else if (navItemId == R.id.navigation_menu_list) {
            return new MenuMoreFragment();
        }
        return null;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets onCreate reopen this same tab after the fragment is recreated.
        outState.putInt(KEY_NAV_ITEM, selectedItem);
    }
}
