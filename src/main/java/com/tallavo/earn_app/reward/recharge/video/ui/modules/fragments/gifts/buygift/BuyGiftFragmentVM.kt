/*
 * Backs the gift purchase screen. It loads one gift from Realm or from the server, looks up the
 * recipient by public token and sends the present, reporting each outcome as a BuyGiftStates value
 * on vmState. buyPresent later checks the gift field that readGift or getGift sets to find out
 * whether the gift is free, so one of them should succeed before a purchase. All subscriptions go
 * into one CompositeDisposable, which lifecycle callbacks clear and onCleared disposes.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.gifts.buygift

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.tallavo.earn_app.reward.recharge.video.MyApp
import com.tallavo.earn_app.reward.recharge.video.R
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.Friend
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.Gift
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.CreatePresentModel
import com.tallavo.earn_app.reward.recharge.video.helpers.LocaleHelper
import com.tallavo.earn_app.reward.recharge.video.helpers.RealmHelper
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils
import com.tallavo.earn_app.reward.recharge.video.network.MyAppMetrica
import com.tallavo.earn_app.reward.recharge.video.network.app4offer.RestClient
import com.tallavo.earn_app.reward.recharge.video.network.client_log.ClientLogPool
import com.tallavo.earn_app.reward.recharge.video.network.client_log.ErrorClientLog
import com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models.SingleLiveEvent

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate
import io.realm.Realm
import io.realm.RealmObject

import retrofit2.HttpException

class BuyGiftFragmentVM(application: Application) : AndroidViewModel(application),
    LifecycleObserver {

    /**
     * This holds the last gift received by readGift or getGift. It stays null until one of them
     * succeeds, and while it is null decrementIfFree does nothing.
     */
    var gift: Gift? = null
    protected val compositeDisposable = CompositeDisposable()

    var vmState: SingleLiveEvent<BuyGiftStates> = SingleLiveEvent()

    private val restClient: RestClient = RestClient(
        Utils.getMetaData(application, "app4offer_api_key",""),
        Utils.getAndroidId(application),
        LocaleHelper.getLocaleHeader(application),
        MyApp.getInstance().cache
    )

    /**
     * Subscribes to the Realm record for giftId and keeps listening, so each later emission for it
     * posts a fresh GiftRead. An id of -1 means there is no id, and the call only logs.
     */
    fun readGift(giftId: Int) {
        if (giftId != -1)
            compositeDisposable.add(
                RealmHelper
                    .getGiftFlowableByID(getApplication<Application>(), giftId)
                    .filter(Predicate { RealmObject.isLoaded(it) })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer { gift ->
                        Utils.p("BuyGiftFragmentVM", "initGift $gift")
                        // Objects that are not yet loaded are filtered out above, so only a loaded
                        // gift is stored and posted here.
                        this@BuyGiftFragmentVM.gift = gift
                        vmState.postValue(BuyGiftStates.GiftRead(gift))
                    }))
        else
            Utils.p("BuyGiftFragmentVM", "NO GIFT ID")
    }

    /**
     * Fetches the gift once from the server instead of from Realm, with the same -1 guard and the
     * same GiftRead on success.
     */
    fun getGift(giftId: Int) {
        if (giftId != -1)
            compositeDisposable.add(restClient.getGift(giftId)
                .subscribe(Consumer { gift ->
                    Utils.p("BuyGiftFragmentVM", "initGift $gift")
                    this@BuyGiftFragmentVM.gift = gift
                    vmState.postValue(BuyGiftStates.GiftRead(gift))
                }, Consumer {
                    ClientLogPool.add(ErrorClientLog("failed to load gift $giftId", it.message))
                    Utils.handleError(it)
                    vmState.postValue(BuyGiftStates.ErrorGettingFriend())
                }))
        else
            Utils.p("BuyGiftFragmentVM", "NO GIFT ID")
    }

    /**
     * Posts ProgressState first, then either FriendLoaded, holding a Friend built from the
     * returned user stats, or ErrorGettingFriend.
     */
    fun getUser(publicToken: String) {
        vmState.postValue(BuyGiftStates.ProgressState())
        compositeDisposable.add(restClient.getUserStat(publicToken)
            .subscribe(Consumer { v ->
                val f = Friend(v.name, v.picture, v.public_token, v.friendshipStatus, v.roomId)
                vmState.postValue(BuyGiftStates.FriendLoaded(f))
            }, Consumer { t ->
                Utils.handleError(t)
                vmState.postValue(BuyGiftStates.ErrorGettingFriend());
            })
        )
    }

    /**
     * isAnonim and publishInChat are passed through as ints inside CreatePresentModel. cost never
     * goes to the server and is only used to lower the stored balance.
     */
    fun buyPresent(userToken: String, giftId: Int, message: String, isAnonim: Int, publishInChat: Int, cost: Float) {

        vmState.postValue(BuyGiftStates.ProgressState())
        compositeDisposable.add(restClient
            .buyPresent(CreatePresentModel(userToken, giftId, message, isAnonim, publishInChat))
            .subscribe(Consumer {
                // GiftSent is posted before the local Realm updates run.
                vmState.postValue(BuyGiftStates.GiftSent())
                decrementIfFree(gift)
                // A cost of 0 or less skips the balance change. For example, cost 0f leaves the
                // balance alone, while cost 50f asks RealmHelper to subtract 50.
                if(cost > 0)
                    RealmHelper.decrementUserBalance(getApplication<Application>(), cost, Realm.Transaction.OnSuccess { })
            }, Consumer {
                vmState.postValue(BuyGiftStates.ErrorSendingGift())
                ClientLogPool.add(ErrorClientLog("ERROR: can not buy gift", it.message))
                MyAppMetrica.Instance.reportError("ERROR: can not buy gift", it)
                // Only HTTP errors get specific toasts: 404 and 402 map to their own messages, and
                // other codes and any non-HTTP error go to Utils.handleError.
                if (it is HttpException) {
                    when(it.code()) {
                        404 -> Utils.showToast(R.string.error_gift_or_client_not_found)
                        402 -> Utils.showToast(R.string.error_not_enough_money)
                        else -> Utils.handleError(it)
                    }
                }
                else
                    Utils.handleError(it)
            })
        )
    }

    fun decrementIfFree(gift: Gift?) {
        if(gift != null && gift.isFree) {
            // Only the id is captured for the async transaction, so the block queries its own
            // Realm instance rather than touching the gift object passed in.
            val giftId = gift.id
            RealmHelper.getInstance(getApplication<Application>()).executeTransactionAsync { realm ->
                Utils.p("BuyGiftFragmentVM", "executeTransactionAsync")
                // The notEqualTo filter makes a gift whose freeCount is already 0 match nothing,
                // so a count of 0 is never decremented. For example, freeCount 3 becomes 2, while
                // freeCount 0 stays 0.
                val storedGift = realm.where(Gift::class.java)
                    .equalTo("id", giftId)
                    .and()
                    .notEqualTo("freeCount", 0)
                    .findFirst()

                if (storedGift != null) {
                    storedGift.freeCount = storedGift.freeCount - 1
                    // The changed object is written back with copyToRealmOrUpdate inside the same
                    // transaction.
                    realm.copyToRealmOrUpdate(storedGift)
                    Utils.p("BuyGiftFragmentVM", "GIFT DECREMENTED")
                }
            }
        }
    }

    /**
     * Stopping clears every subscription, including the open readGift listener, so another
     * readGift call is needed to receive updates after a restart.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun clearDisposables() = compositeDisposable.clear()

    /**
     * Destroy clears it too, since the model may outlive its owner (a rotation); it is disposed in
     * onCleared.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun disposeDisposables() = compositeDisposable.clear()

    /**
     * Unlike clear, dispose leaves the composite unusable, and any subscription added after this
     * is disposed at once.
     */
    override fun onCleared() = compositeDisposable.dispose()
}
