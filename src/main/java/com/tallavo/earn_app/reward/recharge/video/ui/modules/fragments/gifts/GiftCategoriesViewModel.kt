/*
 * Loads the gift category list from the REST client for a list screen, saves it to Realm and
 * publishes it through the progress, data and placeholder state of the base list class. A failure
 * only ends the progress and logs the error to the client log pool and metrics.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.gifts

import android.app.Application
import android.view.View

import com.tallavo.earn_app.reward.recharge.video.MyApp
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.GiftCategory
import com.tallavo.earn_app.reward.recharge.video.helpers.LocaleHelper
import com.tallavo.earn_app.reward.recharge.video.helpers.RealmHelper
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils
import com.tallavo.earn_app.reward.recharge.video.network.MyAppMetrica
import com.tallavo.earn_app.reward.recharge.video.network.app4offer.RestClient
import com.tallavo.earn_app.reward.recharge.video.network.client_log.ClientLogPool
import com.tallavo.earn_app.reward.recharge.video.network.client_log.ErrorClientLog
import com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models.BaseViewModelForLists

import io.reactivex.functions.Consumer
import io.realm.Realm

class GiftCategoriesViewModel(application: Application) :
    BaseViewModelForLists<GiftCategory>(application) {

    private val restClient = RestClient(
        Utils.getMetaData(application, "app4offer_api_key",""),
        Utils.getAndroidId(application),
        LocaleHelper.getLocaleHeader(application),
        MyApp.getInstance().cache
    )

    init {
        // The placeholder starts hidden, so nothing shows before the first request finishes, and
        // triggerPlaceHolders is handed the result later.
        placeholderState.postValue(View.GONE)
    }

    fun getGiftCategories() {
        progressState.postValue(true)
        // Each call replaces dp with the new subscription. Progress is raised first and lowered in
        // both the success and the error branch.
        dp= restClient
            .getGiftCategories()
            .subscribe(Consumer { categories ->
                progressState.postValue(false)
                // The success callback passed to the Realm update is empty, and the UI gets the
                // network list directly on the next line rather than reading it back from Realm.
                RealmHelper.updateGiftCategories(getApplication<Application>(), categories, Realm.Transaction.OnSuccess { })
                dataFromServer.postValue(categories)
                triggerPlaceHolders(categories)
            }, Consumer {
                progressState.postValue(false)
                ClientLogPool.add(ErrorClientLog("ERROR: can not get Gift Categories", it.message))
                MyAppMetrica.Instance.reportError("ERROR: can not get Gift Categories", it)
            })
    }

}
