/*
 * Signs the user in and, on the first success, fills the local Realm cache with reference data.
 * startLogin subscribes to observableUser on an io thread, guarded by started; success goes to
 * finishAuth, which records the server time offset, profile flags and user cache, posts drawer
 * counters and may request an update. Before authSuccess is set, the auth request is zipped with
 * offer providers and the side fetches start inside the zip, held in immortalDisposable so
 * clearing compositeDisposable leaves them running.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models

import android.app.Application
import android.os.Handler

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData

import com.tallavo.earn_app.reward.recharge.video.R
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.Country
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.Badge
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.OfferProvider
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.User
import com.tallavo.earn_app.reward.recharge.video.helpers.Config
import com.tallavo.earn_app.reward.recharge.video.helpers.RealmHelper
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils
import com.tallavo.earn_app.reward.recharge.video.helpers.busEvents.DrawerEvent
import com.tallavo.earn_app.reward.recharge.video.network.MyAppMetrica
import com.tallavo.earn_app.reward.recharge.video.network.appTracker.AppTrackerSDK
import com.tallavo.earn_app.reward.recharge.video.network.client_log.ClientLogPool
import com.tallavo.earn_app.reward.recharge.video.network.client_log.ErrorClientLog
import com.tallavo.earn_app.reward.recharge.video.ui.modules.custom.BadgeView

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus

class AuthViewModel(application: Application) :
    FastAuthViewModel(application),
    LifecycleObserver {
    val TAG = AuthViewModel::class.java.simpleName

    /**
     * Set by the first successful login; afterwards observableUser uses only the auth request and
     * no spinner is shown.
     */
    var authSuccess = false
    /**
     * True while a login subscription is active; startLogin returns early when it is set, so
     * overlapping calls start only one request.
     */
    var started = false

    private val immortalDisposable = CompositeDisposable()

    private var user: User? = null
    /**
     * Posted true one second after finishAuth when the server's version code is above 240.
     */
    var updateRequestState = MutableLiveData<Boolean>()

    override val observableUser: Observable<User>
        get() {
            return if (authSuccess) {
                restClient.makeAuth()
            } else {
                // Emits only when both requests succeed; the combiner then stores the providers
                // and launches the side fetches, so a failure in either request starts none of
                // them.
                Observable.zip(restClient.makeAuth(), restClient.offerProviders,
                    BiFunction<User, List<OfferProvider>, User> { newUser, providers ->
                        RealmHelper.updateOfferProviders(getApplication(), providers)
                        getAffiliate()
                        getCountries()
                        getFastAnswersIfNeed()
                        getGiftCategories()
                        getFakeOffers()
                        getCustomOffers()
                        newUser
                    }
                )
            }
        }

    override fun startLogin() {
        Utils.p(TAG, "startLogin() started= $started authSuccess=$authSuccess")
        if (started) return
        started = true
        // The spinner shows only for the first login; later refreshes run silently.
        progressState.postValue(!authSuccess)
        // The main-thread observer lets finishAuth build its Handler on the main looper;
        // doOnDispose clears started if the subscription is dropped early, so login can start
        // again.
        compositeDisposable.add(
            observableUser.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnDispose { started = false }
                .subscribe({ user ->
                    this.user = user
                    if (!authSuccess) {
                        authSuccess = true
                        progressState.postValue(false)
                    }
                    userData.postValue(user)
                    started = false
                    finishAuth(user)
                }, { throwable ->
                    progressState.postValue(false)
                    started = false
                    // Errors go to the client log pool and analytics, then handleError turns the
                    // throwable into the value posted to errorState.
                    ClientLogPool.add(
                        ErrorClientLog(
                            MSG_ERROR_AUTH,
                            Utils.getStackTrace(throwable)
                        )
                    )
                    MyAppMetrica.Instance.reportError(
                        MSG_ERROR_AUTH,
                        throwable
                    )
                    errorState.postValue(
                        handleError(
                            throwable
                        )
                    )
                })
        )
    }

    /**
     * Applies a fresh user on the main thread: it saves derived settings in Config, updates the
     * Realm cache and notifies other screens.
     */
    private fun finishAuth(newUser: User) {
        Utils.p(TAG, "auth success newUser $newUser")
        Config.setQuizExist(newUser.quizStartIn != null)
        val time = Utils.getUtcTimeInSecond()
        Utils.p(TAG, "local  ${Utils.getUtcTimeInSecond()}\nserver ${newUser.serverTime}")
        // Both times are in seconds, so the difference is scaled to milliseconds; for server 1000
        // and local 990 the stored offset is 10000 ms, positive when the server is ahead.
        val diffInMillis = (newUser.serverTime - time) * 1000
        Utils.p(TAG, "diff ms $diffInMillis")
        Config.setDiffWithServer(diffInMillis)
        if (newUser.birthday != null) {
            Config.setBirthDate(newUser.birthday)
            if (newUser.isBirthdayToday(
                    Utils.getDateFromMilliSec(Utils.getRightTime(), "dd-MM")
                )
            ) {
                // birthday badge goes first
                newUser.badges.add(0, Badge.BIRTHDAY)
            }
        }
        if (!Config.isDataSent()) {
            MyAppMetrica.Instance
                .sendProfileData(Utils.getAndroidId(getApplication()), newUser)
            Config.setDataSent(true)
        }
        Config.setPublicToken(newUser.publicToken)
        // Config stores test modes as the inverse of the user's feature flags, so a user without
        // the wheel or income payments runs those features in test mode.
        Config.setTestModeRoulette(!newUser.isFortuneWheel)
        Config.setTestModePayments(!newUser.incomePayments)
        Config.setIsVip(newUser.vipData != null)
        Config.setIsModer(BadgeView.isModer(newUser.badges))
        // After the cache write, a user without vipData loses dark mode, and RestartError tells
        // the screen a restart is needed to apply it.
        RealmHelper.updateUserCache(getApplication(), newUser) {
            if (newUser.vipData == null && Config.isDarkOn()) {
                Config.setDarkOn(false)
                errorState.postValue(RestartError())
            }
        }
        EventBus.getDefault().post(
            DrawerEvent(
                newUser.incomingRequests,
                10
            )
        )
        EventBus.getDefault().post(
            DrawerEvent(
                newUser.newMessagesCount,
                2
            )
        )
        EventBus.getDefault().post(
            DrawerEvent(
                newUser.unreadSupportMessagesCount,
                9
            )
        )

        AppTrackerSDK.init(getApplication())

        // the server knows a newer app version than this one
        if (newUser.actualVersionCode > 240) {
            // Handler() binds to the current thread's looper, which is the main one because
            // finishAuth runs after observeOn(mainThread); the update request is posted one second
            // later.
            Handler().postDelayed({
                updateRequestState.postValue(true)
            }, 1000)
        }
    }

    /**
     * Stores the country list with an extra "ALL" entry with id 0 inserted at the front; failures
     * are only printed.
     */
    private fun getCountries() {
        immortalDisposable.add(
            restClient.countries.subscribe(
                { countries ->
                    countries.add(
                        0, Country(
                            0,
                            "ALL",
                            Utils.getString(R.string.all_countiries),
                            "https://rewardhub.example/images/countries/globe.png"
                        )
                    )
                    RealmHelper.updateCountries(
                        getApplication(),
                        countries
                    )
                },
                { err -> err.printStackTrace() }
            )
        )
    }

    /**
     * Caches the affiliate data in Realm; failures are only printed.
     */
    private fun getAffiliate() {
        immortalDisposable.add(
            restClient.affiliate.subscribe(
                { aff ->
                    Utils.p(
                        TAG,
                        "getAffiliate() $aff"
                    )
                    RealmHelper.updateAffiliate(
                        getApplication(),
                        aff
                    )
                },
                { err -> err.printStackTrace() }
            )
        )
    }

    /**
     * Only logs the chat templates it receives; nothing is stored here.
     */
    private fun getFastAnswersIfNeed() {
        immortalDisposable.add(
            restClient.chatTemplates
                .subscribe(
                    { templates -> Utils.p(TAG, "getFastAnswersIfNeed() $templates") },
                    { err -> Utils.err(TAG, err.message, err) }
                )
        )
    }

    /**
     * Splits the category list into single items and collects them back into one list, which
     * toList emits once the source completes; that list then replaces the cached categories.
     */
    private fun getGiftCategories() {
        immortalDisposable.add(
            restClient.giftCategories
                .flatMap { categories -> Observable.fromIterable(categories) }
                .flatMap { category -> Observable.just(category) }
                .toList()
                .subscribe({ giftCategories ->
                    RealmHelper.updateGiftCategories(
                        getApplication(), giftCategories
                    ) {}
                },
                    { err -> err.printStackTrace() })
        )
    }

    /**
     * Saves the fake offers through RealmHelper.updateWithDeleting with an empty callback;
     * failures are only printed.
     */
    private fun getFakeOffers() {
        immortalDisposable.add(
            restClient.fakeOffers
                .subscribe({ items ->
                    RealmHelper.updateWithDeleting(
                        getApplication(), items
                    ) {}
                },
                    { err -> err.printStackTrace() })
        )
    }

    /**
     * Uses the same storage path as getFakeOffers, but failures are reported to the client log
     * pool and analytics under MSG_ERROR_CUSTOM_OFFERS.
     */
    private fun getCustomOffers() {
        immortalDisposable.add(
            restClient.customOffers
                .subscribe({ items ->
                    RealmHelper.updateWithDeleting(getApplication(), items) {}
                },
                    { err ->
                        ClientLogPool.add(
                            ErrorClientLog(
                                MSG_ERROR_CUSTOM_OFFERS,
                                err.message
                            )
                        )
                        MyAppMetrica.Instance.reportError(
                            MSG_ERROR_CUSTOM_OFFERS,
                            err
                        )
                    })
        )
    }

    companion object {
        private const val MSG_ERROR_AUTH = "can not auth in rewardhub "
        private const val MSG_ERROR_CUSTOM_OFFERS = "can not get custom offers"
    }
}
