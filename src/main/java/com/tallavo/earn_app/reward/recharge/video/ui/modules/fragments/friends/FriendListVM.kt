package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.friends

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.tallavo.earn_app.reward.recharge.video.MyApp
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.Friend
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.FriendsCount
import com.tallavo.earn_app.reward.recharge.video.helpers.LocaleHelper
import com.tallavo.earn_app.reward.recharge.video.helpers.RealmHelper
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils
import com.tallavo.earn_app.reward.recharge.video.network.app4offer.RestClient
import com.tallavo.earn_app.reward.recharge.video.network.client_log.ClientLogPool
import com.tallavo.earn_app.reward.recharge.video.network.client_log.ErrorClientLog
import com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models.BaseViewModelForLists

import io.reactivex.android.schedulers.AndroidSchedulers
import io.realm.Realm
import io.realm.Sort

/**
 * Paged list of the user's friends ("confirmed"). Pages go from the server into Realm, and the
 * live Realm query feeds the list. Subclasses page other friend lists the same way.
 */
open class FriendListVM(application: Application) : BaseViewModelForLists<FriendListItem>(application) {

    protected val restClient: RestClient = RestClient(
        Utils.getMetaData(application, "app4offer_api_key", ""),
        Utils.getAndroidId(application),
        LocaleHelper.getLocaleHeader(application),
        MyApp.getInstance().cache
    )
    var dialogProgressState = MutableLiveData<Boolean>()
    protected val countPerPage = 20
    var countItems = 0
    var canLoadMore = false
    var loading = false
    var lastUserToken: String? = null
    protected val lastDataFromServer: MutableList<Friend> = ArrayList()

    /**
     * First page; the server total goes to the saved count, and the last row becomes the cursor.
     */
    open fun loadFriends() {
        progressState.postValue(true)
        compositeDisposable.add(restClient.getMyFriends(FRIENDS_TYPE, null, countPerPage)
            .doOnDispose { progressState.postValue(false) }
            .subscribe({ response ->
                countItems = response.count
                RealmHelper.saveFriendsCount(getApplication<Application>(), FriendsCount(FRIENDS_TYPE, response.count))
                canLoadMore = response.next
                val friends = response.models ?: emptyList()
                if (friends.isNotEmpty()) lastUserToken = friends.last().publicToken
                RealmHelper.updateFriends(getApplication<Application>(), FRIENDS_TYPE, friends, false,
                    Realm.Transaction.OnSuccess {})
                lastDataFromServer.addAll(friends)
                progressState.postValue(false)
                // Пустой ответ не даст эмиссии из Realm, поэтому плейсхолдер решается здесь.
                if (friends.isEmpty()) triggerPlaceHolders(friends)
            }, {
                ClientLogPool.add(ErrorClientLog("failed to load friends", it.message))
                progressState.postValue(false)
                Utils.handleError(it)
            }))
    }

    /**
     * The list end was reached: asks for the next page once, only while the server has more and
     * no page is on its way.
     */
    fun loadMoreFriends() {
        val token = lastUserToken
        if (canLoadMore && !loading && token != null) {
            loading = true
            loadMoreFriends(token)
        }
    }

    open fun loadMoreFriends(lastToken: String) {
        compositeDisposable.add(restClient.getMyFriends(FRIENDS_TYPE, lastToken, countPerPage)
            .doOnDispose { loading = false }
            .subscribe({ response ->
                countItems = response.count
                canLoadMore = response.next
                val friends = response.models ?: emptyList()
                if (friends.isNotEmpty()) lastUserToken = friends.last().publicToken
                loading = false
                lastDataFromServer.addAll(friends)
                RealmHelper.updateFriends(getApplication<Application>(), FRIENDS_TYPE, friends, true,
                    Realm.Transaction.OnSuccess {})
            }, {
                ClientLogPool.add(ErrorClientLog("failed to load more friends", it.message))
                loading = false
                Utils.handleError(it)
            }))
    }

    /**
     * Live query of the stored friends; every change of the rows reaches the list.
     */
    open fun readData() {
        compositeDisposable.add(RealmHelper.friendsQuery(Utils.getApplicationContext())
            .equalTo("type", FRIENDS_TYPE)
            .sort("savingTime", Sort.ASCENDING)
            .findAllAsync().asFlowable()
            .filter { it.isLoaded && it.isValid }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { initItems(it, ITEM_FRIEND) })
    }

    /**
     * Wraps the rows into list items of one type and publishes them with the placeholder state.
     */
    fun initItems(friends: List<Friend>, itemType: Int) {
        val items = ArrayList<FriendListItem>()
        friends.forEach { items.add(FriendListItem(itemType, it)) }
        dataFromServer.postValue(items)
        triggerPlaceHolders(items)
    }

    companion object {
        const val FRIENDS_TYPE = "confirmed"
        const val ITEM_FRIEND = 1
    }
}
