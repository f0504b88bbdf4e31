/*
 * Turns each ViewModelState posted by the profile view model into updates on the owning fragment,
 * with all work inside owner.apply so fragment members are read directly. Success results branch
 * on payload type: profile data refreshes the screen and the VIP checks, VIP skins open the skins
 * dialog, VIP data congratulates the user and signs in again, and a photo opens the gallery.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.newProfile

import android.content.Intent
import androidx.lifecycle.Observer
import com.tallavo.earn_app.reward.recharge.video.R
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.ProfileData
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.UserPhoto
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.VipData
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.VipSkins
import com.tallavo.earn_app.reward.recharge.video.helpers.Config
import com.tallavo.earn_app.reward.recharge.video.helpers.DialogManager
import com.tallavo.earn_app.reward.recharge.video.ui.modules.activity.slides.VipFeaturesActivity
import com.tallavo.earn_app.reward.recharge.video.ui.modules.custom.BadgeView
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.photos.GalleryViewDialog
import com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models.ViewModelState

class ProfileStateObserver(
    val owner: NewProfileFragment
) : Observer<ViewModelState> {
    override fun onChanged(value: ViewModelState?) {
        owner.apply {
            when (value) {
                is ViewModelState.SuccessState<*> -> {
                    bindingOf().refreshLayout.isRefreshing = false
                    val result = value.result
                    if (result is ProfileData) {
                        // avatarProgress is set by PickResultListener before an upload; while it
                        // is on, the returned avatar URL is pushed to the view model.
                        if (profileDataVMOf().avatarProgress) {
                            profileDataVMOf().updateAvatar(result.avatarUrl)
                        }

                        // Stores the data on the fragment first, then shares it with the view
                        // model and rebuilds the badges and photo grid; missing badges become an
                        // empty list.
                        profileData = result
                        profileDataVMOf().profileData = profileDataOf()
                        initDataForAdapter(profileDataOf().badges ?: emptyList())
                        photosAdapter.updateData(profileDataOf().images?.photos)

                        // Pending purchases are verified only while the server still reports no
                        // VIP data.
                        if (purchasesToCheck.isNotEmpty() && result.vipData == null)
                            checkPurchases(purchasesToCheck)
                        if (isMe)
                            Config.setIsVip(result.vipData != null)
                        // A goal set earlier, for example FEATURES from the GIF warning, opens the
                        // VIP features screen while no VIP data exists.
                        if (goal != null && result.vipData == null) {
                            val intent = Intent(context!!, VipFeaturesActivity::class.java)
                            intent.putExtra("CONFIG", true)
                            startActivityForResult(intent, 11)
                        }
                        if (isMe && result.vipData == null)
                            loadBanner()
                    } else if (result is VipSkins) {
                        vipSkins = result

                        // With no VIP data yet, an empty VipData goes on the view model and the
                        // fragment's vipData is left unchanged; otherwise the fragment gets a copy
                        // of the three fields.
                        if (profileDataVMOf().profileData?.vipData == null)
                            profileDataVMOf().profileData?.vipData = VipData("", "", "")
                        else
                            profileDataVMOf().profileData?.vipData?.let {
                                vipData = VipData(it.avatarBorder, it.vipBadge, it.vipBackground)
                            }

                        // Editing wins when vipData is set; a pending goal or a nonzero banner
                        // index means offering to pay; otherwise it is the first setup.
                        val reason = when {
                            vipData != null -> VipSkinsDialog.Reason.EDITING
                            goal != null || bannerIndex != 0 -> VipSkinsDialog.Reason.OFFER_TO_PAY
                            else -> VipSkinsDialog.Reason.FIST_SETUP
                        }

                        // Cleared after use so that later profile or skins results do not act on
                        // the same goal again.
                        goal = null

                        showVipDialog(result, reason, vipData)

                    } else if (result is VipData) {
                        DialogManager.Instance.hide()
                        DialogManager.Instance.showMessage(
                            context,
                            R.string.congratulations,
                            R.string.become_vip_message
                        )
                        mainActivity.signIn()
                    } else if (result is UserPhoto) {
                        // Opens the gallery at position 0 with the profile's photos, falling back
                        // to an empty list and a count of 0, with moderator rights taken from the
                        // badges.
                        val dialog = GalleryViewDialog(
                            profileDataOf().publicToken, result, profileDataOf().images?.photos ?: java.util.LinkedList(),
                            0,
                            profileDataOf().images?.count ?: 0,
                            BadgeView.isModer(profileDataOf().badges)
                        )
                        dialog.onPhotoDeletedListener = onPhotoDeletedListener
                        dialog.onAvatarSetListener = onAvatarSetListener
                        dialog.show(mainActivity.supportFragmentManager, "GalleryViewDialog")
                    }
                }
                is ViewModelState.SubscriptionConfirmed<*> -> {
                    // Only a VipSkins payload opens the dialog, starting from an empty VipData in
                    // editing mode with no prior skins passed.
                    val skins = value.result as? VipSkins
                    skins?.let {
                        profileDataVMOf().profileData?.vipData = VipData("", "", "")
                        showVipDialog(it, VipSkinsDialog.Reason.EDITING, null)
                    }
                }
                is ViewModelState.ProgressState -> {
                    bindingOf().refreshLayout.isRefreshing = value.inProgress
                }
                is ViewModelState.ErrorState -> {
                    // Clears dialogs, the spinner and the avatar upload flag; if a skins result
                    // was held, it is dropped and the fragment's onCancelled runs before the error
                    // shows.
                    DialogManager.Instance.hide()
                    bindingOf().refreshLayout.isRefreshing = false
                    profileDataVMOf().avatarProgress = false
                    if (vipSkins != null) {
                        vipSkins = null
                        onCancelled()
                    }
                    DialogManager.Instance.showErrorMessage(
                        context,
                        R.string.error,
                        value.errorText,
                        false
                    )
                }
                is ViewModelState.BanState -> {
                    mainActivity.handleBan(value.errorText)
                }
                is ViewModelState.VipRequired -> {
                    // The GIF was refused, so the upload flag is cleared before the warning offers
                    // the VIP screen or a plain dismiss.
                    profileDataVMOf().avatarProgress = false
                    DialogManager.Instance.showMessageWithIcon(
                        context,
                        R.string.attention,
                        R.string.not_allowed_to_send_gif,
                        R.drawable.ic_report_problem_gold,
                        R.string.become_vip,
                        R.string.action_cancel,
                        VipRequiredDialogCallback(this@ProfileStateObserver),
                        DismissDialogCallback,
                        false
                    )
                }
                else -> {}
            }
        }
    }
}
