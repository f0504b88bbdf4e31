/*
 * Acts on the friend popup menu for the shown profile: the delete, decline and cancel items remove
 * the friendship, and the add item confirms it, each keyed by the profile's public token.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.newProfile

import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.PopupMenu
import com.tallavo.earn_app.reward.recharge.video.R
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.ProfileData

class FriendMenuClickListener(
    private val data: ProfileData,
    private val popup: PopupMenu,
    private val owner: NewProfileFragment,
    @Suppress("UNUSED_PARAMETER")
    private val view: View
) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.item_delete_friendship_request, R.id.delete_friend_item, R.id.cancel_friend_request_item ->
                owner.viewModelOf().deleteFriendship(
                    data.publicToken
                )

            R.id.item_add_to_friend ->
                owner.viewModelOf().confirmFriendship(
                    data.publicToken
                )

            else -> popup.dismiss()
        }
        // Every item counts as handled, including ones that only close the popup.
        return true
    }
}
