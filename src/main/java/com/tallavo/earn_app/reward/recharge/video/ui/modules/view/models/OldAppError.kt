/*
 * Returned by handleHttpException for an HTTP 400 reply.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models

class OldAppError(errorRes: Int) : RequestError(errorRes)
