/*
 * Lists one user's referrals, read live from Realm rows whose token matches, while the ViewModel
 * requests pages. The token and the isMe flag come from the arguments. Without them, the token
 * from Config.getPublicToken() is used, and isMe, which picks the toolbar title, stays true. The
 * ViewModel's progress state drives the refresh spinner and holds back paging. Its placeholder
 * state shows only while the results are empty. Scrolling down to the last row asks for the next
 * page at an offset equal to the row count, and pull to refresh asks again from 0.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.referrals;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tallavo.earn_app.reward.recharge.video.BR;
import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.Referral;
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.ProfileData;
import com.tallavo.earn_app.reward.recharge.video.helpers.Config;
import com.tallavo.earn_app.reward.recharge.video.helpers.RealmHelper;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.abstractions.AbstractFragment;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.newProfile.NewProfileFragment;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter.RealmRVBindingAdapter;

import io.realm.RealmResults;

/**
 * Рефералы пользователя (GET user-referrals): список из Realm по токену, страницы догружаются
 * при прокрутке до конца. Без аргументов — мои рефералы.
 */
public class ReferralsFragment extends AbstractFragment {
    private static final String KEY_PUBLIC_TOKEN = "KEY_PUBLIC_TOKEN";
    private static final String IS_ME = "IS_ME";

    private String token;
    /**
     * Defaults to true, so a fragment created without arguments gets the my-referrals title.
     */
    private boolean isMe = true;
    private ReferralsFragmentViewModel viewModel;
    private RealmResults<Referral> referrals;

    public static ReferralsFragment newInstance(String publicToken, boolean isMe) {
        ReferralsFragment fragment = new ReferralsFragment();
        Bundle args = new Bundle();
        args.putString(KEY_PUBLIC_TOKEN, publicToken);
        args.putBoolean(IS_ME, isMe);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            token = getArguments().getString(KEY_PUBLIC_TOKEN);
            isMe = getArguments().getBoolean(IS_ME, true);
        }
        // Covers both a missing bundle and a bundle whose token is null.
        if (token == null) token = Config.getPublicToken();
        toolbarTitle = isMe ? R.string.my_referrals : R.string.referrals;
        // Scoped to this fragment, so the same ViewModel outlives configuration changes and view
        // recreation.
        viewModel = new ViewModelProvider(this).get(ReferralsFragmentViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_my_referral, container, false);
        SwipeRefreshLayout refreshLayout = root.findViewById(R.id.list_refresh_layout);
        View placeholder = root.findViewById(R.id.list_placeholder);
        RecyclerView recyclerView = root.findViewById(R.id.list_recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        // Live results filtered by token: rows written to Realm later with this token appear
        // without another query. The adapter's autoUpdate passes them on to the list.
        referrals = RealmHelper.getInstance(getContext()).where(Referral.class).equalTo("token", token).findAll();
        RealmRVBindingAdapter.createInstance(getContext(), referrals, true)
                .bindRecyclerView(recyclerView, R.layout.referral_item)
                .bindWithVariable(BR.referral)
                .setOnItemClickListener((view, position, referral) -> getMainActivity().replaceFragmentAndDeepDown(
                        NewProfileFragment.newInstance(new ProfileData(referral.getPublic_token(), referral.getName(),
                                referral.getPicture(), referral.getVipData()))));

        // следующая страница — когда виден последний элемент
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // Example: with 20 rows, scrolling down while row 19 is visible and no spinner
                // shows requests offset 20. The spinner check skips requests while a refresh is
                // shown.
                if (dy > 0 && !refreshLayout.isRefreshing()
                        && layoutManager.findLastVisibleItemPosition() >= referrals.size() - 1) {
                    viewModel.getReferrals(token, referrals.size());
                }
            }
        });
        refreshLayout.setColorSchemeResources(R.color.colorAccent);
        // Refresh starts over from offset 0.
        refreshLayout.setOnRefreshListener(() -> viewModel.getReferrals(token, 0));
        viewModel.getProgressState().observe(getViewLifecycleOwner(), refreshLayout::setRefreshing);
        // The ViewModel's value is applied only when there are no rows; any row keeps the
        // placeholder hidden.
        viewModel.getPlaceholderState().observe(getViewLifecycleOwner(), visibility ->
                placeholder.setVisibility(referrals.isEmpty() ? visibility : View.GONE));
        // Only on first creation; a restored fragment keeps the rows already in Realm and the
        // retained ViewModel.
        if (savedInstanceState == null) viewModel.getReferrals(token, 0);
        return root;
    }
}
