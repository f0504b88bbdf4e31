package com.tallavo.earn_app.reward.recharge.video.dataModels.other

import com.google.gson.annotations.SerializedName

/**
 * Событие ленты новостей пользователей. type "progress" - строка загрузки в конце списка.
 */
class NewsLetterItem(
        @SerializedName("type")
        val type: String,
        @SerializedName("id")
        val id: String = "",
        @SerializedName("createdAt")
        val createdAt: Long? = null,
        @SerializedName("client")
        val client: Client? = null,
        @SerializedName("payload")
        val payload: Payload? = null
)
