/*
 * Runs inside a Realm write transaction and touches two rows: the first UserCache row and the
 * first FriendsCount row whose type is "incoming". If either row is missing, that step is skipped
 * and nothing is created.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.newProfile

import io.realm.Realm
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.UserCache
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.FriendsCount

/**
 * Входящих заявок на одну меньше: в UserCache и в счётчике "incoming".
 */
class DecrementIncomingNumberTransaction : Realm.Transaction {
    override fun execute(realm: Realm) {
        realm.where(UserCache::class.java).findFirst()?.let {
            it.incomingRequests--
        }
        realm.where(FriendsCount::class.java)
                .equalTo("type", "incoming")
                .findFirst()
                ?.decrement()
    }
}
