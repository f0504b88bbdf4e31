package com.tallavo.earn_app.reward.recharge.video.dataModels.db;

/**
 * Строка рейтинга за неделю.
 */
public class RatingWeek extends RatingItem {

    public RatingWeek() {
    }
}
