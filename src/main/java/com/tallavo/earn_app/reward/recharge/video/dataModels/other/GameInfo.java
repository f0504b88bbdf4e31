package com.tallavo.earn_app.reward.recharge.video.dataModels.other;

/**
 * Ответ GET get-game-info. Его поля нигде не читаются.
 */
public class GameInfo {
}
