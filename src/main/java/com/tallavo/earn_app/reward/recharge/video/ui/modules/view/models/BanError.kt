package com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models

import com.tallavo.earn_app.reward.recharge.video.R

/**
 * Produced for HTTP 403. The server's reason (may be null) is the error message.
 */
class BanError(val reason: String?) : RequestError(R.string.error_user_ban, reason)
