package com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models

/**
 * Produced for HTTP 503: the service is temporarily unavailable.
 */
class PreventionError(errorRes: Int) : RequestError(errorRes)
