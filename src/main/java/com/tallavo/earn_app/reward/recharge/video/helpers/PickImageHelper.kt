/*
 * Shows a photo-source dialog and, on a gallery choice, swaps it for a bottom-sheet image picker.
 * Every call builds the dialog from the one shared pickSetup, whose title, icons, button texts and
 * cancel style are set once when the helper is created. Camera clicks stay inside the dialog, and
 * its pick results reach the caller's IPickResult. The gallery branch opens the bottom-sheet
 * picker without passing it that callback, so gallery selections come back through the picker's
 * own delivery path, identified by its tag.
 */
package com.tallavo.earn_app.reward.recharge.video.helpers

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import com.asksira.bsimagepicker.BSImagePicker
import com.tallavo.earn_app.reward.recharge.video.R
import com.vansuita.pickimage.bundle.PickSetup
import com.vansuita.pickimage.dialog.PickImageDialog
import com.vansuita.pickimage.listeners.IPickClick
import com.vansuita.pickimage.listeners.IPickResult

class PickImageHelper {
    /**
     * Built once per helper instance and reused by every builder below; the string and color
     * lookups through Utils run when the helper is constructed.
     */
    var pickSetup = PickSetup()
            .setTitle(Utils.getString(R.string.choose_photo))
            .setButtonOrientation(LinearLayout.HORIZONTAL)
            .setCameraIcon(R.drawable.ic_camera)
            .setGalleryIcon(R.drawable.ic_gallery)
            .setIconGravity(Gravity.TOP)
            .setCameraButtonText(Utils.getString(R.string.camera))
            .setGalleryButtonText(Utils.getString(R.string.gallery))
            .setCancelTextColor(Utils.getColor(R.color.colorAccent))
            .setCancelText(Utils.getString(R.string.action_cancel))

    fun buildByDefault(): PickImageDialog {
        return PickImageDialog.build(pickSetup)
    }

    /**
     * Single-photo variant: the title and background colors come from the context's theme
     * attributes on Lollipop and newer, and from fixed color resources on older versions. The
     * dialog is shown through fragmentManager, so the caller's fragment manager must be able to
     * show dialogs at the time of the call.
     */
    fun selectPhoto(context: Context?, fragmentManager: FragmentManager, result: IPickResult) {
        val dialog = PickImageDialog.build(pickSetup
                .setTitleColor(if (Utils.isAtLeastL()) Utils.getAttributeColor(context, R.attr.tvColorPrimary) else Utils.getColor(R.color.primaryTextBlack))
                .setBackgroundColor(if (Utils.isAtLeastL()) Utils.getAttributeColor(context, R.attr.elevatedViewBgColor) else Utils.getColor(R.color.whiteColor)))

        dialog.setOnClick(object : IPickClick {
            override fun onGalleryClick() {
                // The first dialog is dismissed before the picker opens, so only one sheet is on
                // screen.
                dialog.dismiss()
                // Hiding both the camera and gallery tiles leaves only the image grid, because the
                // camera route is already offered by the first dialog.
                val singleSelectionPicker = BSImagePicker.Builder("com.offer4app.demo.com.vansuita.pickimage.provider")
                        .hideCameraTile()
                        .hideGalleryTile()
                        .setTag("NewProfileFragment")
                        .build()
                singleSelectionPicker.show(fragmentManager, "picker")
            }

            override fun onCameraClick() {
                // Hands the click back to the dialog's own camera handling, so a captured photo
                // arrives through the IPickResult set below.
                dialog.onCameraClick()
            }

        }).setOnPickResult(result).show(fragmentManager)
    }

    /**
     * Same flow as the single-photo variant, but the gallery picker allows multiple selection,
     * capped at maxCount images.
     */
    fun selectPhoto(context: Context?, fragmentManager: FragmentManager, maxCount: Int, result: IPickResult) {
        val dialog = PickImageDialog.build(pickSetup
                .setTitleColor(if (Utils.isAtLeastL()) Utils.getAttributeColor(context, R.attr.tvColorPrimary) else Utils.getColor(R.color.primaryTextBlack))
                .setBackgroundColor(if (Utils.isAtLeastL()) Utils.getAttributeColor(context, R.attr.elevatedViewBgColor) else Utils.getColor(R.color.whiteColor)))

        dialog.setOnClick(object : IPickClick {
            override fun onGalleryClick() {
                dialog.dismiss()
                val multiSelectionPicker = BSImagePicker.Builder("com.offer4app.demo.com.vansuita.pickimage.provider")
                        .isMultiSelect()
                        .setMaximumMultiSelectCount(maxCount)
                        .setTag("PickImageHelper")
                        .build()
                multiSelectionPicker.show(fragmentManager, "picker")
            }

            override fun onCameraClick() {
                dialog.onCameraClick()
            }

        }).setOnPickResult(result).show(fragmentManager)
    }


    interface PickerSheetListener {
        fun onGalleryClick()
    }
}
