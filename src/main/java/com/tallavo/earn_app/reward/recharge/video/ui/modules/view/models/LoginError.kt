package com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models

/**
 * Produced for HTTP 401: the login has to be done again.
 */
class LoginError(errorRes: Int) : RequestError(errorRes)
