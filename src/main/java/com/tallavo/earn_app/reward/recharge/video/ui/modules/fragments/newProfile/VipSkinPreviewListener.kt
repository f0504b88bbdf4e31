package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.newProfile

/**
 * Выбор в диалоге VIP-скинов: предпросмотр, отмена, оплата, сохранение.
 */
interface VipSkinPreviewListener {
    fun onBorderSelected(imageUrl: String)
    fun onBadgeSelected(imageUrl: String)
    fun onBackgroundSelected(imageUrl: String)
    fun onCancelled()
    fun onPayment(payType: VipSkinsDialog.VipPayType)
    fun onSaveData()
}
