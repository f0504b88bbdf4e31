/*
 * Serializable holder for an amount and a code, bound to the PaymentWallet they target.
 */
package com.tallavo.earn_app.reward.recharge.video.dataModels.other

import java.io.Serializable

class PaymentRequest(var amount: Float,
                     var code: String,
                     var provider: PaymentWallet) : Serializable
