/*
 * Loads the user's badges from the server and turns them into one flat list of rows for the badges
 * screen. updateData posts a progress state and subscribes to restClient.badgesList. On success,
 * createBadgesList builds the rows, triggerPlaceHolders sets the visibility LiveData, and vmState
 * gets a SuccessState. On failure, vmState gets an ErrorState and the error is logged. The
 * subscription is added to compositeDisposable.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.badges

import android.app.Application
import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent

import com.tallavo.earn_app.reward.recharge.video.MyApp
import com.tallavo.earn_app.reward.recharge.video.R
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.Badge
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.BadgeResponse
import com.tallavo.earn_app.reward.recharge.video.helpers.LocaleHelper
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils
import com.tallavo.earn_app.reward.recharge.video.network.MyAppMetrica
import com.tallavo.earn_app.reward.recharge.video.network.app4offer.RestClient
import com.tallavo.earn_app.reward.recharge.video.network.client_log.ClientLogPool
import com.tallavo.earn_app.reward.recharge.video.network.client_log.ErrorClientLog
import com.tallavo.earn_app.reward.recharge.video.ui.modules.custom.BadgeView
import com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models.BaseAndroidViewModel
import com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models.handleRequestError
import com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models.ViewModelState

import io.reactivex.functions.Consumer

class BadgesViewModel(application: Application) : BaseAndroidViewModel(application) {
    /**
     * Holds a View visibility constant, either VISIBLE or GONE; triggerPlaceHolders always sets
     * this and placeholderState to opposite values.
     */
    var listState = MutableLiveData<Int>()
    var placeholderState = MutableLiveData<Int>()
    private lateinit var restClient: RestClient

    /**
     * The client is built once per view model from the "app4offer_api_key" value read via
     * Utils.getMetaData (default empty), the Android id, the locale header and the app cache.
     */
    init {
        restClient = RestClient(
            Utils.getMetaData(application, "app4offer_api_key", ""),
            Utils.getAndroidId(application),
            LocaleHelper.getLocaleHeader(getApplication()),
            MyApp.getInstance().cache
        )
    }

    /**
     * Runs when an observed lifecycle reaches ON_CREATE, and can also be called directly to
     * reload; postValue lets the callbacks run on any thread.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun updateData() {
        vmState.postValue(ViewModelState.ProgressState(true))
        compositeDisposable.add(
            restClient.badgesList
                .subscribe(Consumer { allBadges ->
                    val list = createBadgesList(allBadges)
                    // Placeholder and list visibility are posted before the data itself.
                    // The first row is always the achievements header, so it is not counted.
                    triggerPlaceHolders(list.drop(1))
                    // The list posted here still contains the header rows that triggerPlaceHolders
                    // was not given.
                    vmState.postValue(ViewModelState.SuccessState(list))
                },
                    Consumer { t ->
                        vmState.postValue(ViewModelState.ErrorState(handleRequestError(t, R.string.unhandled_error)))
                        // Failures are also recorded in the client log pool and reported to
                        // AppMetrica under the same message.
                        ClientLogPool.add(ErrorClientLog("can not get badges", t.message))
                        MyAppMetrica.Instance.reportError("can not get badges", t)
                    })
        )
    }

    // Shows the placeholder when there is nothing to list, otherwise shows the list
    fun triggerPlaceHolders(objectsList: List<*>) {
        // For example, if no achievement maps to a model and no special is achieved, the list is
        // only the header, so the dropped list is empty: placeholder VISIBLE, list GONE.
        placeholderState.postValue(if (objectsList.isEmpty()) View.VISIBLE else View.GONE)
        listState.postValue(if (objectsList.isEmpty()) View.GONE else View.VISIBLE)
    }

    /**
     * Flat list for the screen: a header row with id -1, then each achievement that BadgeView can
     * build a model for, with its target, value and achieved state copied over. Ids it returns
     * null for are skipped.
     */
    private fun createBadgesList(allBadges: BadgeResponse): ArrayList<Badge> {
        val list = ArrayList<Badge>()
        list.add(Badge(-1, R.string.achievements))
        for (achievement in allBadges.achievements) {
            // Ids without a model are dropped without any log, so the server can send more
            // achievements than appear.
            val badge = BadgeView.constructBadgeModel(achievement.id)
            if (badge != null) {
                badge.target = achievement.target
                badge.value = achievement.value
                badge.isAchieved = achievement.achieved
                list.add(badge)
            }
        }
        // Unachieved specials never appear; the second header is added whenever one special is
        // achieved, even if none of them maps to a model.
        val specials = allBadges.specials.filter { it.achieved }
        if (specials.isNotEmpty()) {
            list.add(Badge(-1, R.string.special_badges))
            for (special in specials) {
                val badge = BadgeView.constructBadgeModel(special.id)
                if (badge != null) {
                    // Unlike achievements, special rows get no target, value or achieved state
                    // copied from the response.
                    list.add(badge)
                }
            }
        }
        return list
    }
}
