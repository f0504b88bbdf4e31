package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.photos

import com.tallavo.earn_app.reward.recharge.video.dataModels.other.UserPhoto

/**
 * Фото из галереи стало аватаркой.
 */
interface OnAvatarSetListener {
    fun onAvatarSet(image: UserPhoto)
}
