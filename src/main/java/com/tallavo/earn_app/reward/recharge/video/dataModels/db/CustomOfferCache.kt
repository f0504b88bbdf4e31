/*
 * Caches one offer as a Realm object, keyed by offerId, which Gson reads from the JSON key id
 * rather than offerId.
 */
package com.tallavo.earn_app.reward.recharge.video.dataModels.db

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * The class is open and every field has a default so Realm can subclass it and build it through
 * the no-argument constructor.
 */
open class CustomOfferCache: RealmObject() {

    /**
     * As the primary key, two cached offers with the same id cannot both be stored.
     */
    @SerializedName("id")
    @PrimaryKey
    var offerId: Int = 0

    @SerializedName("reward")
    var reward: Float = 0f

    @SerializedName("icon")
    var icon: String? = null

    @SerializedName("order")
    var order: Int = 0

    @SerializedName("block")
    var block: String? = null

    @SerializedName("askToReview")
    var askToReview: Int = 0

    @SerializedName("type")
    var type: Int = 0

    @SerializedName("bundleId")
    var bundleId: String? = null

    @SerializedName("appStoreId")
    var appStoreId: String? = null

    @SerializedName("endIn")
    var endIn: Int = 0

    @SerializedName("comment")
    var comment: String? = null

    @SerializedName("url")
    var url: String? = null

    @SerializedName("hideAfterClick")
    var hideAfterClick: Boolean = false

}
