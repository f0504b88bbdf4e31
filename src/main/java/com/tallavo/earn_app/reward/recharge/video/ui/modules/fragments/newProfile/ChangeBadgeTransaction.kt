/*
 * Replaces the cached user's badge list with a new RealmList built from the server's list. If
 * there is no UserCache row, nothing is written.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.newProfile

import io.realm.Realm
import io.realm.RealmList
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.UserCache

/**
 * Список бейджей, который вернул сервер, записывается в UserCache.
 */
class ChangeBadgeTransaction(
        private val badges: List<Int>
) : Realm.Transaction {
    override fun execute(realm: Realm) {
        realm.where(UserCache::class.java).findFirst()?.let {
            // A fresh RealmList is assigned instead of editing the old one, so the stored list
            // matches the server's list exactly.
            val list = RealmList<Int>()
            list.addAll(badges)
            it.badges = list
        }
    }
}
