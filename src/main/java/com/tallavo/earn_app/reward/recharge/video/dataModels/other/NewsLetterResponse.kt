/*
 * Holds a list of NewsLetterItem entries in data, alongside an integer nextIndex from the same
 * JSON.
 */
package com.tallavo.earn_app.reward.recharge.video.dataModels.other

import com.google.gson.annotations.SerializedName

class NewsLetterResponse(
        @SerializedName("nextIndex")
        val nextIndex: Int,
        @SerializedName("data")
        val data: List<NewsLetterItem>
)
