/*
 * Collects every field a payload may carry, all nullable, so Gson fills whichever keys a given
 * JSON object includes and leaves the rest null.
 */
package com.tallavo.earn_app.reward.recharge.video.dataModels.other

import com.google.gson.annotations.SerializedName

/**
 * As a data class, equality, hashCode and copy cover all sixteen properties, mixing Int, Float,
 * String and nested VipData, Present and Receiver objects.
 */
data class Payload(
        @SerializedName("place")
        val place: Int?,
        @SerializedName("badge")
        val badge: Int?,
        @SerializedName("days")
        val days: Int?,
        @SerializedName("value")
        val value: Float?,
        @SerializedName("reward")
        val reward: Float?,
        @SerializedName("bet")
        val bet: Float?,
        @SerializedName("id")
        val id: String?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("oldName")
        val oldName: String?,
        @SerializedName("picture")
        val picture: String?,
        @SerializedName("vipData")
        val vipData: VipData?,
        @SerializedName("status")
        val status: String?,
        @SerializedName("present")
        val present: Present?,
        @SerializedName("receiver")
        val receiver: Receiver?,
        @SerializedName("url")
        val url: String?,
        @SerializedName("thumbUrl")
        val thumbUrl: String?
)
