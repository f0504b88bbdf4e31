/*
 * Hosts the gifts screen as a two-tab pager on top of TabsFragment: a shop of gift categories and
 * the received gifts. Factory methods put the user token, an optional start tab and an optional
 * gift id into the arguments, and onCreate copies them into fields used by initFragments and
 * onStart. onStart selects the requested tab once, opens the tutorial until it is marked viewed,
 * and subscribes to the EventBus, which onStop undoes. A GIFTS_FOR_CLIENT_LOADED event rewrites
 * the tab titles with the received count. Non-VIP users also get a banner that opens the profile
 * features screen.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.gifts;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.ProfileData;
import com.tallavo.earn_app.reward.recharge.video.helpers.Config;
import com.tallavo.earn_app.reward.recharge.video.helpers.DialogManager;
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils;
import com.tallavo.earn_app.reward.recharge.video.helpers.busEvents.GiftEvent;
import com.tallavo.earn_app.reward.recharge.video.helpers.glide.GlideInstance;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.abstractions.TabsFragment;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.newProfile.NewProfileFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GiftRootFragment extends TabsFragment {
    /**
     * These indices double as positions in initFragments and initTitles, where TAB_SENT has no
     * tab.
     */
    public static final int TAB_CATEGORIES = 0;
    public static final int TAB_RECEIVED = 1;
    public static final int TAB_SENT = 2;

    private int startTab;
    private String userToken;
    private int giftId;

    public static GiftRootFragment getInstance(String userToken) {
        GiftRootFragment fragment = new GiftRootFragment();
        Bundle args = new Bundle();
        args.putString("KEY_PUBLIC_TOKEN", userToken);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * startTab travels under KEY_NUMBER. The single-argument overload leaves it out, so startTab
     * reads as -1 and no tab is forced.
     */
    public static GiftRootFragment getInstance(int tabToOpen, String userToken) {
        GiftRootFragment fragment = new GiftRootFragment();

        Bundle args = new Bundle();
        args.putInt("KEY_NUMBER", tabToOpen);
        args.putString("KEY_PUBLIC_TOKEN", userToken);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * giftId travels under KEY_ID to the received-gifts tab; without it, the tab gets -1.
     */
    public static GiftRootFragment getInstance(int tabToOpen, String userToken, int giftId) {
        GiftRootFragment fragment = new GiftRootFragment();

        Bundle args = new Bundle();
        args.putInt("KEY_NUMBER", tabToOpen);
        args.putString("KEY_PUBLIC_TOKEN", userToken);
        args.putInt("KEY_ID", giftId);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentId = 14;

        setHasOptionsMenu(true);

        // With no arguments bundle the fields keep Java defaults: startTab stays 0, so onStart
        // selects the first tab, and giftId stays 0 rather than -1.
        if (getArguments() != null) {
            userToken = getArguments().getString("KEY_PUBLIC_TOKEN", null);
            giftId = getArguments().getInt("KEY_ID", -1);
            startTab = getArguments().getInt("KEY_NUMBER", -1); // получаем позицию вкладки, на которой пришли в экран
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);


        ImageView vipBanner = v.findViewById(R.id.vipBanner);
        if (!Config.isVip()) {
            String[] vipBannerImagesArray = getContext().getResources().getStringArray(R.array.vip_banners);
            // Only the second entry, index 1, of the vip_banners array is used here.
            GlideInstance.load(getContext(), vipBannerImagesArray[1]).into(vipBanner);
            vipBanner.setVisibility(View.VISIBLE);
            vipBanner.setOnClickListener(v1 ->
                    getMainActivity().onReplace(NewProfileFragment.Companion.newInstance(new ProfileData(Config.getPublicToken()),"FEATURES")));

            DisplayMetrics displayMetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // The banner is a fixed fraction of the screen height. For example, a display 2200 px
            // tall gives a banner 200 px high after integer division by 11.
            vipBanner.getLayoutParams().height = displayMetrics.heightPixels / 11;
        }
        return v;
    }

    @Override
    public ArrayList<Fragment> initFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Positions must match initTitles, which adds its titles in the same order: shop first,
        // received second.
        fragments.add(TAB_CATEGORIES, new GiftCategoriesFragment());
        fragments.add(TAB_RECEIVED, ReceivedGiftsFragment.getInstance(ReceivedGiftsFragment.MODE_GIFTS_TAB, userToken, giftId));
        return fragments;
    }

    @Override
    public ArrayList<String> initTitles() {
        ArrayList<String> titles = new ArrayList<>();
        titles.add(getString(R.string.shop));
        titles.add(getString(R.string.received_pl));
        return titles;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first drops any items already in the menu, so the help menu replaces them
        // instead of being added beside them.
        menu.clear();
        inflater.inflate(R.menu.menu_help, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.chest_rules) {
            showTutorial();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public void showTutorial() {
        // Pressing the dialog's button marks the tutorial as viewed, which stops onStart from
        // opening it automatically again.
        DialogManager.Instance.showAlert(getContext(), R.string.title_gift_tutorial,
                R.string.gift_tutorial, new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        Config.setGiftTutorialViewed(true);
                    }
                });
    }

    @Override
    public void onStart() {
        toolbarTitle = R.string.gifts;
        // Invalidating makes the activity rebuild the options menu, so this fragment's help item
        // appears.
        getActivity().invalidateOptionsMenu();

        //обнуляем субтайтл в тулбаре
        getMainActivity().setSubTitle(null);

        // The requested tab is applied once and then reset to -1, so returning to this fragment
        // later does not jump back to it.
        if (startTab != -1) {
            setCurrentItem(startTab, true);
            startTab = -1;
        }

        if (!Config.isGiftTutorialViewed()) {
            showTutorial();
        }

        super.onStart();

        // Registered after super.onStart() and unregistered in onStop, so events are handled only
        // while the fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void handleEvent(GiftEvent event) {
        // Only this action changes the titles. The received tab title is rebuilt from
        // received_pl_count with the event's count, for example 3, while the shop title stays
        // fixed.
        if (event.getAction().equals(GiftEvent.Action.GIFTS_FOR_CLIENT_LOADED)) {
            ArrayList<String> titles = new ArrayList<>();
            titles.add(getString(R.string.shop));
            titles.add(Utils.format(R.string.received_pl_count, event.getCount()));
            setTitlesList(titles);
        } else {
            event.getAction().equals(GiftEvent.Action.ERROR);
        }
    }
}
