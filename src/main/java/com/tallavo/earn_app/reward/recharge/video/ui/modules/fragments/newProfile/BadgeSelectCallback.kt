/*
 * Handles a single-choice pick in the badge dialog by mapping the chosen row to a badge type and
 * asking the fragment's view model to switch to it.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.newProfile

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.Badge
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.ProfileData

class BadgeSelectCallback(
    private val data: ProfileData,
    private val badges: ArrayList<Badge>,
    private val owner: NewProfileFragment
): MaterialDialog.ListCallbackSingleChoice {
    @Suppress("DEPRECATION")
    override fun onSelection(
        dialog: MaterialDialog,
        itemView: View?,
        which: Int,
        text: CharSequence?
    ): Boolean {
        // On a birthday profile each row maps one place later, so row 0 picks badges[1].
        val index = if (data.isBirthday) which + 1 else which
        val type = badges[index].type
        dialog.dismiss()
        owner.viewModelOf().changeBadge(type)
        return false
    }
}
