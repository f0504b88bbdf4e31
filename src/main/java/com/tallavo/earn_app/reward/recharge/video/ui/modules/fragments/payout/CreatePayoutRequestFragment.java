/*
 * Form that creates a withdrawal request for the one payout method handed over through
 * newInstance. onCreate reads the Requisite back from the arguments. onCreateView binds a
 * CreateRequestFragmentVM built from the Requisite and a NewUserViewModel that supplies the
 * balance. The button runs createRequest, which validates the amount and the wallet and posts the
 * request. On success it lowers the locally stored balance and goes back. Pending subscriptions
 * are cleared when the view is destroyed.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.payout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.Requisite;
import com.tallavo.earn_app.reward.recharge.video.databinding.FragmentPayoutCreateBinding;
import com.tallavo.earn_app.reward.recharge.video.helpers.RealmHelper;
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils;
import com.tallavo.earn_app.reward.recharge.video.network.app4offer.RestClient;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.abstractions.AbstractFragment;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models.NewUserViewModel;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Заявка на вывод: сумма (не больше доступного баланса) и кошелёк, POST withdrawal-requests/{type}.
 */
public class CreatePayoutRequestFragment extends AbstractFragment {
    private static final String KEY_REQUISITE = "KEY_REQUISITE";

    private Requisite requisite;
    private FragmentPayoutCreateBinding binding;
    private NewUserViewModel userModel;
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Bundle.putSerializable requires Requisite to be Serializable; keeping it in the arguments
     * lets the fragment rebuild it after re-creation.
     */
    public static CreatePayoutRequestFragment newInstance(Requisite requisite) {
        CreatePayoutRequestFragment fragment = new CreatePayoutRequestFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_REQUISITE, requisite);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws IllegalStateException if the fragment was built without
        // newInstance.
        requisite = (Requisite) requireArguments().getSerializable(KEY_REQUISITE);
        toolbarTitle = R.string.create_request;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_payout_create, container, false);
        binding.setFragmentVM(new CreateRequestFragmentVM(requisite));
        userModel = new NewUserViewModel();
        // Tied to the view's lifecycle, not the fragment's, so the model follows view creation and
        // destruction.
        getViewLifecycleOwner().getLifecycle().addObserver(userModel);
        // The binding gets the user model only when this callback fires; until then getUserModel()
        // is null, and createRequest skips the balance check.
        userModel.initModel(user -> binding.setUserModel(userModel));
        binding.createPayoutRequest.setOnClickListener(v -> createRequest());
        return binding.getRoot();
    }

    private void createRequest() {
        float amount;
        try {
            // Commas become dots, so "12,50" parses as 12.5; empty or non-numeric input throws
            // NumberFormatException and shows the amount error.
            amount = Float.parseFloat(binding.payoutAmountEt.getText().toString().replace(',', '.'));
        } catch (NumberFormatException e) {
            binding.payoutAmountEt.setError(Utils.getString(R.string.error_input_amount));
            return;
        }
        // Rejects zero, negatives and, once the user model is bound, anything above the balance:
        // with a balance of 50, 50 passes and 50.01 is rejected.
        if (amount <= 0 || (binding.getUserModel() != null && amount > userModel.getActualBalance())) {
            binding.payoutAmountEt.setError(Utils.getString(R.string.incorrect_input));
            return;
        }
        // Trimmed so input made only of spaces counts as empty.
        String wallet = binding.maskedEditText.getText().toString().trim();
        if (wallet.isEmpty()) {
            binding.maskedEditText.setError(Utils.getString(R.string.incorrect_input));
            return;
        }
        Map<String, String> fields = new HashMap<>();
        // For phone types the view model's "+7" prefix is prepended, so input "1234567890" is sent
        // as "+71234567890"; other types get an empty prefix.
        fields.put("wallet", binding.getFragmentVM().getPrefixText() + wallet);
        // Disabled so repeated taps cannot post duplicate requests while one is in flight; only
        // the error path enables it again.
        binding.createPayoutRequest.setEnabled(false);
        disposables.add(RestClient.getInstance().addWithdrawalRequest(requisite.getType(), fields, amount)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(request -> {
                    // Lowers the stored balance by the same amount the server accepted; the
                    // completion callback is empty.
                    RealmHelper.decrementUserBalance(getContext(), amount, () -> { });
                    Utils.showToast(R.string.payout_request_created);
                    // Leaves the form after success; the callback cannot fire after onDestroyView
                    // because the subscription is cleared there.
                    getActivity().onBackPressed();
                }, throwable -> {
                    binding.createPayoutRequest.setEnabled(true);
                    Utils.handleError(throwable);
                }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops pending callbacks that would otherwise touch the binding of a destroyed view.
        disposables.clear();
    }
}
