/*
 * Keeps one counter per type string in Realm, with type as the primary key.
 */
package com.tallavo.earn_app.reward.recharge.video.dataModels.other

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class FriendsCount: RealmObject {

    var count: Int = 0

    @PrimaryKey
    var type: String = ""


    constructor()

    constructor(type: String, count: Int): this() {
        this.type = type
        this.count = count
    }

    /**
     * count changes without bounds, so decrement can take it below zero; on a managed object both
     * must run inside a Realm write transaction.
     */
    fun increment() {
        count++
    }

    fun decrement() {
        count--
    }

}
