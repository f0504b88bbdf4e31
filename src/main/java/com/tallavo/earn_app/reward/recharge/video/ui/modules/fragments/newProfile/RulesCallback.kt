/*
 * Button handler for the rules dialog: it saves the flag through
 * Config.setProfileRulesViewed(true) and then closes the dialog. The which argument is ignored, so
 * every button routed here counts as read.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.newProfile

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.tallavo.earn_app.reward.recharge.video.helpers.Config

/**
 * Правила профиля прочитаны: дальше кнопка меню открывает меню редактирования.
 */
class RulesCallback : MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        Config.setProfileRulesViewed(true)
        dialog.dismiss()
    }
}
