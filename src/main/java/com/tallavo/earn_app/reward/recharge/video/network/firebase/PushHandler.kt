/*
 * Routes incoming push data maps by their "type" value into updates of the local Realm store.
 * Every handler parses the "payload" entry as JSON. Key messages overwrite the user's key count.
 * Balance messages store a transaction and then refresh the three balance figures.
 * Withdrawal-failure messages mark the matching payout request and refresh balances too. A null
 * map, a map without "type", or an unrecognised type changes nothing.
 */
package com.tallavo.earn_app.reward.recharge.video.network.firebase

import android.content.Context
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.PayOutRequest
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.MyTransaction
import com.tallavo.earn_app.reward.recharge.video.helpers.Config
import com.tallavo.earn_app.reward.recharge.video.helpers.RealmHelper
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils
import com.google.gson.Gson
import io.realm.Realm
import org.json.JSONException
import org.json.JSONObject

class PushHandler {

    private val TAG = PushHandler::class.java.simpleName

    fun handlePushData(context: Context, pushData: Map<String, String>?) {
        if (pushData != null) {
            if (pushData.containsKey("type")) {
                // Both key message types share one handler. "balance" is processed only when a
                // payload is present; the other types read the payload unchecked.
                when (pushData.getValue("type")) {
                    "have_10_keys" -> handleKeyIncome(context, pushData)
                    "new_key" -> handleKeyIncome(context, pushData)
                    "balance" -> {
                        if (pushData.containsKey("payload"))
                            handleBalanceIncome(context, pushData)
                    }
                    "withdrawal_fail" -> handleWithdrawalFail(context, pushData)
                }
            }
        }

    }

    fun handleBalanceIncome(context: Context, pushData: Map<String, String>) {
        val jsonObject = JSONObject(pushData.get("payload"))

        // "trx" holds the transaction as JSON text, which Gson maps onto MyTransaction; the
        // current public token from Config is attached before saving.
        val transactionData = jsonObject.getString("trx")
        val userTransaction = Gson().fromJson(transactionData, MyTransaction::class.java)
        userTransaction.setPublicToken(Config.getPublicToken())
        RealmHelper.saveNewTransaction(context, userTransaction)
        Utils.p(TAG, userTransaction.toString())
        //only update user balance when we have transaction
        RealmHelper.updateUserBalance(context,
                jsonObject.getDouble("balance").toFloat(),
                jsonObject.getDouble("holded_balance").toFloat(),
                jsonObject.getDouble("unwithdrawn_balance").toFloat())

        // Only the request_id lookup is guarded, so a payload without it is logged and skipped,
        // after the transaction and balances have already been written.
        try {
            val id = jsonObject.getString("request_id")
            if (id != null)
                // The async transaction runs off the calling thread. The payout status change can
                // therefore land after this method returns.
                RealmHelper.getInstance(context).executeTransactionAsync { realm: Realm ->
                    val payOutRequest = realm
                            .where(PayOutRequest::class.java)
                            .equalTo("id", id)
                            .findFirst()
                    if (payOutRequest != null) {
                        payOutRequest.status = 10
                        realm.copyToRealmOrUpdate(payOutRequest)
                    }
                }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    fun handleKeyIncome(context: Context, pushData: Map<String, String>) {
        val jsonObject = JSONObject(pushData.get("payload"))

        // Sets the stored key count to the payload's count rather than adding to it.
        RealmHelper.setUserKeys(context, jsonObject.getInt("count"))
    }

    fun handleWithdrawalFail(context: Context, pushData: Map<String, String>) {
        val jsonObject = JSONObject(pushData.get("payload"))

        val requestID = jsonObject.getString("request_id")

        // Queues the status update asynchronously. The balance update below is issued right away
        // and does not wait for it. An unknown request_id leaves the balances update still
        // applied.
        RealmHelper.getInstance(context).executeTransactionAsync { realm: Realm ->
            val payOutRequest = realm
                    .where(PayOutRequest::class.java)
                    .equalTo("id", requestID)
                    .findFirst()
            if (payOutRequest != null) {
                payOutRequest.status = 10
                realm.copyToRealmOrUpdate(payOutRequest)
            }
        }
        RealmHelper.updateUserBalance(context,
                jsonObject.getDouble("balance").toFloat(),
                jsonObject.getDouble("holded_balance").toFloat(),
                jsonObject.getDouble("unwithdrawn_balance").toFloat())
    }

}
