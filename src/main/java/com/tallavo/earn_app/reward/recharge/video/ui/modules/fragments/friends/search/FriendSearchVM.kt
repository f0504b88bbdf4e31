/*
 * Backs a friend search screen. Typed text enters through inputSearchText and is debounced in the
 * init pipeline. It then drives searchFriends, which asks the server for matching friends and
 * turns them into list items. Results, the progress flag and placeholder state go out through
 * LiveData fields inherited from BaseViewModelForLists. The debounce subscription is kept in dp
 * and each request in compositeDisposable, both from the base class.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.friends.search

import android.app.Application
import android.view.View

import androidx.lifecycle.LifecycleObserver

import com.tallavo.earn_app.reward.recharge.video.MyApp
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.Friend
import com.tallavo.earn_app.reward.recharge.video.helpers.LocaleHelper
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils
import com.tallavo.earn_app.reward.recharge.video.network.app4offer.RestClient
import com.tallavo.earn_app.reward.recharge.video.network.client_log.ClientLogPool
import com.tallavo.earn_app.reward.recharge.video.network.client_log.ErrorClientLog
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.friends.FriendListItem
import com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models.BaseViewModelForLists

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

class FriendSearchVM(application: Application) : BaseViewModelForLists<FriendListItem>(application),
  LifecycleObserver {

  private val restClient: RestClient
  private val subject : PublishSubject<String>
  /**
   * Holds the request in flight, so a newer query can cancel it before its own request starts.
   */
  private var searchDisposable: Disposable? = null

  init {

    restClient = RestClient(Utils.getMetaData(application, "app4offer_api_key", ""),
            Utils.getAndroidId(application),
            LocaleHelper.getLocaleHeader(getApplication()),
            MyApp.getInstance().cache)

    subject = PublishSubject.create()
    // Each keystroke is pushed into the subject, but only a value followed by 500 ms with no new
    // input reaches searchFriends. Typing "a", "ab", "abc" quickly sends one request, for "abc".
    dp = subject
          .debounce(500, TimeUnit.MILLISECONDS)
          .subscribeOn(AndroidSchedulers.mainThread())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe { inp -> searchFriends( inp ) }

    placeholderState.postValue(View.GONE)
  }

  fun inputSearchText(name: String) {
      subject.onNext(name)
  }

  private fun searchFriends(letters : String) {
    // Cancelling the previous request stops a slow, older response from replacing the results of
    // the newer query. The cancel also fires that request's doOnDispose, which turns progress off
    // just before the next step turns it back on.
    searchDisposable?.dispose()
    progressState.postValue(true)

    // Each response's models become FriendListItems of item type 2 through initItems.
    val disposable = restClient.searchFriends("confirmed", letters, 50)
        .flatMap { response ->
          return@flatMap Observable.just(initItems(response.models, 2))
        }
        .doOnDispose {
          // Runs only when a request is cancelled, by a newer search or by clearing
          // compositeDisposable, so a cancelled request does not leave progress shown.
          progressState.postValue(false)
        }
        .subscribe( { data ->
          dataFromServer.postValue(data)
          progressState.postValue(false)
          triggerPlaceHolders(data)
        }, {
          // On failure the error is logged, progress is cleared and Utils.handleError is called;
          // dataFromServer keeps its previous value.
          ClientLogPool.add(ErrorClientLog("failed to search friend",it.message))
          progressState.postValue(false)
          Utils.handleError(it)
        })
    searchDisposable = disposable
    compositeDisposable.add(disposable)
  }

  /**
   * Wraps every friend in a FriendListItem with the same itemType and keeps the order, so three
   * friends with itemType 2 give three items of type 2. An empty list yields an empty ArrayList.
   */
  fun initItems(friends: List<Friend>, itemType: Int) : ArrayList<FriendListItem>{

    val listItems = ArrayList<FriendListItem>()
    if (friends.isNotEmpty()) {
      friends.forEach { friend ->
        listItems.add(FriendListItem(itemType, friend))
      }
    }
    return listItems
  }

}
