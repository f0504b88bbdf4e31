/*
 * Passes the clicked view to GnomeInteractor together with owner.owner's context and gnomeId. Both
 * are read when the click happens, not when the listener is built.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.newProfile

import android.view.View
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.santa.GnomeInteractor

/**
 * Клик по гному, открытому статусом длиной 140 символов.
 */
class GnomeImageClickListener(
    private val owner: ChangeStatusInputCallback
) : View.OnClickListener {
    override fun onClick(v: View) {
        GnomeInteractor.gnomeClicked(owner.owner.requireContext(), v, owner.owner.gnomeId)
    }
}
