package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.santa

import android.content.Context
import android.view.View
import com.tallavo.earn_app.reward.recharge.video.R
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.SantaResponse
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils
import com.tallavo.earn_app.reward.recharge.video.network.app4offer.RestClient
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Новогоднее событие: гномы, спрятанные на экранах. gnomes_data (GET event) — битовая маска уже
 * найденных гномов (presents_count — их число); нажатие на гнома отправляет event/set-gnome,
 * и сервер возвращает новую маску.
 */
class GnomeInteractor {

    companion object {
        private var santaResponse: SantaResponse? = null
        private var loading = false

        /** Гном показывается, пока он не найден (его бит в маске не стоит); до загрузки события гномов нет. */
        @JvmStatic
        fun isGnomeEnabled(id: Int): Boolean {
            val response = santaResponse
            if (response == null) {
                load()
                return false
            }
            return response.gnomesData and (1 shl id) == 0
        }

        @JvmStatic
        fun gnomeClicked(context: Context, view: View, gnomeId: Int) {
            val client = RestClient.getInstance() ?: return
            view.isEnabled = false
            client.setGnome(gnomeId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        santaResponse = it
                        view.visibility = View.GONE
                        Utils.showToast(R.string.gnome_found)
                    }, {
                        view.isEnabled = true
                        Utils.handleError(it)
                    })
        }

        private fun load() {
            val client = RestClient.getInstance() ?: return
            if (loading) return
            loading = true
            client.getSantaResponse()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        santaResponse = it
                        loading = false
                    }, {
                        loading = false
                    })
        }
    }
}
