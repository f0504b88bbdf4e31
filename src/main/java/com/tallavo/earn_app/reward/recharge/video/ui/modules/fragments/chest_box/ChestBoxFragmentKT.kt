/*
 * Shows the user's keys and a chest image from NewUserViewModel, and opens the chest through
 * RestClient.openChest. The button stays disabled while a request is running. On success the new
 * balance and key count are written to Realm locally and the keys are redrawn. A message with the
 * amount is shown whether or not the local update happened. Subscriptions live in disposables,
 * which is cleared in onDestroyView.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.chest_box

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.tallavo.earn_app.reward.recharge.video.R
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.UserCache
import com.tallavo.earn_app.reward.recharge.video.helpers.DialogManager
import com.tallavo.earn_app.reward.recharge.video.helpers.RealmHelper
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils
import com.tallavo.earn_app.reward.recharge.video.helpers.interfaces.Callback
import com.tallavo.earn_app.reward.recharge.video.network.app4offer.RestClient
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.abstractions.AbstractFragment
import com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models.NewUserViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * Сундук: ключи "n / 20" и кнопка "Открыть" (GET get-reward). Хватает ли ключей, решает сервер;
 * выигрыш добавляется к балансу, ключи списываются.
 */
class ChestBoxFragmentKT : AbstractFragment() {

    /**
     * Holds this view's open-chest requests. Clearing it in onDestroyView stops callbacks from
     * touching a view that is gone.
     */
    private val disposables = CompositeDisposable()
    private val userModel = NewUserViewModel()
    /**
     * The latest UserCache from the model, used to work out the new balance. It is null until the
     * first callback.
     */
    private var user: UserCache? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        toolbarTitle = R.string.title_chest
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_chest_box, container, false)
        val openButton = root.findViewById<Button>(R.id.open_chest_btn)!!
        // Here the model observes the fragment's lifecycle, not the view's.
        lifecycle.addObserver(userModel)
        userModel.initModel(object : Callback<UserCache> {
            override fun call(data: UserCache) {
                user = data
                // Redraws the root view captured when the view was created.
                showKeys(root)
            }
        })
        openButton.setOnClickListener { openChest(openButton) }
        return root
    }

    /** Ключи пользователя и сундук по их числу. */
    private fun showKeys(root: View) {
        root.findViewById<TextView>(R.id.keys_count_tv)!!.text = userModel.keysString
        root.findViewById<ImageView>(R.id.chest_image)!!.setImageResource(userModel.chestImg)
    }

    private fun openChest(openButton: Button) {
        // The button stays disabled until success or error, so repeated taps do not send a second
        // request.
        openButton.isEnabled = false
        disposables.add(RestClient.getInstance().openChest()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    openButton.isEnabled = true
                    val current = user
                    // A Realm object that is no longer valid cannot be read, so the local update
                    // is skipped. The reward message is still shown.
                    if (current != null && current.isValid) {
                        // The balance is increased by the won amount, while held and unwithdrawn
                        // balances are copied unchanged. For example, 10.50 plus 2.25 gives 12.75.
                        RealmHelper.updateUserBalance(context, current.balance + response.amount,
                                current.holdedBalance, current.unwithdrawnBalance)
                        // Subtracts the chest cost but never goes below zero. For example, 23 keys
                        // leave 3, and 15 keys give max(0, -5) = 0.
                        RealmHelper.setUserKeys(context, Math.max(0, current.keys - KEYS_FOR_CHEST))
                        // Redraws only while the fragment still has a view.
                        view?.let { showKeys(it) }
                    }
                    // isBig chooses the message text, and the amount is formatted with two
                    // decimals and the currency.
                    DialogManager.Instance.showMessage(context,
                            if (response.isBig) R.string.chest_big_reward else R.string.chest_reward,
                            Utils.format(R.string.float_2f_value_with_currency, response.amount))
                }, {
                    openButton.isEnabled = true
                    Utils.handleErrorDefault(it)
                }))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear() disposes the running requests but leaves the composite usable for the next view;
        // dispose() would make later adds be disposed at once.
        disposables.clear()
    }

    companion object {
        /**
         * Used only to lower the local key count after a win; whether the user has enough keys is
         * decided by the server.
         */
        const val KEYS_FOR_CHEST = 20
    }
}
