package com.tallavo.earn_app.reward.recharge.video.dataModels.other

// Filled in by Gson through reflection; only read access is exposed.
class BadgeModel {
    var id: Int = 0
        private set
    var achieved: Boolean = false
        private set
    var value: Int = 0
        private set
    var target: Int = 0
        private set
    /**
     * previous and next stay null when the JSON omits them, unlike the zero-defaulted fields.
     */
    var previous: Int? = null
        private set
    var next: Int? = null
        private set
}
