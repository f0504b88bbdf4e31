package com.tallavo.earn_app.reward.recharge.video.dataModels.db;

/**
 * Ответ GET friend/list. Его поля нигде не читаются.
 */
public class FriendResponse {
}
