/*
 * Loads one page of referrals for a token and caches it locally. The view model builds its own
 * REST client and hides the placeholder at start. getReferrals runs the request, tags each
 * referral with its token and writes the whole page to Realm. It then updates the placeholder and
 * progress state. Failures are logged and passed to the shared error handler.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.referrals

import android.app.Application
import android.view.View

import com.tallavo.earn_app.reward.recharge.video.MyApp
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.Referral
import com.tallavo.earn_app.reward.recharge.video.helpers.LocaleHelper
import com.tallavo.earn_app.reward.recharge.video.helpers.RealmHelper
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils
import com.tallavo.earn_app.reward.recharge.video.network.app4offer.RestClient
import com.tallavo.earn_app.reward.recharge.video.network.client_log.ClientLogPool
import com.tallavo.earn_app.reward.recharge.video.network.client_log.ErrorClientLog
import com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models.BaseViewModelForLists

import io.reactivex.Observable
import io.realm.Realm

class ReferralsFragmentViewModel(application: Application) : BaseViewModelForLists<Referral>(application) {

    /**
     * Built once per view model from the application's API key meta-data, the device Android id,
     * the locale header and the app-wide cache.
     */
    private val restClient: RestClient = RestClient(Utils.getMetaData(application, "app4offer_api_key", ""),
            Utils.getAndroidId(application),
            LocaleHelper.getLocaleHeader(getApplication()),
            MyApp.getInstance().cache)

    init {
        placeholderState.postValue(View.GONE)
    }

    fun getReferrals(token: String, offset: Int) {
        progressState.postValue(true)
        // The page is split into single referrals and gathered back with toList, so Realm receives
        // one list per request. An empty page still reaches triggerPlaceHolders, as an empty list.
        compositeDisposable.add(restClient.getReferrals(token, offset)
                .flatMap { Observable.fromIterable(it) }
                .flatMap { referral ->
                    // each referral is stored together with the token it was loaded for
                    referral.token = token
                    Observable.just(referral)
                }
                .toList()
                .subscribe({ referralsList ->
                    RealmHelper.updateObjects(getApplication(), referralsList, Realm.Transaction.OnSuccess { })
                    triggerPlaceHolders(referralsList)
                    progressState.postValue(false)
                }, {
                    ClientLogPool.add(ErrorClientLog("failed to load referrals for $token", it.message))
                    progressState.postValue(false)
                    Utils.handleError(it)
                }))
    }

}
