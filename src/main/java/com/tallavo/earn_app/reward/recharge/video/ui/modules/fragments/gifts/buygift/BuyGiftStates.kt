/*
 * A closed set of screen states. A when expression over them can cover every case. Each state is a
 * class rather than an object, so every emission creates a new instance.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.gifts.buygift

import com.tallavo.earn_app.reward.recharge.video.dataModels.db.Friend
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.Gift

/**
 * Состояния экрана покупки подарка, которые BuyGiftFragmentVM отдаёт фрагменту.
 */
sealed class BuyGiftStates {
    /**
     * GiftRead and FriendLoaded are the only states that carry data: the gift being bought and the
     * chosen recipient.
     */
    class GiftRead(val gift: Gift) : BuyGiftStates()
    class FriendLoaded(val friend: Friend) : BuyGiftStates()
    class ErrorGettingFriend : BuyGiftStates()
    class ErrorSendingGift : BuyGiftStates()
    class GiftSent : BuyGiftStates()
    class ProgressState : BuyGiftStates()
}
