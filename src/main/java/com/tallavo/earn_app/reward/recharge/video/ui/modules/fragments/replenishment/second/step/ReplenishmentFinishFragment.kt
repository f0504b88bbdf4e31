/*
 * Shows the last step of a replenishment. It builds instructions from a PaymentRequest and offers
 * buttons that copy the code and the wallet, ask the server whether the payment has arrived, or
 * open the support chat. The request comes from the arguments or the saved state, and it is
 * written back when state is saved. The check runs through ReplenishmentFinishViewModel, and its
 * vmState drives the progress and error dialogs here and, on success, finishPayment. While the
 * fragment is started it is the activity's back listener, and until canGoBack is set it asks for
 * confirmation before leaving.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.replenishment.second.step

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.afollestad.materialdialogs.MaterialDialog
import com.tallavo.earn_app.reward.recharge.video.R
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.PaymentRequest
import com.tallavo.earn_app.reward.recharge.video.helpers.Config
import com.tallavo.earn_app.reward.recharge.video.helpers.DialogManager
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils
import com.tallavo.earn_app.reward.recharge.video.helpers.interfaces.OnBackPressedListener
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.chat.MegaChatFragment
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.replenishment.ReplenishmentFragment
import com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models.ViewModelState
import com.google.android.material.button.MaterialButton

class ReplenishmentFinishFragment : ReplenishmentFragment(), OnBackPressedListener {

    /**
     * Set in onCreate from the saved state or the arguments. All view setup and click handlers
     * read it, so it must be set before onViewCreated runs.
     */
    lateinit var request: PaymentRequest
    private lateinit var viewModel: ReplenishmentFinishViewModel
    /**
     * Becomes true once the user confirms leaving or the payment is accepted. While it is false,
     * goBack holds back navigation behind a confirmation dialog.
     */
    var canGoBack = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        toolbarTitle = R.string.create_request

        if (savedInstanceState != null) {
            request = savedInstanceState.getSerializable("DATA") as PaymentRequest
        }

        // Read after the saved state, so when both hold a request, the one from the arguments is
        // kept.
        if (arguments != null) {
            request = requireArguments().getSerializable("DATA") as PaymentRequest
        }

        // Scoped to this fragment and observed with the fragment as lifecycle owner, so the
        // observer stays active from onCreate until the fragment itself is destroyed, not just
        // while its view exists.
        viewModel = ViewModelProvider(this).get(ReplenishmentFinishViewModel::class.java)
        viewModel.vmState.observe(this, Observer { state ->
            when (state) {
                is ViewModelState.SuccessState<*> -> {
                    // Closes the progress dialog opened for ProgressState before finishPayment
                    // shows the thank-you dialog.
                    DialogManager.Instance.hide()
                    finishPayment()
                }
                is ViewModelState.ProgressState -> DialogManager.Instance.showProgressDialog(
                    context
                )
                is ViewModelState.ErrorState -> {
                    DialogManager.Instance.hide()
                    DialogManager.Instance.showErrorMessage(
                        context,
                        R.string.error,
                        state.errorText,
                        false
                    )
                }
                else -> {}
            }
        })
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.replenishment_finish_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val instructionsTitle: AppCompatTextView = requireView().findViewById(R.id.instructionsTitle)

        // The amount is first formatted into its own balance string. That string becomes the first
        // argument of the wallet instructions, followed by the provider name and wallet, and the
        // result is parsed as HTML.
        instructionsTitle.text = Utils.fromHtml(
            Utils.format(
                R.string.wallet_instructions, Utils.format(
                    R.string.balance_f_rub, request.amount
                ), request.provider.name, request.provider.wallet
            )
        )

        val instructionsCode: AppCompatTextView = requireView().findViewById(R.id.instructionsCode)

        instructionsCode.text = Utils.fromHtml(
            Utils.format(
                R.string.code_instructions, request.code
            )
        )

        val copyCodeBtn: MaterialButton = requireView().findViewById(R.id.copyCodeBtn)

        copyCodeBtn.setOnClickListener { v: View? ->
            Utils.copyText2Clipboard(request.code)
            Utils.showToast(R.string.copied)
        }

        val copyWalletBtn: MaterialButton = requireView().findViewById(R.id.copyWalletBtn)

        copyWalletBtn.setOnClickListener { v: View? ->
            Utils.copyText2Clipboard(request.provider.wallet)
            Utils.showToast(R.string.copied)
        }

        val checkPaymentBtn: MaterialButton = requireView().findViewById(R.id.checkPaymentBtn)

        // The outcome does not come back here; it arrives through the vmState observer set up in
        // onCreate.
        checkPaymentBtn.setOnClickListener(View.OnClickListener { v: View? ->
            viewModel.checkRequest(request.code)
        })

        val writeToSupportBtn: MaterialButton = requireView().findViewById(R.id.writeToSupportBtn)

        writeToSupportBtn.setOnClickListener { v: View? ->
            openSupportChat()
        }
    }

    /**
     * Does nothing when no public token is stored. Otherwise it hands the activity a chat fragment
     * keyed as support_ followed by the token.
     */
    private fun openSupportChat() {
        val publicToken = Config.getPublicToken()
        if (publicToken != null) {
            getMainActivity().replaceFragmentAndDeepDown(
                MegaChatFragment.newInstance(
                    2, "support_$publicToken",
                    Utils.getString(R.string.title_support)
                )
            )
        }
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Uses the same DATA key that onCreate and newInstance use, so the request survives
        // recreation.
        outState.putSerializable("DATA", request)
    }

    override fun onStart() {
        super.onStart()
        // Registered only between onStart and onStop, so back presses reach goBack only while this
        // fragment is started.
        getMainActivity().setBackPressedListener(this)
    }

    override fun onStop() {
        super.onStop()
        getMainActivity().setBackPressedListener(null)
    }


    /**
     * Returning true lets the back press go through, and returning false keeps the user here. When
     * canGoBack is false, the dialog's confirm button sets the flag and calls onBackPressed again,
     * so the next call to this method returns true. The cancel button does nothing.
     */
    override fun goBack(): Boolean {
        if (canGoBack) {
            return true
        } else {
            DialogManager.Instance.showOkCancelDialog(
                context,
                R.string.attention,
                R.string.replenishment_clear_alert,
                MaterialDialog.SingleButtonCallback { dialog, which ->
                    canGoBack = true
                    getMainActivity().onBackPressed()
                },
                MaterialDialog.SingleButtonCallback { dialog, which -> }
            )
        }
        return false
    }


    /**
     * Sets canGoBack first, so back presses made while the dialog is open, or later, are not
     * intercepted. The dialog's OK button dismisses it and restarts the main activity.
     */
    fun finishPayment() {
        canGoBack = true
        DialogManager.Instance.buildDialogWithMessage(
            context,
            R.string.thank_you,
            R.string.your_payment_accepted,
            R.drawable.ic_check_mark_green,
            R.string.ok_btn,
            MaterialDialog.SingleButtonCallback { dialog, which ->
                dialog.dismiss()

                val mainActivity = getMainActivity()
                mainActivity?.restartActivity()
            }, false
        ).build().show()
    }


    companion object {

        /**
         * Stores the request under the DATA key that onCreate reads back.
         */
        @JvmStatic
        fun newInstance(request: PaymentRequest): ReplenishmentFinishFragment {
            val fragment = ReplenishmentFinishFragment()
            val args = Bundle()
            args.putSerializable("DATA", request)
            fragment.arguments = args
            return fragment
        }
    }
}
