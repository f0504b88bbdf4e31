/*
 * Receives the chosen image: a GIF from a non-VIP user is turned away with a VipRequired state,
 * and any other image starts the avatar upload.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.newProfile

import com.tallavo.earn_app.reward.recharge.video.helpers.Config
import com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models.ViewModelState
import com.vansuita.pickimage.bean.PickResult
import com.vansuita.pickimage.listeners.IPickResult

class PickResultListener(
    private val owner: AvatarClickListener
) : IPickResult {
    override fun onPickResult(pickResult: PickResult) {
        if (pickResult.path.endsWith(".gif") && !Config.isVip())
            owner.owner.viewModelOf().vmState.postValue(ViewModelState.VipRequired())
        else {
            // The flag is set before the upload so the observer applies the new avatar URL when
            // profile data comes back.
            owner.owner.profileDataVMOf().avatarProgress = true
            owner.owner.viewModelOf().uploadPhoto(pickResult.uri, pickResult.path)
        }
    }
}
