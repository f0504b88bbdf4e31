package com.tallavo.earn_app.reward.recharge.video.dataModels.other

/**
 * Строка галереи: type 0 - фото, 1 - строка загрузки.
 */
class GalleryItem(
        val type: Int,
        var userPhoto: UserPhoto? = null
)
