/*
 * Sets the name of the first UserCache row to owner.newNik, read when the transaction runs.
 * Without a row, nothing is written.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.newProfile

import io.realm.Realm
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.UserCache

/**
 * Новое имя из ChangeNikConsumer записывается в UserCache.
 */
internal class ChangeNikTransaction(
        private val owner: ChangeNikConsumer
) : Realm.Transaction {
    override fun execute(realm: Realm) {
        realm.where(UserCache::class.java).findFirst()?.name = owner.newNik
    }
}
