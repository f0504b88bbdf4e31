package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.newProfile

import io.reactivex.functions.Action

/**
 * Дружба (или заявка) удалена: входящая заявка снимается со счётчика, профиль перезагружается.
 */
class DeleteFriendshipAction(
        private val viewModel: ProfileFragmentViewModel,
        private val userToken: String
) : Action {
    override fun run() {
        if (viewModel.profileData?.isIncomingFriend() == true)
            viewModel.decrementIncomingNumber()
        viewModel.dialogProgressState.postValue(false)
        viewModel.loadUserStat(userToken)
    }
}
