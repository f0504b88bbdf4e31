/*
 * Runs a sign-in request for a screen and reports it through LiveData. initRestClient builds the
 * REST client and passes it to OfferEmitter; startLogin then subscribes to observableUser on an IO
 * thread and posts progress, the user, or a RequestError. initRestClient must be called first,
 * because restClient is lateinit and reading it earlier throws. Subscriptions are kept in
 * compositeDisposable, which is cleared on ON_STOP and disposed on ON_DESTROY once the instance is
 * registered as a lifecycle observer.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent

import com.tallavo.earn_app.reward.recharge.video.MyApp
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.User
import com.tallavo.earn_app.reward.recharge.video.helpers.LocaleHelper
import com.tallavo.earn_app.reward.recharge.video.helpers.RealmHelper
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils
import com.tallavo.earn_app.reward.recharge.video.network.MyAppMetrica
import com.tallavo.earn_app.reward.recharge.video.network.app4offer.RestClient
import com.tallavo.earn_app.reward.recharge.video.network.offer4app.OfferEmitter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.realm.Realm

open class FastAuthViewModel(application : Application) : AndroidViewModel(application),
    LifecycleObserver {
    private val TAG = FastAuthViewModel::class.java.simpleName

    /**
     * Set only by initRestClient, and read by observableUser.
     */
    protected lateinit var restClient: RestClient
    var progressState: MutableLiveData<Boolean> = MutableLiveData()
    var userData: SingleLiveEvent<User> = SingleLiveEvent()
    var errorState: MutableLiveData<RequestError> = MutableLiveData()
    protected var dp: Disposable? = null
    /**
     * Only written in this class; it is protected, so subclasses can read it.
     */
    protected var googleSignInToken: String? = null

    protected val compositeDisposable = CompositeDisposable()


    /**
     * Returns this so calls can be chained, as in initRestClient(token).startLogin(). If the
     * manifest has no API key metadata, the key falls back to an empty string.
     */
    fun initRestClient(authToken : String): FastAuthViewModel {
        googleSignInToken = authToken
        restClient = RestClient(
            Utils.getMetaData(getApplication(), "app4offer_api_key", ""),
            Utils.getAndroidId(getApplication()),
            LocaleHelper.getLocaleHeader(getApplication()),
            MyApp.getInstance().cache
        )

        OfferEmitter.getInstance().setOffer4AppClient(restClient)
        return this

    }

    /**
     * Open so that a subclass can swap the request while keeping the handling in startLogin.
     */
    open val observableUser: Observable<User> get() {
        return restClient.makeAuth()
    }


    open fun startLogin() {
        progressState.postValue(true)
        compositeDisposable.add(
            observableUser
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Consumer { user: User? ->
                        progressState.postValue(false)
                        userData.postValue(user)
                        // The user is cached after it is posted, and the success callback does
                        // nothing, so a failed cache write does not change the UI state.
                        RealmHelper.updateUserCache(
                            getApplication(),
                            user,
                            Realm.Transaction.OnSuccess { }
                        ) },
                    Consumer { throwable: Throwable ->
                        MyAppMetrica.Instance.reportError(
                            "can not first login in app4offer ",
                            throwable
                        )
                        progressState.postValue(false)
                        // Progress is turned off before the error is posted, so the screen never
                        // shows both at once.
                        errorState.postValue(this.handleError(throwable))
                    })
        )
    }

    /**
     * clear() leaves the container usable, so a startLogin call after the screen restarts can
     * still add its subscription.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun clearDisposables() {
        compositeDisposable.clear()
    }

    /**
     * After dispose() the container disposes anything added to it, so startLogin has no effect
     * after ON_DESTROY.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun disposeDisposables() {
        compositeDisposable.dispose()
        if (dp != null) {
            dp!!.dispose()
        }
    }


}
