package com.tallavo.earn_app.reward.recharge.video.dataModels.other;

/**
 * Ответ POST set-birthday. Его поля нигде не читаются.
 */
public class BirthDayResponse {
}
