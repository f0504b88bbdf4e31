/*
 * Splits badges into two BadgeModel lists: specials and achievements.
 */
package com.tallavo.earn_app.reward.recharge.video.dataModels.other

class BadgeResponse(
    val specials: List<BadgeModel>,
    val achievements: List<BadgeModel>
)
