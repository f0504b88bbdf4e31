/*
 * Base view model holding rx subscriptions tied to the lifecycle events of whatever observes it.
 * ON_STOP and ON_DESTROY only clear compositeDisposable, so it can be reused, while onCleared
 * disposes it for good along with dp.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class BaseAndroidViewModel(application: Application) :
    AndroidViewModel(application), LifecycleObserver {
    protected var dp: Disposable? = null
    var progressState = MutableLiveData<Boolean>()

    var vmState = SingleLiveEvent<ViewModelState>()

    protected val compositeDisposable = CompositeDisposable()

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    open fun clearDisposables() {
        compositeDisposable.clear()
    }

    /**
     * Destroy clears it too, since the model may outlive its owner (a rotation); it is disposed,
     * and dp released, in onCleared.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun disposeDisposables() {
        compositeDisposable.clear()
    }

    override fun onCleared() {
        // After dispose, anything later added to compositeDisposable is disposed at once instead
        // of being kept.
        compositeDisposable.dispose()
        if (dp != null) dp!!.dispose()
    }
}
