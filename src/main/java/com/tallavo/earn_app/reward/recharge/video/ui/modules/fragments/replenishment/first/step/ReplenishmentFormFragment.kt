/*
 * First step of a payout request: the user enters an amount for a chosen wallet, and the screen
 * moves to the finish step once the server returns the request. A tap on the create button sends
 * the field to the view model for validation. A valid amount comes back as a Float success, which
 * this fragment turns into a createReplenishmentRequest call with the wallet id. The resulting
 * PaymentRequest success opens the finish fragment, while progress and error states drive the
 * shared dialog. The wallet must be set in onCreate, from arguments or saved state, before
 * onCreateView reads it.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.replenishment.first.step

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.tallavo.earn_app.reward.recharge.video.R
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.UserCache
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.PaymentRequest
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.PaymentWallet
import com.tallavo.earn_app.reward.recharge.video.databinding.ReplenishmentFormFragmentBinding
import com.tallavo.earn_app.reward.recharge.video.helpers.DialogManager
import com.tallavo.earn_app.reward.recharge.video.helpers.interfaces.Callback
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.replenishment.ReplenishmentFragment
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.replenishment.second.step.ReplenishmentFinishFragment
import com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models.NewUserViewModel
import com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models.ViewModelState

class ReplenishmentFormFragment : ReplenishmentFragment() {

    private lateinit var viewModel: ReplenishmentFormViewModel

    lateinit var binding: ReplenishmentFormFragmentBinding
    /**
     * Set only in onCreate, so create the fragment through newInstance; that way the wallet is
     * present before onCreateView and the click handler use it.
     */
    lateinit var wallet: PaymentWallet

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        toolbarTitle = R.string.create_request

        viewModel = ViewModelProvider(this).get(ReplenishmentFormViewModel::class.java)
        viewModel.vmState.observe(this, Observer {
            // Validation and the server call both report through the same vmState, so the type of
            // the result picks the branch. A Float means the amount passed, and a PaymentRequest
            // means the request was created.
            if (it is ViewModelState.SuccessState<*>) {
                if (it.result is Float) {
                    viewModel.createReplenishmentRequest(wallet.id, it.result as Float)
                } else if (it.result is PaymentRequest) {
                    DialogManager.Instance.hide()
                    showFinishFragment(it.result as PaymentRequest)
                }
            } else if (it is ViewModelState.ErrorState) {
                DialogManager.Instance.hide()
                DialogManager.Instance.showErrorMessage(context, R.string.error, it.errorText, false)
            } else if (it is ViewModelState.ProgressState) {
                DialogManager.Instance.showProgressDialog(context)
            }
        })

        if (savedInstanceState != null) wallet = savedInstanceState.getSerializable("KEY_WALLET") as PaymentWallet

        val arguments = this.arguments
        // Read after the saved state, so when both exist the arguments win; both hold the wallet
        // under "KEY_WALLET".
        if (arguments != null) wallet = arguments.getSerializable("KEY_WALLET") as PaymentWallet
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.replenishment_form_fragment, container, false)

        val model = NewUserViewModel()
        lifecycle.addObserver(model)
        // The user model is bound only once its cache data arrives in the callback.
        model.initModel(object : Callback<UserCache> {
            override fun call(data: UserCache) {
                binding.userModel = model
            }
        })
        binding.walletType.text = wallet.name
        binding.createPayoutRequest.setOnClickListener {
            viewModel.validateAmount(binding.cardAmountEt)
        }

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    fun showFinishFragment(request: PaymentRequest) {
        val mainActivity = this.mainActivity
        // Navigation is skipped when there is no main activity to replace the fragment in.
        if (mainActivity != null) {
            mainActivity.onReplace(ReplenishmentFinishFragment.newInstance(request))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("KEY_WALLET", wallet)
    }

    companion object {

        @JvmStatic
        fun newInstance(wallet: PaymentWallet): ReplenishmentFormFragment {
            val fragment = ReplenishmentFormFragment()
            val args = Bundle()
            args.putSerializable("KEY_WALLET", wallet)
            fragment.arguments = args
            return fragment
        }
    }
}
