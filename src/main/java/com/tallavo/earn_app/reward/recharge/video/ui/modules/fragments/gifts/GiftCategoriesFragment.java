/*
 * Lists gift categories stored in Realm and keeps the list, refresh spinner and placeholder in
 * step with loading results. setupList fills the adapter from the local Realm categories.
 * updateData asks the ViewModel to fetch categories again, and the outcome arrives both as
 * LiveData for progress and placeholder and as GiftEvent bus events handled in handleEvent. The
 * adapter requests screen changes through FragmentReplacer, and onReplace forwards them to the
 * main activity.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.gifts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.GiftCategory;
import com.tallavo.earn_app.reward.recharge.video.databinding.FragmentGiftCategoriesBinding;
import com.tallavo.earn_app.reward.recharge.video.helpers.RealmHelper;
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils;
import com.tallavo.earn_app.reward.recharge.video.helpers.busEvents.GiftEvent;
import com.tallavo.earn_app.reward.recharge.video.helpers.interfaces.FragmentReplacer;
import com.tallavo.earn_app.reward.recharge.video.helpers.interfaces.ListWithDataInterface;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.abstractions.FragmentWithList;

import org.greenrobot.eventbus.Subscribe;

public class GiftCategoriesFragment extends FragmentWithList
        implements ListWithDataInterface<GiftEvent>, FragmentReplacer {
    
    private static final String TAG = GiftCategoriesFragment.class.getSimpleName();

    public FragmentGiftCategoriesBinding binding;

    private GiftCategoriesViewModel fragmentVM;
    
    private String userToken;
    private GiftCategoriesAdapter giftCategoriesAdapter;

    /**
     * The token is stored under KEY_PUBLIC_TOKEN, the key onCreateView reads. A fragment created
     * with the plain constructor, as GiftRootFragment does, ends up with a null userToken.
     */
    public static GiftCategoriesFragment getInstance(String userToken) {
        GiftCategoriesFragment fragment = new GiftCategoriesFragment();
        Bundle args = new Bundle();
        args.putString("KEY_PUBLIC_TOKEN", userToken);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentVM = new ViewModelProvider(this).get(GiftCategoriesViewModel.class);
        getLifecycle().addObserver(fragmentVM);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_gift_categories,
                container, false);

        // The token has to be read before setupList, because the adapter is built with it.
        if (getArguments() != null) {
            userToken = getArguments().getString("KEY_PUBLIC_TOKEN", null);
        }

        initViews(binding.recyclerView, binding.refreshLayout, binding.placeholderTv);
        // Starts with the list shown and the placeholder hidden, and later results switch them.
        triggerUI(false);
        setupList();
        setHasOptionsMenu(true);

        fragmentVM.getProgressState().observe(getViewLifecycleOwner(), isRefreshing -> binding.refreshLayout.setRefreshing(isRefreshing));
        // This observer can only show the placeholder, and only while the adapter is empty. Any
        // other visibility value is ignored, so hiding the placeholder is left to triggerUI.
        // setupList must run before this observer fires, because it reads giftCategoriesAdapter.
        fragmentVM.getPlaceholderState().observe(getViewLifecycleOwner(), integer -> {
            if (integer == View.VISIBLE && giftCategoriesAdapter.getItemCount() == 0) {
                binding.placeholderTv.setVisibility(integer);
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        // Assigned before super.onStart() so the value is already set when the base class's
        // onStart runs.
        toolbarTitle = R.string.gifts;
        super.onStart();
    }

    @Override
    public void setupList() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        giftCategoriesAdapter = new GiftCategoriesAdapter(userToken, RealmHelper.getGiftCategories(getContext()));
        giftCategoriesAdapter.setFragmentReplacer(this); // уведомление активити, чтобы удобнее было управлять
        binding.recyclerView.setAdapter(giftCategoriesAdapter);
    }

    @Override
    public void updateData() {
        super.updateData();
        // The base refresh work runs first, then the ViewModel is asked for fresh categories,
        // whose results come back through LiveData and GiftEvent.
        fragmentVM.getGiftCategories();
    }

    @Override
    public void callTriggerUI() {
        // Shows the placeholder exactly when Realm holds no GiftCategory rows; for example, a
        // count of 0 gives triggerUI(true).
        triggerUI(RealmHelper.getCount(getContext(), GiftCategory.class) == 0);
    }

    @Subscribe
    @Override
    public void handleEvent(GiftEvent event) {
        // A finished load and an error are handled alike: the spinner stops, and the placeholder
        // shows only if the event reports zero categories. Any other action is ignored.
        if (event.getAction().equals(GiftEvent.Action.CATEGORY_LOADED)) {
            Utils.p(TAG, "onEvent() " + event.getAction());
            binding.refreshLayout.setRefreshing(false);
            triggerUI(event.getCount() == 0);
        } else if (event.getAction().equals(GiftEvent.Action.ERROR)) {
            Utils.p(TAG, "onEvent() " + event.getAction());
            binding.refreshLayout.setRefreshing(false);
            triggerUI(event.getCount() == 0);
        }
    }

    @Override
    public void onReplace(Fragment fragment) {
        // Pushes the fragment the adapter asked for onto the main activity's back stack.
        getMainActivity().replaceFragmentAndDeepDown(fragment);
    }
}
