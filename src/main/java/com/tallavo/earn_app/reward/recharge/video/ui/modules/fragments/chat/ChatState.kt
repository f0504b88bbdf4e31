/*
 * Lists the results a chat screen can be told about. Several states carry data such as a user, a
 * flag, a text or a position, and the rest carry nothing. Because the data-less ones are classes
 * rather than objects, every emission is a distinct instance.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.chat

import com.tallavo.earn_app.reward.recharge.video.dataModels.megachat.ChatUser

/**
 * Состояния экрана чата, которые ChatViewModel отдаёт фрагменту.
 */
sealed class ChatState {
    class SuccessLogin(val user: ChatUser) : ChatState()
    class ProgressState(val inProgress: Boolean) : ChatState()
    class ErrorState(val errorText: String) : ChatState()
    class UserBan(val errorText: CharSequence) : ChatState()
    class ScrollToPosition(val position: Int) : ChatState()
    class SocketFailed : ChatState()
    class ScrollToBottom : ChatState()
    class ErrorNoMoney : ChatState()
}
