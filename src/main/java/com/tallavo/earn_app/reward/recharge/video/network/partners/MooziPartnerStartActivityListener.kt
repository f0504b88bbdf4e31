/*
 * Handles a failure reported through OnFailListener by recording it in the client log pool and
 * showing an alert whose button can lead back to sign-in.
 */
package com.tallavo.earn_app.reward.recharge.video.network.partners

import android.app.Activity
import com.afollestad.materialdialogs.MaterialDialog
import com.tallavo.earn_app.reward.recharge.video.R
import com.tallavo.earn_app.reward.recharge.video.helpers.DialogManager
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils
import com.tallavo.earn_app.reward.recharge.video.network.client_log.ClientLogPool
import com.tallavo.earn_app.reward.recharge.video.network.client_log.ErrorClientLog
import com.tallavo.earn_app.reward.recharge.video.ui.modules.activity.main.MainActivity
import com.psssum.upmob.OnFailListener

class MooziPartnerStartActivityListener(private val activity: Activity) : OnFailListener {

    override fun onError(error: String) {
        // The error is queued in the client log before the dialog is shown, so it is recorded even
        // if the dialog is never confirmed.
        ClientLogPool.add(ErrorClientLog("SmooziError", error))
        DialogManager.Instance.showAlert(activity, R.string.attention, Utils.format(R.string.error_occurred_s, error),
                MaterialDialog.SingleButtonCallback { _, _ ->
                    val mainActivity = activity as? MainActivity
                    mainActivity?.startSignInDialog()
                })
    }

}
