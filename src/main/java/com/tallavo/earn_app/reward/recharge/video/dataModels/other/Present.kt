/*
 * Gson-mapped present record whose snake_case properties match the JSON keys one to one.
 */
package com.tallavo.earn_app.reward.recharge.video.dataModels.other

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these non-null vals by reflection, so a missing key leaves null or zero despite the
 * types.
 */
data class Present(@SerializedName("id") val id: Int,
                   @SerializedName("present_id") val present_id: Int,
                   @SerializedName("url") val url: String,
                   @SerializedName("message") val message: String,
                   @SerializedName("created_at") val created_at: Int,
                   @SerializedName("can_send") val can_send: Boolean)
