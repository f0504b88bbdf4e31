package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.newProfile

import io.reactivex.functions.Action

/**
 * Заявка принята: заявок на одну меньше, друзей на одного больше, профиль перезагружается.
 */
class ConfirmFriendshipAction(
        private val viewModel: ProfileFragmentViewModel,
        private val userToken: String
) : Action {
    override fun run() {
        viewModel.decrementIncomingNumber()
        viewModel.incrementFriendsCount()
        viewModel.dialogProgressState.postValue(false)
        viewModel.loadUserStat(userToken)
    }
}
