/*
 * Keeps the incoming friend-request list in step between the REST API and the local Realm store,
 * and confirms, deletes, accepts or rejects requests. Server pages are written into Realm through
 * RealmHelper.updateFriends, and readData watches the Realm query, so the UI list follows the
 * database rather than the network replies. Confirming or deleting a request calls the server,
 * adjusts the cached counters, deletes the local Friend row, then fetches one more request after
 * lastUserToken to refill the list. The paging state (lastDataFromServer, lastUserToken,
 * canLoadMore, loading, countItems) comes from FriendListVM and is shared by every loader here.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.friends.friendsIncoming

import android.app.Application

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent

import com.tallavo.earn_app.reward.recharge.video.R
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.Friend
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.UserCache
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.FriendsCount
import com.tallavo.earn_app.reward.recharge.video.helpers.RealmHelper
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils
import com.tallavo.earn_app.reward.recharge.video.network.client_log.ClientLogPool
import com.tallavo.earn_app.reward.recharge.video.network.client_log.ErrorClientLog
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.friends.FriendListVM

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import io.realm.Sort

class FriendsIncomingListFragmentVM(application: Application)
    : FriendListVM(application) {

    /**
     * Fetches the first page of incoming requests by passing a null cursor, showing progress while
     * the request is in flight.
     */
    override fun loadFriends() {
        progressState.postValue(true)

        compositeDisposable.add(restClient.getMyFriends(
                "incoming",
                null,
                countPerPage
        )
                .flatMap {
                    // The total is kept both in the VM and in the Realm FriendsCount row for
                    // "incoming", so the stored count outlives this screen.
                    countItems = it.count
                    RealmHelper.saveFriendsCount(getApplication<Application>(), FriendsCount("incoming", it.count))
                    // canLoadMore is taken from this reply only when nothing has been loaded yet;
                    // a reload after pages are held keeps the value that loadMoreFriends set.
                    if (lastDataFromServer.isEmpty()) canLoadMore = it.next
                    Observable.just(it.models)
                }
                .doOnDispose { progressState.postValue(false) }
                .subscribe({
                    // The cursor moves only on the first batch, so a reload of page one after
                    // later pages were fetched leaves the cursor at the end of the longer list.
                    if (lastDataFromServer.isEmpty() && it.isNotEmpty()) {
                        lastUserToken = it.last().publicToken

                        Utils.p("FriendsIncomingListFragmentVM", "lastUserToken -> $lastUserToken ${it.size}")
                    }

                    // The fourth argument is true only when this is the first batch and false on a
                    // reload; loadMoreFriends always passes true.
                    RealmHelper.updateFriends(getApplication<Application>(), "incoming", it, lastDataFromServer.isEmpty(),
                            Realm.Transaction.OnSuccess {})
                    // lastDataFromServer only grows, and its emptiness is how loadFriends tells a
                    // first load from a reload.
                    lastDataFromServer.addAll(it)
                    progressState.postValue(false)
                }, {
                    // Every failure is logged to ClientLogPool, clears progress and is passed to
                    // Utils.handleError.
                    ClientLogPool.add(ErrorClientLog("failed to load friend requests", it.message))
                    progressState.postValue(false)
                    Utils.handleError(it)
                }))
    }

    /**
     * Requests the page after lastToken; unlike loadFriends, it always overwrites canLoadMore with
     * the reply's next flag.
     */
    override fun loadMoreFriends(lastToken: String) {
        compositeDisposable.add(
                restClient.getMyFriends(
                        "incoming",
                        lastToken,
                        countPerPage
                ).doOnNext {
                    countItems = it.count
                    RealmHelper.saveFriendsCount(getApplication<Application>(), FriendsCount("incoming", it.count))
                    canLoadMore = it.next
                }.flatMap { Observable.just(it.models) }
                        .doOnDispose { loading = false }
                        .subscribe({
                            // An empty page leaves lastUserToken unchanged, so a later call asks
                            // again from the same cursor.
                            if (it.isNotEmpty()) {
                                lastUserToken = it.last().publicToken

                                Utils.p("FriendsIncomingListFragmentVM", "lastUserToken -> $lastUserToken ${it.size}")
                            }
                            // loading is cleared on success, on error and on dispose, so that
                            // another page request can start in every case.
                            loading = false
                            lastDataFromServer.addAll(it)
                            RealmHelper.updateFriends(getApplication<Application>(), "incoming", it, true,
                                    Realm.Transaction.OnSuccess {})
                        }, {
                            ClientLogPool.add(ErrorClientLog("failed to load more friend requests", it.message))
                            loading = false
                            Utils.handleError(it)
                        })
        )
    }

    /**
     * Runs on ON_START when this object observes a lifecycle; each call adds a new Realm
     * subscription to compositeDisposable.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    override fun readData() {
        // findAllAsync first emits an unloaded result, which is skipped. An empty result is kept,
        // so the list empties and shows its placeholder.
        compositeDisposable.add(RealmHelper.friendsQuery(Utils.getApplicationContext())
                .equalTo("type", "incoming")
                .sort("savingTime", Sort.ASCENDING)
                .findAllAsync().asFlowable()
                .filter { it.isLoaded }
                .filter { it.isValid }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Each committed Realm change re-emits the full result sorted by savingTime
                    // ascending, so deletes and inserts made elsewhere in this class reach the
                    // list here.
                    Utils.p("FriendsIncomingListFragmentVM", "CONFIRMED friends ${it.size}")
                    initItems(it, 4)
                })
    }

    /**
     * Confirming friendship
     * @param userToken - public token which is used for confirmation friendship
     * */
    fun confirmFriendShip(userToken: String) {
        // On success the cached counters change, the local row is deleted, and once the delete
        // commits getMoreIncoming pulls one request to replace it.
        Utils.p("FriendsIncomingListFragmentVM", "confirmFriendShip userToken -> $userToken")

        dialogProgressState.postValue(true)
        compositeDisposable.add(
                restClient.confirmFriendship(userToken)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnDispose { dialogProgressState.postValue(false) }
                        .subscribe({
                            // Each counter update is its own async transaction, separate from the
                            // delete below.
                            decrementIncomingNumber()
                            incrementFriendsCount()
                            RealmHelper.getInstance(getApplication<Application>())
                                    .executeTransactionAsync(Realm.Transaction { realm ->
                                        realm.where(Friend::class.java)
                                                .equalTo("publicToken", userToken)
                                                .findAll()
                                                ?.deleteAllFromRealm()
                                    }, Realm.Transaction.OnSuccess { getMoreIncoming() })
                            // The dialog is hidden as soon as the delete is queued, not after it
                            // commits.
                            dialogProgressState.postValue(false)
                        }, {
                            ClientLogPool.add(ErrorClientLog("failed to confirm friendship", it.message))
                            dialogProgressState.postValue(false)
                            Utils.handleError(it)
                        })
        )
    }

    /** delete friendship from incoming list */
    fun deleteFriendship(userToken: String) {
        Utils.p("FriendsIncomingListFragmentVM", "deleteFriendship userToken -> $userToken")
        dialogProgressState.postValue(true)
        compositeDisposable.add(
                restClient.deleteFriendship(userToken)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnDispose { dialogProgressState.postValue(false) }
                        .subscribe({
                            // Same flow as confirmFriendShip but the confirmed-friends count is
                            // left alone; DeleteFriendshipOnSuccess calls getMoreIncoming once the
                            // row is gone.
                            decrementIncomingNumber()
                            RealmHelper.getInstance(getApplication<Application>())
                                    .executeTransactionAsync(Realm.Transaction { realm ->
                                        realm.where(Friend::class.java)
                                                .equalTo("publicToken", userToken)
                                                .findAll()
                                                ?.deleteAllFromRealm()
                                    }, DeleteFriendshipOnSuccess(this))
                            dialogProgressState.postValue(false)
                        }, {
                            ClientLogPool.add(ErrorClientLog("failed to delete friendship", it.message))
                            dialogProgressState.postValue(false)
                            Utils.handleError(it)
                        })
        )
    }

    // =====================================================
    //  Callbacks
    // =====================================================

    /**
     * performing this action when friendship was deleted
     *
     * get a friend request instead of deleted one
     * */
    internal fun getMoreIncoming() {
        // Asks for exactly one item after the cursor, so one removal is balanced by one fetch: a
        // list of 20 drops to 19 and returns to 20.
        Utils.p("FriendsIncomingListFragmentVM", "getMoreIncoming canLoadMore -> $canLoadMore  loading -> $loading")

        // Does nothing until a load has set lastUserToken.
        lastUserToken?.let { lastToken ->
            compositeDisposable.add(
                    restClient.getMyFriends("incoming", lastToken, 1)
                            .subscribe({ response ->
                                countItems = response.count
                                RealmHelper.saveFriendsCount(getApplication<Application>(), FriendsCount("incoming", response.count))

                                // A null or empty model list leaves the cursor and the store
                                // unchanged; canLoadMore is not updated on this path.
                                response.models?.let {
                                    if (it.isNotEmpty()) {
                                        lastUserToken = it.last().publicToken
                                        RealmHelper.updateFriends(getApplication<Application>(), "incoming", it, true,
                                                Realm.Transaction.OnSuccess {})
                                    }
                                }
                            }, { Utils.handleError(it) })
            )
        }
    }

    /**
     * Decrement number of incoming friend requests in local UserCache table
     * and in the incoming FriendsCount.
     * */
    internal fun decrementIncomingNumber() {
        // Lowers UserCache.incomingRequests and the incoming FriendsCount in one transaction;
        // either step is skipped if its row does not exist.
        RealmHelper.getInstance(getApplication<Application>())
                .executeTransactionAsync(Realm.Transaction {
                    it.where(UserCache::class.java)
                            .findFirst()
                            ?.let { userCache ->
                                userCache.incomingRequests--
                                it.copyToRealmOrUpdate(userCache)
                            }

                    // The count is changed through decrement and written back with
                    // copyToRealmOrUpdate.
                    it.where(FriendsCount::class.java)
                            .equalTo("type", "incoming")
                            .findFirst()
                            ?.let { incomingCount ->
                                incomingCount.decrement()
                                it.copyToRealmOrUpdate(incomingCount)
                            }
                })
    }

    /**
     * Removes every incoming Friend row and sets the incoming FriendsCount to 0 in a single
     * transaction, so the list and the count clear together.
     */
    private fun deleteAllRequests() {
        RealmHelper.getInstance(getApplication<Application>())
                .executeTransactionAsync(Realm.Transaction { realm ->
                    realm.where(Friend::class.java)
                            .equalTo("type", "incoming")
                            .findAll()
                            ?.let { friends ->
                                friends.deleteAllFromRealm()
                            }

                    realm.where(FriendsCount::class.java)
                            .equalTo("type", "incoming")
                            .findFirst()
                            ?.let { incomingCount ->
                                incomingCount.count = 0
                                realm.copyToRealmOrUpdate(incomingCount)
                            }
                })
    }

    /**
     * Raises the "confirmed" FriendsCount by one after a request is accepted; nothing happens if
     * that row is missing.
     */
    internal fun incrementFriendsCount() {
        RealmHelper.getInstance(getApplication<Application>())
                .executeTransactionAsync(Realm.Transaction {
                    it.where(FriendsCount::class.java)
                            .equalTo("type", "confirmed")
                            .findFirst()
                            ?.let { confirmedFriends ->
                                confirmedFriends.increment()
                                it.copyToRealmOrUpdate(confirmedFriends)
                            }
                })
    }

    /**
     * On success the local incoming data is cleared through RealmHelper.deleteAllRequests, which
     * the readData subscription then reflects, and a toast confirms it.
     */
    fun rejectAllRequests() {
        dialogProgressState.postValue(true)
        compositeDisposable.add(
                restClient.rejectAllRequests()
                        .subscribe({
                            RealmHelper.deleteAllRequests(getApplication<Application>())

                            dialogProgressState.postValue(false)
                            Utils.showToast(R.string.all_requests_rejected)
                        }, {
                            ClientLogPool.add(ErrorClientLog("failed to reject All Requests", it.message))
                            dialogProgressState.postValue(false)
                            Utils.handleError(it)
                        })
        )
    }


    /**
     * On success RealmHelper.acceptAllRequests updates the local data and a toast confirms it;
     * failures are logged and handled as in the other actions.
     */
    fun acceptAllRequests() {
        dialogProgressState.postValue(true)
        compositeDisposable.add(
                restClient.acceptAllRequests()
                        .subscribe({
                            RealmHelper.acceptAllRequests(getApplication<Application>())

                            dialogProgressState.postValue(false)
                            Utils.showToast(R.string.all_requests_accepted)
                        }, {
                            ClientLogPool.add(ErrorClientLog("failed to accept All Requests", it.message))
                            dialogProgressState.postValue(false)
                            Utils.handleError(it)
                        })
        )
    }
}
