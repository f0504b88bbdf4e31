package com.tallavo.earn_app.reward.recharge.video.dataModels.db;

/**
 * Итоги последней викторины (GET last-quiz, test-quiz). Её поля нигде не читаются.
 */
public class LastQuizData {
}
