/*
 * Loads a user's transactions from the REST API, stores them in Realm and reports progress and
 * placeholder state through the base list view model. The server list is split into single items
 * so each can be tagged with the requesting token, then gathered back into one list before it is
 * saved. Any failure clears the progress flag and is logged to the client log pool, reported to
 * metrics and passed to Utils.handleError. The subscription is added to compositeDisposable so it
 * is released along with the view model.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.transactions.others

import android.app.Application

import com.tallavo.earn_app.reward.recharge.video.MyApp
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.MyTransaction
import com.tallavo.earn_app.reward.recharge.video.helpers.LocaleHelper
import com.tallavo.earn_app.reward.recharge.video.helpers.RealmHelper
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils
import com.tallavo.earn_app.reward.recharge.video.network.MyAppMetrica
import com.tallavo.earn_app.reward.recharge.video.network.app4offer.RestClient
import com.tallavo.earn_app.reward.recharge.video.network.client_log.ClientLogPool
import com.tallavo.earn_app.reward.recharge.video.network.client_log.ErrorClientLog
import com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models.BaseViewModelForLists

import io.reactivex.Observable
import io.reactivex.rxkotlin.toObservable
import io.realm.Realm

class TransactionsFragmentViewModel(application: Application) : BaseViewModelForLists<MyTransaction>(application) {

    /**
     * Built once per view model from the app4offer key in the manifest meta-data (empty if
     * absent), the Android id, the locale header and the shared app cache.
     */
    private val restClient = RestClient(
        Utils.getMetaData(application,"app4offer_api_key", ""),
        Utils.getAndroidId(application),
        LocaleHelper.getLocaleHeader(getApplication()),
        MyApp.getInstance().cache)

    fun getUserTransactions(publicToken: String) {
        progressState.postValue(true)

        // toList gathers the tagged items into one list, so an empty server response still yields
        // an empty list that is saved and passed to triggerPlaceHolders.
        compositeDisposable.add(restClient.getTransactions(publicToken)
                .flatMap { t ->
                    t.toObservable()
                }
                .flatMap { transaction ->
                    // tag each transaction with the user it was loaded for
                    transaction.publicToken = publicToken
                    Observable.just(transaction)
                }
                .toList()
                .subscribe({ alist ->
                    RealmHelper.updateUserTransactions(getApplication(), alist, Realm.Transaction.OnSuccess { })
                    progressState.postValue(false)
                    triggerPlaceHolders(alist)
                }, { e ->
                    progressState.postValue(false)
                    // The token is included in both messages so the failing user can be told
                    // apart.
                    ClientLogPool.add(ErrorClientLog("can not get transactions by user $publicToken", e.message))
                    MyAppMetrica.Instance.reportError("can not get transactions by user $publicToken", e)
                    Utils.handleError(e)
                }))
    }


}
