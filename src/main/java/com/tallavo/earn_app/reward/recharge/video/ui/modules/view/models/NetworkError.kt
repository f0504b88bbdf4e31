package com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models

/**
 * No connection, timeout or an unhandled server answer: a string resource or the formatted text.
 */
class NetworkError : RequestError {
    constructor(errorRes: Int) : super(errorRes)
    constructor(errorMessage: String) : super(errorMessage)
}
