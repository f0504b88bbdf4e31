package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.games

import com.tallavo.earn_app.reward.recharge.video.R
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.GameData

/**
 * Item model for GamesAdapter.
 *
 * "resource" is the ID of the layout in the resource folder,
 * for example "R.layout.games_group_title".
 * It is also used as the view type in the adapter.
 *
 * */
sealed class GameListItem (val resource: Int) {

    /**
     * "TitleItem" holds the title text of a games group
     * and binds to the group title layout in the GamesAdapter.
     *
     * */
    class TitleItem(val titleText: String) : GameListItem(R.layout.games_group_title )

    /**
     * "GameItem" holds the GameData of a single game
     * and binds to the game item layout in the GamesAdapter.
     *
     * */
    class GameItem(val game: GameData) : GameListItem(R.layout.games_item )

}
