package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.friends.selectingFriend

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.friends.FriendListVM

/**
 * Друзья для выбора получателя подарка: первая страница грузится при создании экрана,
 * список читается из Realm, пока экран запущен; дальше страницы по loadMoreFriends().
 */
class SelectFriendFragmentVM(application: Application) : FriendListVM(application) {

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun loadFirstPage() {
        loadFriends()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    override fun readData() {
        super.readData()
    }
}
