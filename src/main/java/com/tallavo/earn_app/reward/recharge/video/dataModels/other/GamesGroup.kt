/*
 * Pairs a group name with its ordered list of GameData entries.
 */
package com.tallavo.earn_app.reward.recharge.video.dataModels.other

class GamesGroup(
    val name: String,
    val games: List<GameData>
)
