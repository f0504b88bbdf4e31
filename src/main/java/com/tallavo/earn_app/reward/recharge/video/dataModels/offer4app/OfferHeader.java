package com.tallavo.earn_app.reward.recharge.video.dataModels.offer4app;

/**
 * Заголовок раздела в списке офферов (type 300).
 */
public class OfferHeader extends Offer {

    public OfferHeader(int type, String title) {
        this.type = type;
        this.title = title;
    }
}
