/*
 * Validates the entered payout amount and creates the payment request on the server, reporting
 * each outcome through vmState. A parsed amount is posted as a Float success for the fragment to
 * act on. The later server result is posted either as a PaymentRequest success or as an error
 * message.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.replenishment.first.step

import android.app.Application

import androidx.appcompat.widget.AppCompatEditText

import com.tallavo.earn_app.reward.recharge.video.MyApp
import com.tallavo.earn_app.reward.recharge.video.R
import com.tallavo.earn_app.reward.recharge.video.helpers.LocaleHelper
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils
import com.tallavo.earn_app.reward.recharge.video.network.MyAppMetrica
import com.tallavo.earn_app.reward.recharge.video.network.app4offer.RestClient
import com.tallavo.earn_app.reward.recharge.video.network.client_log.ClientLogPool
import com.tallavo.earn_app.reward.recharge.video.network.client_log.ErrorClientLog
import com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models.BaseAndroidViewModel
import com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models.ViewModelState
import com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models.handleRequestError

class ReplenishmentFormViewModel(application: Application) : BaseAndroidViewModel(application) {
    private val restClient: RestClient = RestClient(Utils.getMetaData(application, "app4offer_api_key", ""),
            Utils.getAndroidId(application),
            LocaleHelper.getLocaleHeader(getApplication()),
            MyApp.getInstance().cache)


    fun validateAmount(editText: AppCompatEditText) {
        // Holds a string resource id; -1 marks a parsed amount, and only positive ids are
        // reported. For example, "25" posts SuccessState(25.0) and no error.
        var errorResId: Int = 0
        var amount = 0f
        if (editText.text == null || editText.text!!.toString().isEmpty()) {
            errorResId = R.string.error_input_amount
        } else {
            errorResId = R.string.incorrect_input
            try {
                // Parsing uses Kotlin's String.toFloat, so text such as "abc" throws, no success
                // is posted and amount stays 0.
                amount = editText.text!!.toString().toFloat()
                vmState.postValue(ViewModelState.SuccessState(amount))
                errorResId = -1
            } catch (ex: NumberFormatException) {
                // error already set
            }

        }
        if (amount < 1) errorResId = R.string.incorrect_replenishment_amount

        if (errorResId > 0) {
            vmState.postValue(ViewModelState.ErrorState(Utils.getString(errorResId)))
        }
    }

    fun createReplenishmentRequest(providerId: Int, amount: Float) {
        vmState.postValue(ViewModelState.ProgressState(true))
        // A success is posted as SuccessState(request) and handled by the fragment's
        // PaymentRequest branch. On failure the error is logged to the client log pool and to
        // MyAppMetrica. The user-facing text is then built by handleRequestError, falling back to
        // can_not_load_data.
        compositeDisposable.add(restClient.createPayment(providerId, amount)
                .subscribe({ request ->
                    vmState.postValue(ViewModelState.SuccessState(request))
                }) { throwable ->
                    progressState.postValue(false)
                    ClientLogPool.add(ErrorClientLog("can not create payment request", throwable.message))
                    MyAppMetrica.Instance.reportError("can not create payment request", throwable)
                    vmState.postValue(ViewModelState.ErrorState(this.handleRequestError(throwable, R.string.can_not_load_data)!!))
                })
    }
}
