/*
 * Inside a Realm write transaction, increments the first FriendsCount row typed "confirmed". With
 * no such row nothing changes, and no row is created.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.newProfile

import io.realm.Realm
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.FriendsCount

/**
 * Друзей на одного больше (счётчик "confirmed").
 */
class IncrementFriendsCountTransaction : Realm.Transaction {
    override fun execute(realm: Realm) {
        realm.where(FriendsCount::class.java)
                .equalTo("type", "confirmed")
                .findFirst()
                ?.increment()
    }
}
