/*
 * Opens a photo picker on avatar click; the pick goes to a PickResultListener, which reaches the
 * fragment through owner.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.newProfile

import android.view.View
import com.tallavo.earn_app.reward.recharge.video.helpers.PickImageHelper

class AvatarClickListener(
    val owner: NewProfileFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        PickImageHelper()
            .selectPhoto(owner.context, owner.childFragmentManager, PickResultListener(this))
    }
}
