package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.photos

/**
 * Фото удалено в GalleryViewDialog; currentItem - страница, на которой остался просмотр.
 */
interface OnPhotoDeletedListener {
    fun onPhotoDeleted(currentItem: Int)
}
