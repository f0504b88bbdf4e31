package com.tallavo.earn_app.reward.recharge.video.dataModels.db;

/**
 * Строка рейтинга по рефералам.
 */
public class RatingRefs extends RatingItem {

    public RatingRefs() {
    }
}
