/*
 * Displays games in a three-column grid with pull-to-refresh, driven by GamesListFragmentVM. The
 * view model is created in onCreate, and its vmState drives the refresh spinner, the adapter's
 * data and the error dialogs. onViewCreated sets up the grid and starts the first load, and
 * onActivityCreated attaches the adapter. The click listener is set only between onStart and
 * onStop. A click on a game opens either an in-app GameActivity or the game's Google Play page,
 * depending on the game's type.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.games

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.tallavo.earn_app.reward.recharge.video.R
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.GameData
import com.tallavo.earn_app.reward.recharge.video.helpers.DialogManager
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils
import com.tallavo.earn_app.reward.recharge.video.network.MyAppMetrica
import com.tallavo.earn_app.reward.recharge.video.ui.modules.activity.GameActivity
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.abstractions.AbstractFragment
import com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models.ViewModelState

class GamesListFragment : AbstractFragment(), GamesAdapter.OnItemClickListener {

    var listAdapter = GamesAdapter(ArrayList())
    lateinit var viewModel: GamesListFragmentVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        toolbarTitle = R.string.title_games

        viewModel = ViewModelProvider(this).get(GamesListFragmentVM::class.java)

        // The SuccessState result is cast to the list built by the view model's mapListItems. A
        // result of any other type passes null to updateData, which clears the list.
        viewModel.vmState.observe(this, Observer {
            when(it){
                is ViewModelState.SuccessState<*> ->{
                    requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
                    listAdapter.updateData(it.result as? MutableList<GameListItem>)
                }
                is ViewModelState.ProgressState -> {
                    requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = it.inProgress
                }
                is ViewModelState.ErrorState -> {
                    requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
                    DialogManager.Instance.showErrorMessage(context,R.string.error, it.errorText, false)
                }
                else -> {}
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.games_list_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setColorSchemeColors(
            Utils.getColor(R.color.colorAccent))

        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            viewModel.loadGames()
        }

        val manager = GridLayoutManager(context, 3)
        // Titles span all 3 columns, so each group starts on a new row, and games take 1 column
        // each. A group with 4 games fills one title row, a row of 3 games and a row with 1 game.
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (listAdapter.getItemViewType(position)) {
                    R.layout.games_group_title -> 3
                    else -> 1
                }
            }
        }
        requireView().findViewById<RecyclerView>(R.id.gamesRecyclerView).layoutManager = manager
        // Loads on every view creation, and a swipe to refresh calls the same method.
        viewModel.loadGames()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupAdapter()
    }

    fun setupAdapter(){
        requireView().findViewById<RecyclerView>(R.id.gamesRecyclerView).adapter = listAdapter
    }

    override fun onStart() {
        super.onStart()
        // Paired with onStop, so clicks are handled only while the fragment is started.
        listAdapter.clickListener = this
    }

    override fun onStop() {
        super.onStop()
        listAdapter.clickListener = null
    }

    /**
     * Title clicks are ignored. A game with a null type, or any type except "external", opens in
     * GameActivity. An "external" game opens its store page instead.
     */
    override fun onItemClick(view: View, position: Int, item: GameListItem) {
        if (item is GameListItem.GameItem){
            when(item.game.type == null){
                false ->{
                    when(item.game.type == "external") {
                        true -> openGameInGP(item.game)
                        false -> openGameInternal(item.game)
                    }
                }
                true -> openGameInternal(item.game)
                }
        }
    }

    fun openGameInternal(game: GameData) {
        val intent = Intent(mainActivity, GameActivity::class.java)
        intent.putExtra("game_url", game.url)
        intent.putExtra("TITLE", game.name)
        startActivity(intent)
        // Both launch paths report the game's name to MyAppMetrica after starting it.
        MyAppMetrica.Instance.sendLaunchEvent(game.name)
    }

    fun openGameInGP(game: GameData) {
        // The store package is taken from the url's "id" query parameter, so a url ending in
        // "?id=abc" opens the page for "abc". A url without that parameter passes null on.
        Utils.openAppPageOnGooglePlay(Uri.parse(game.url).getQueryParameter("id"))
        MyAppMetrica.Instance.sendLaunchEvent(game.name)
    }

}
