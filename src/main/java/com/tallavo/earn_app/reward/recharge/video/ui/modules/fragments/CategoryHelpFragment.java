/*
 * Shows one level of a support help tree: a list of support options for a category, a
 * swipe-to-refresh, and a button into the support chat. onCreate takes the category id and unread
 * count from saved state or arguments, defaulting the id to "0"; onCreateView builds the first
 * option list from Realm for that id. onStart registers on EventBus and asks the REST service for
 * the category; the SupportEvents reply stops the spinner and, on DATA_LOADED, rebuilds the list
 * for the returned category and binds it. Tapping an option opens the chat for id "1" or pushes a
 * new instance of this fragment for that option's id.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tallavo.earn_app.reward.recharge.video.BR;
import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.SupportCategory;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.SupportOption;
import com.tallavo.earn_app.reward.recharge.video.databinding.FragmentCategoryHelpBinding;
import com.tallavo.earn_app.reward.recharge.video.helpers.Config;
import com.tallavo.earn_app.reward.recharge.video.helpers.RealmHelper;
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils;
import com.tallavo.earn_app.reward.recharge.video.helpers.busEvents.SupportEvents;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.activity.main.MainActivity;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.abstractions.AbstractFragment;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.chat.MegaChatFragment;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter.RealmRVBindingAdapter;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models.NewUserViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CategoryHelpFragment extends AbstractFragment {
    private final static String TAG = CategoryHelpFragment.class.getSimpleName();

    /**
     * Fallback id when neither saved state nor arguments supply one, and the id saved when no
     * category has loaded yet.
     */
    private String startCategId="0";
    /**
     * Sent with every category request, on start and on swipe refresh; it is set only in onCreate
     * and never replaced by the loaded category.
     */
    private String initCategId;
    /**
     * Unread count from the caller; a positive value keeps the support button visible, and opening
     * the chat sets it back to 0.
     */
    private int unreadMessages;

    private FragmentCategoryHelpBinding binding;
    private NewUserViewModel viewModel;
    /**
     * Category from the last DATA_LOADED event; null until the first one arrives.
     */
    private SupportCategory supportCategory;

    public CategoryHelpFragment() {
    }

    @Override
    public void onStart() {
        super.onStart();
        Utils.p(TAG, "onStart() ");
        // Paired with the unregister in onStop; registering the same subscriber twice makes
        // EventBus throw, so the two calls must stay balanced.
        EventBus.getDefault().register(this);

        // Relies on onCreateView having set binding. Every start shows the spinner and re-requests
        // the category, and the spinner is turned off only when a SupportEvents is delivered.
        binding.updateCategoryLayout.setRefreshing(true);
        Utils.sendActionToRestService(getContext(), "com.peltelin.easymoneycore.io_package.Const.Service.ACTION_GET_HELP_CATEGORY", "KEY_ID", initCategId);
    }

    @Override
    public void onStop() {
        super.onStop();
        Utils.p(TAG, "onStop()");
        EventBus.getDefault().unregister(this);
    }

    /**
     * The overloads differ only in which keys they put; onCreate reads a missing KEY_ID as
     * startCategId and a missing KEY_COUNT as 0.
     */
    public static CategoryHelpFragment getInstance() {
        CategoryHelpFragment fragment = new CategoryHelpFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public static CategoryHelpFragment getInstance(String id) {
        CategoryHelpFragment fragment = new CategoryHelpFragment();
        Bundle args = new Bundle();
        args.putString("KEY_ID", id);
        fragment.setArguments(args);
        return fragment;
    }

    public static CategoryHelpFragment getInstance(int unReadMessages) {
        CategoryHelpFragment fragment = new CategoryHelpFragment();
        Bundle args = new Bundle();
        args.putInt("KEY_COUNT", unReadMessages);
        fragment.setArguments(args);
        return fragment;
    }

    public static CategoryHelpFragment getInstance(String id, int unReadMessages) {
        CategoryHelpFragment fragment = new CategoryHelpFragment();
        Bundle args = new Bundle();
        args.putString("KEY_ID", id);
        args.putInt("KEY_COUNT", unReadMessages);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes priority over arguments, so a recreated fragment reopens the category
        // it last loaded instead of the one it was created with.
        if (savedInstanceState != null) {
            initCategId = savedInstanceState.getString("KEY_ID", startCategId);
            unreadMessages = savedInstanceState.getInt("KEY_COUNT");
        } else if (getArguments() != null) {
            initCategId = getArguments().getString("KEY_ID", startCategId);
            unreadMessages = getArguments().getInt("KEY_COUNT");
        }
        toolbarTitle = R.string.title_support;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Example: created with id "5", once DATA_LOADED brings category "7" the saved id is "7";
        // before any load it saves "0", not "5".
        outState.putString("KEY_ID", supportCategory == null ? startCategId : supportCategory.getId());
        outState.putInt("KEY_COUNT", unreadMessages);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_category_help, container, false);
        binding.helpListRecyclerView.setNestedScrollingEnabled(false);
        binding.updateCategoryLayout.setColorSchemeResources(R.color.colorAccent);
        binding.updateCategoryLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh repeats the request for the same initCategId; onEvent stops the
                // spinner this gesture started.
                Utils.sendActionToRestService(getContext(), "com.peltelin.easymoneycore.io_package.Const.Service.ACTION_GET_HELP_CATEGORY", "KEY_ID", initCategId);
            }
        });

        initOptionsList(initCategId);
        initGoToSupportBtn();

        return binding.getRoot();
    }

    private void initGoToSupportBtn() {
        binding.goToSupport.setOnClickListener(view -> openSupportChat());

        // Example: 0 unread and a last message two hours old shows the button; 0 unread and a
        // message two days old hides it.
        boolean isMessages = unreadMessages > 0;
        // a support message arrived within the last day
        boolean isServiceAnswer = (Utils.getRightTime() - 86400000L <
                Config.getLastMessageTime());

        binding.goToSupport.setVisibility(isMessages || isServiceAnswer ? View.VISIBLE : View.GONE);
    }

    private void initOptionsList(String categId) {
        Utils.p(TAG, "initOptionsList() " + categId);

        binding.helpListRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each call builds a fresh adapter from the Realm support options of categId and binds it
        // to the same RecyclerView, so a DATA_LOADED event rebuilds the list for the new id.
        RealmRVBindingAdapter.createInstance(getContext(), RealmHelper.getSupportOptions(getContext(), categId), true)
                .bindRecyclerView(binding.helpListRecyclerView, R.layout.list_item_problem)
                .bindWithVariable(BR.supportOption)
                .setOnItemClickListener(new RealmRVBindingAdapter.OnItemClickListener<SupportOption>() {
                    @Override
                    public void onItemClick(View view, int position, SupportOption viewModel) {
                        // Taps on options whose Realm object is no longer valid, deleted or
                        // closed, are ignored.
                        if (viewModel.isValid()) {
                            // Id "1" is treated as the chat entry; any other id opens a child
                            // level of this fragment that uses the option id as its category.
                            if (viewModel.getId().equals("1")) {
                                openSupportChat();
                            } else {
                                getMainActivity().replaceFragmentAndDeepDown(CategoryHelpFragment.getInstance(viewModel.getId()), false);
                            }

                        }
                    }
                });
    }

    private void openSupportChat() {
        // With no public token the call does nothing. Otherwise the chat room id is "support_"
        // followed by the token, so token "abc" gives "support_abc".
        if (Config.getPublicToken() != null) {
            getMainActivity().replaceFragmentAndDeepDown(
                    MegaChatFragment.newInstance(2,
                            "support_".concat(Config.getPublicToken()),
                            Utils.getString(R.string.title_support)));
            // Clearing the count means state saved after this no longer carries the old unread
            // number.
            unreadMessages = 0;
        }
    }

    @Subscribe
    public void onEvent(SupportEvents event) {
        // Every SupportEvents, success or error, stops the refresh spinner.
        binding.updateCategoryLayout.setRefreshing(false);
        if (event.getAction().equals(SupportEvents.Action.DATA_LOADED)) {
            Utils.p(TAG, "onEvent() " + event.getAction());
            Utils.p(TAG, "onEvent() " + event.getSupportCategory().toString());
            // The returned category, not initCategId, decides the list shown from here on.
            supportCategory = event.getSupportCategory();
            initOptionsList(supportCategory.getId());
            binding.setSupportCategory(supportCategory);
        } else if (event.getAction().equals(SupportEvents.Action.ERROR)) {
        }
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public MainActivity getMainActivity() {
        // The cast assumes the host is MainActivity; getActivity returns null when the fragment is
        // detached.
        return (MainActivity) getActivity();
    }
}
