/*
 * Fetches a user's statistics rows and replaces the rows stored in Realm under that token.
 * Progress and placeholder state are reported through the base list ViewModel. It uses its own
 * RestClient, built from manifest meta-data, the Android id, the locale header and the app cache.
 * On success the rows are stamped with the token and written in one async transaction. On failure
 * progress stops and the error is logged and handled.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.statistic

import android.app.Application
import android.view.View
import com.tallavo.earn_app.reward.recharge.video.MyApp
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.StatModel
import com.tallavo.earn_app.reward.recharge.video.helpers.LocaleHelper
import com.tallavo.earn_app.reward.recharge.video.helpers.RealmHelper
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils
import com.tallavo.earn_app.reward.recharge.video.network.app4offer.RestClient
import com.tallavo.earn_app.reward.recharge.video.network.client_log.ClientLogPool
import com.tallavo.earn_app.reward.recharge.video.network.client_log.ErrorClientLog
import com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models.BaseViewModelForLists
import io.realm.Realm

/**
 * Загружает статистику пользователя (GET statistic?id=) и заменяет ими в Realm прежние строки с его токеном,
 * откуда их читает RealmHelper.getUserStatisticForUser.
 */
class UserStatFragmentViewModel(application: Application) : BaseViewModelForLists<StatModel>(application) {

    private val restClient = RestClient(
            Utils.getMetaData(application, "app4offer_api_key", ""),
            Utils.getAndroidId(application),
            LocaleHelper.getLocaleHeader(application),
            MyApp.getInstance().cache)

    init {
        // The placeholder starts hidden until a result decides it.
        placeholderState.postValue(View.GONE)
    }

    fun getUserStat(token: String) {
        // postValue is used throughout because the callbacks run without observeOn and so may
        // arrive off the main thread.
        progressState.postValue(true)
        compositeDisposable.add(restClient.getUserStatistic(token)
                .subscribe({ stats ->
                    stats.forEach { it.token = token }
                    // у строк статистики нет ключа: прежние строки этого пользователя заменяются новыми
                    RealmHelper.getInstance(getApplication()).executeTransactionAsync(Realm.Transaction { realm ->
                        realm.where(StatModel::class.java).equalTo("token", token).findAll().deleteAllFromRealm()
                        realm.insertOrUpdate(stats)
                    }, Realm.Transaction.OnSuccess { })
                    progressState.postValue(false)
                    triggerPlaceHolders(stats)
                }, {
                    progressState.postValue(false)
                    // The log entry carries the token together with the error message.
                    ClientLogPool.add(ErrorClientLog("can not get statistic for $token", it.message))
                    Utils.handleError(it)
                }))
    }
}
