/*
 * Shows the transaction history of the user named by a public token, which is kept in arguments
 * and saved state under one key. The list is fed by a Realm-backed adapter over that user's
 * locally stored transactions, with each row wrapped in a TransactionViewModel. The fragment's
 * view model is asked to fetch transactions on every start and on pull-to-refresh. Its progress
 * state drives the refresh spinner.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.transactions.others;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.MyTransaction;
import com.tallavo.earn_app.reward.recharge.video.databinding.FragmentTransactionsBinding;
import com.tallavo.earn_app.reward.recharge.video.databinding.TransactionListItemBinding;
import com.tallavo.earn_app.reward.recharge.video.helpers.RealmHelper;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.abstractions.AbstractFragment;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter.RealmRVBindingAdapter;

public class TransactionsFragment extends AbstractFragment {

    private FragmentTransactionsBinding binding;
    private TransactionsFragmentViewModel fragmentVM;

    /**
     * Identifies whose transactions are listed and fetched. onCreate restores it and
     * onSaveInstanceState writes it back, so it survives recreation.
     */
    private String publicToken;

    public TransactionsFragment() {
    }

    /**
     * Stores the token in the arguments bundle, which the system keeps across fragment recreation;
     * onCreate reads it back under the same key.
     */
    public static TransactionsFragment newInstance(String publicToken) {
        TransactionsFragment fragment = new TransactionsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_PUBLIC_TOKEN", publicToken);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbarTitle = R.string.trasactions;

        // The view model is scoped to this fragment and also registered as an observer of its
        // lifecycle, so it receives this fragment's lifecycle events.
        fragmentVM = new ViewModelProvider(this).get(TransactionsFragmentViewModel.class);
        getLifecycle().addObserver(fragmentVM);

        // Arguments take precedence, and saved state is read only when there is no arguments
        // bundle. A fragment built with the no-arg constructor and no saved state keeps a null
        // token.
        if (getArguments() != null)
            publicToken = getArguments().getString("KEY_PUBLIC_TOKEN");
        else if (savedInstanceState != null)
            publicToken = savedInstanceState.getString("KEY_PUBLIC_TOKEN");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_transactions, container, false);

        binding.refreshLayout.setColorSchemeResources(R.color.colorAccent);
        // Pull-to-refresh repeats the same fetch that onStart triggers.
        binding.refreshLayout.setOnRefreshListener(
                () -> {
                    fragmentVM.getUserTransactions(publicToken);
                }
        );
        // Observing with the view lifecycle owner stops spinner updates once this view is
        // destroyed, even though the fragment itself lives on.
        fragmentVM.getProgressState().observe(getViewLifecycleOwner(), state -> {
            binding.refreshLayout.setRefreshing(state);
        });

        binding.transactionsListRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The user's sorted Realm query feeds the adapter directly. The lambda's binding parameter
        // shadows the fragment field and refers to the row's binding.
        RealmRVBindingAdapter.createInstance(getContext(),
                RealmHelper.getTransactionsSortedForUser(getContext(), publicToken), true)
                .bindRecyclerView(binding.transactionsListRecyclerView, R.layout.transaction_list_item)
                .withCustomBinding((TransactionListItemBinding binding, int position, MyTransaction transaction) -> {
                    binding.setTransaction(new TransactionViewModel(transaction));
                });
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Fetching here refreshes the data each time the fragment becomes visible again, not only
        // when it is first created.
        fragmentVM.getUserTransactions(publicToken);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("KEY_PUBLIC_TOKEN", publicToken);
        super.onSaveInstanceState(outState);
    }
}
