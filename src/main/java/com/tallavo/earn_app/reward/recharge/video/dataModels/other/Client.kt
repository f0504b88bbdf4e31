/*
 * Describes a user with required id, name and picture; badge and vipData may be absent and stay
 * null.
 */
package com.tallavo.earn_app.reward.recharge.video.dataModels.other

import com.google.gson.annotations.SerializedName

data class Client(
        @SerializedName("id")
        val id: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("picture")
        val picture: String,
        @SerializedName("badge")
        val badge: Int?,
        @SerializedName("vipData")
        val vipData: VipData?
)
