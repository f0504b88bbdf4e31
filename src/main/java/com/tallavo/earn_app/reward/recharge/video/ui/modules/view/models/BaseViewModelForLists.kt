package com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models

import android.app.Application
import android.view.View

import androidx.lifecycle.MutableLiveData

/**
 * Base of the list screens' models: the loaded rows and the visibility of the list and of its
 * placeholder.
 */
open class BaseViewModelForLists<T>(application: Application) : BaseAndroidViewModel(application) {
    var placeholderState = MutableLiveData<Int>()
    var listState = MutableLiveData<Int>()
    var dataFromServer = MutableLiveData<List<T>>()

    /**
     * An empty list shows the placeholder and hides the list; otherwise the other way round.
     * postValue, so it may run on any thread.
     */
    fun triggerPlaceHolders(objectsList: List<*>) {
        placeholderState.postValue(if (objectsList.isEmpty()) View.VISIBLE else View.GONE)
        listState.postValue(if (objectsList.isEmpty()) View.GONE else View.VISIBLE)
    }
}
