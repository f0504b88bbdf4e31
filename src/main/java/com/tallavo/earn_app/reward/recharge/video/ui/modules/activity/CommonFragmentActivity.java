/*
 * Base activity that swaps fragments into a container view and keeps the toolbar up arrow in step
 * with the back stack. replaceFragment records the container id, tags each fragment with its
 * class's simple name, and can push it on the back stack. A listener registered in onCreate shows
 * the arrow whenever the stack is not empty. getCurrentFragment and checkIsFragmentInStack run
 * pending transactions first, so they see the latest replace. The container id is saved and
 * restored across recreation, so getCurrentFragment still finds the fragment afterwards.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.activity;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Активити с заменой фрагментов в контейнере. Фрагменты добавляются с тегом = простое имя
 * класса, по нему checkIsFragmentInStack находит их. Стрелка назад видна, пока стек не пуст.
 */
public abstract class CommonFragmentActivity extends AppCompatActivity {
    protected boolean backArrowShowed;
    /**
     * Container of the most recent replace; 0 until the first replaceFragment or a restored state.
     */
    private int containerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            containerId = savedInstanceState.getInt("containerId", 0);
        }
        // Runs after every back stack change, including pops by Back, so the arrow hides when the
        // last entry is popped.
        getSupportFragmentManager().addOnBackStackChangedListener(
                () -> showBackArrow(getSupportFragmentManager().getBackStackEntryCount() > 0));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("containerId", containerId);
    }

    /**
     * @param deepDown       переход вглубь: стрелка назад показывается сразу
     * @param addToBackStack прибавляет фрагмент в бэкстек
     */
    public void replaceFragment(Fragment fragment, int containerId, int transit, boolean deepDown, boolean addToBackStack) {
        this.containerId = containerId;
        // Fragments of the same class share a tag, so a tag lookup cannot tell two of them apart.
        String tag = fragment.getClass().getSimpleName();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .setTransition(transit)
                .replace(containerId, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        // Lets a replace go through even after onSaveInstanceState, but that change can be lost if
        // the activity is later restored from saved state.
        transaction.commitAllowingStateLoss();
        // The commit runs asynchronously, so the back stack listener fires only later; a deep-down
        // replace sets the arrow right away.
        if (deepDown) {
            showBackArrow(true);
        }
    }

    public void replaceFragment(Fragment fragment, int containerId, boolean addToBackStack) {
        replaceFragment(fragment, containerId, FragmentTransaction.TRANSIT_NONE, false, addToBackStack);
    }

    public void replaceFragment(Fragment fragment, int containerId) {
        replaceFragment(fragment, containerId, false);
    }

    public void replaceFragmentAndDeepDown(Fragment fragment, int containerId, int transit) {
        replaceFragment(fragment, containerId, transit, true, true);
    }

    /**
     * Вглубь всегда со стеком (Back возвращает на предыдущий экран); animate == false — без анимации.
     */
    public void replaceFragmentAndDeepDown(Fragment fragment, int containerId, int transit, boolean animate) {
        replaceFragment(fragment, containerId, animate ? transit : FragmentTransaction.TRANSIT_NONE, true, true);
    }

    public Fragment getCurrentFragment() {
        // Commits are asynchronous; running pending transactions first makes a replace that was
        // just committed visible to the lookup.
        getSupportFragmentManager().executePendingTransactions();
        return getSupportFragmentManager().findFragmentById(containerId);
    }

    public void clearBackStack() {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry at once; the listener then
        // hides the arrow.
        getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    public boolean checkIsFragmentInStack(String simpleClassName) {
        getSupportFragmentManager().executePendingTransactions();
        return getSupportFragmentManager().findFragmentByTag(simpleClassName) != null;
    }

    public void showBackArrow(boolean show) {
        backArrowShowed = show;
        showToolbarBackArrow(show);
    }

    /**
     * Только стрелка на тулбаре, состояние backArrowShowed не меняется.
     */
    public void showToolbarBackArrow(boolean show) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(show);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
