package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.friends

import com.tallavo.earn_app.reward.recharge.video.dataModels.db.Friend

/**
 * Строка списка друзей: itemType - вид строки (1 друг, 2 поиск, 4 входящая заявка) и сам друг.
 */
class FriendListItem(
        val itemType: Int,
        val friend: Friend
)
