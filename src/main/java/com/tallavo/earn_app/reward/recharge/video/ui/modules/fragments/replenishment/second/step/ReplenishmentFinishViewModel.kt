/*
 * Asks the server, through its own RestClient, whether the payment request with a given code has
 * been paid. It reports the outcome on vmState as progress, success or error. A 404 becomes a
 * dedicated no-payment-request message, while other failures are logged and reported before a
 * general error text is posted.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.replenishment.second.step

import android.app.Application

import com.tallavo.earn_app.reward.recharge.video.MyApp
import com.tallavo.earn_app.reward.recharge.video.R
import com.tallavo.earn_app.reward.recharge.video.helpers.LocaleHelper
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils
import com.tallavo.earn_app.reward.recharge.video.network.MyAppMetrica
import com.tallavo.earn_app.reward.recharge.video.network.app4offer.RestClient
import com.tallavo.earn_app.reward.recharge.video.network.client_log.ClientLogPool
import com.tallavo.earn_app.reward.recharge.video.network.client_log.ErrorClientLog
import com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models.BaseAndroidViewModel
import com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models.handleRequestError
import com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models.ViewModelState

import retrofit2.HttpException

class ReplenishmentFinishViewModel(application: Application) :
    BaseAndroidViewModel(application) {

    /**
     * Built from the app4offer_api_key meta-data (with an empty default), the device Android ID,
     * the locale header and the app cache.
     */
    private val restClient =
        RestClient(
            Utils.getMetaData(application, "app4offer_api_key", ""),
            Utils.getAndroidId(application), LocaleHelper.getLocaleHeader(getApplication()),
            MyApp.getInstance().getCache()
        )


    fun checkRequest(code: String) {
        // Progress is posted before subscribing so the fragment opens its progress dialog. The
        // subscription is kept in compositeDisposable together with the base class's other work.
        vmState.postValue(ViewModelState.ProgressState(true))
        compositeDisposable.add(
            restClient.checkRequest(code)
                .subscribe({ result ->
                    vmState.postValue(ViewModelState.SuccessState(result))
                }, { t -> handleError(t) })
        )
    }

    fun handleError(throwable: Throwable) {
        val TAG = "can not check payment request"

        // A 404 means no payment matches the code. It is treated as an expected answer, so it
        // skips logging and posts its own message.
        if (throwable is HttpException && throwable.code() == 404) {
            val noPaymentRequest = Utils.getText(R.string.no_payment_request)
            vmState.postValue(ViewModelState.ErrorState(noPaymentRequest))
        } else {
            // Any other failure, HTTP or not, is written to the client log and to MyAppMetrica
            // under the same tag. The user then sees the text from handleRequestError, called with
            // can_not_load_data.
            ClientLogPool.add(ErrorClientLog(TAG, throwable.message))
            MyAppMetrica.Instance.reportError(TAG, throwable)

            vmState.postValue(
                ViewModelState.ErrorState(
                    handleRequestError(
                        throwable,
                        R.string.can_not_load_data
                    )
                )
            )
        }
    }
}
