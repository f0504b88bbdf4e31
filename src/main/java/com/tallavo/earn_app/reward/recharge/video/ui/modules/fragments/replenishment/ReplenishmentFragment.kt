/*
 * Base for the payout request screens: sets the shared toolbar title and maps payment type codes
 * to display names.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.replenishment

import android.os.Bundle

import com.tallavo.earn_app.reward.recharge.video.R
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.abstractions.AbstractFragment

abstract class ReplenishmentFragment : AbstractFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        toolbarTitle = R.string.create_request
    }

    fun walletFromPaymentType(type: String): String {
        // Only "qiwi", "webmoney" and "yandex" get a localized name; any other code is returned
        // unchanged, so "card" shows as "card".
        return when (type) {
            "qiwi" -> Utils.getString(R.string.wallet_qiwi)
            "webmoney" -> Utils.getString(R.string.wallet_webmoney)
            "yandex" -> Utils.getString(R.string.wallet_yandex)
            else -> type
        }
    }

}
