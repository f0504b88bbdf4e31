package com.tallavo.earn_app.reward.recharge.video.dataModels.db;

/**
 * Строка рейтинга по балансу.
 */
public class RatingBalance extends RatingItem {

    public RatingBalance() {
    }
}
