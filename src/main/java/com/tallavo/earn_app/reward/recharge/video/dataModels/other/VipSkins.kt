package com.tallavo.earn_app.reward.recharge.video.dataModels.other

import com.google.gson.annotations.SerializedName

/**
 * Ответ get-vip-settings-options: картинки, из которых выбирается VIP-оформление,
 * и цена подписки с баланса.
 */
class VipSkins(
        @SerializedName("avatarBorders")
        val avatarBorders: List<String>?,
        @SerializedName("vipBadges")
        val vipBadges: List<String>?,
        @SerializedName("vipBackgrounds")
        val vipBackgrounds: List<String>?,
        @SerializedName("price")
        val price: Float
)
