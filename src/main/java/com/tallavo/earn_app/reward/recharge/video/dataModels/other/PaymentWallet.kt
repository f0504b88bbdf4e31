/*
 * Serializable description of a payment wallet, with string constants naming three wallet kinds.
 */
package com.tallavo.earn_app.reward.recharge.video.dataModels.other

import java.io.Serializable

class PaymentWallet(val id: Int, val name: String, val currency : String, val icon : String, val wallet : String) : Serializable {

    /**
     * Compile-time constants, usable in when branches and annotations.
     */
    companion object {
        const val QIWI = "qiwi"
        const val YANDEX = "yandex"
        const val WEBMONEY = "webmoney"
    }
}
