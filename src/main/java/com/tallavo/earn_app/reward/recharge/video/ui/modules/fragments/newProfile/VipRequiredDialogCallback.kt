/*
 * Button handler used by the observer's GIF warning: it sets the fragment's goal to FEATURES and
 * opens the VIP features screen with request code 11, the same launch the observer makes for a
 * pending goal.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.newProfile

import android.content.Intent
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.tallavo.earn_app.reward.recharge.video.ui.modules.activity.slides.VipFeaturesActivity

class VipRequiredDialogCallback(
    private val owner: ProfileStateObserver
): MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        owner.owner.goal = "FEATURES"
        val intent = Intent(owner.owner.context!!, VipFeaturesActivity::class.java)
        intent.putExtra("CONFIG", true)
        owner.owner.startActivityForResult(intent, 11)
    }
}
