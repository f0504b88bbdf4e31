/*
 * Gson-mapped message recipient with id, name, picture and optional VIP data.
 */
package com.tallavo.earn_app.reward.recharge.video.dataModels.other

import com.google.gson.annotations.SerializedName

data class Receiver(
        @SerializedName("id") val id: String,
        @SerializedName("name") val name: String,
        @SerializedName("picture") val picture: String,
        @SerializedName("vipData") val vipData: VipData?)
