package com.tallavo.earn_app.reward.recharge.video.dataModels.other;

/**
 * Итоги викторины (переменная разметки quiz_end_layout). Её поля нигде не читаются.
 */
public class QuizResults {
}
