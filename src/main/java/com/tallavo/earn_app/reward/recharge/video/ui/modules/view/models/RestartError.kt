/*
 * Carries no text: errorRes is -1 and hasMessage returns false.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models

class RestartError : RequestError(-1)
