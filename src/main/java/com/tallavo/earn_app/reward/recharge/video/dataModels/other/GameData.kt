package com.tallavo.earn_app.reward.recharge.video.dataModels.other

import com.google.gson.annotations.SerializedName

/**
 * Игра из GET games-list: имя, ссылка и тип ("external" - открыть в Google Play, иначе внутри).
 */
class GameData(
        @SerializedName("name")
        val name: String,
        @SerializedName("url")
        val url: String,
        @SerializedName("type")
        val type: String?
)
