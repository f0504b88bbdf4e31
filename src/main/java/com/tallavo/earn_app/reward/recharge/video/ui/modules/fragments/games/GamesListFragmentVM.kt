/*
 * Fetches the games catalogue and publishes it as GameListItem rows through vmState. loadGames
 * posts a ProgressState, requests the list and flattens the groups with mapListItems, then posts a
 * SuccessState. On failure it logs the error and posts an ErrorState with text from
 * handleRequestError. Each request is added to the base view model's compositeDisposable.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.games

import android.app.Application

import com.tallavo.earn_app.reward.recharge.video.MyApp
import com.tallavo.earn_app.reward.recharge.video.R
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.GamesGroup
import com.tallavo.earn_app.reward.recharge.video.helpers.LocaleHelper
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils
import com.tallavo.earn_app.reward.recharge.video.network.app4offer.RestClient
import com.tallavo.earn_app.reward.recharge.video.network.client_log.ClientLogPool
import com.tallavo.earn_app.reward.recharge.video.network.client_log.ErrorClientLog
import com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models.BaseAndroidViewModel
import com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models.handleRequestError
import com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models.ViewModelState

import io.reactivex.Observable

class GamesListFragmentVM(application: Application): BaseAndroidViewModel(application) {

    private val restClient: RestClient

    init {
        restClient = RestClient(Utils.getMetaData(application, "app4offer_api_key", ""), Utils.getAndroidId(application), LocaleHelper.getLocaleHeader(getApplication()), MyApp.getInstance().cache)
    }

    fun loadGames(){
        // No ProgressState(false) follows; the fragment stops its spinner when it gets a success
        // or error state.
        vmState.postValue(ViewModelState.ProgressState(true))

        compositeDisposable.add(restClient.getGamesList()
            .flatMap { response ->
                return@flatMap Observable.just(mapListItems(response))
            }
            .subscribe({
                vmState.postValue(ViewModelState.SuccessState(it))
            }, {
                ClientLogPool.add(ErrorClientLog("failed to load games", it.message))
                val errorText = handleRequestError(it, R.string.can_not_load_data)
                vmState.postValue(ViewModelState.ErrorState(errorText))
            })
        )

    }

    /**
     * Each group contributes its title and then its games in order, and a group with no games
     * still adds its title. Group A with 2 games and group B with none give [Title A, Game, Game,
     * Title B].
     */
    fun mapListItems(gamesGroups: List<GamesGroup>) : MutableList<GameListItem>{
        val result = arrayListOf<GameListItem>()
        gamesGroups.forEach { group ->
            result.add(GameListItem.TitleItem(group.name))
            group.games.forEach { game ->
                result.add(GameListItem.GameItem( game ))
            }
        }
        return result
    }

}
