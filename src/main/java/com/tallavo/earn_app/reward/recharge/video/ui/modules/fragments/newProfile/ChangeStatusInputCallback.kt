/*
 * Takes the text typed in the status dialog, closes the dialog and sends the text to the view
 * model as the new status, then may reveal a hidden gnome image.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.newProfile

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.santa.GnomeInteractor

class ChangeStatusInputCallback(
    val owner: NewProfileFragment
) : MaterialDialog.InputCallback {

    @Suppress("DEPRECATION")
    override fun onInput(dialog: MaterialDialog, input: CharSequence) {
        dialog.dismiss()
        owner.viewModelOf().changeStatus(input.toString())

        // A status of exactly 140 characters reveals the gnome when it is enabled
        if (input.length == 140 && GnomeInteractor.isGnomeEnabled(owner.gnomeId)) {
            owner.bindingOf().gnomeImage.visibility = View.VISIBLE
            // The click handler receives this callback, so it can reach the fragment through
            // owner.
            owner.bindingOf().gnomeImage.setOnClickListener(
                GnomeImageClickListener(this)
            )
        }
    }
}
