/*
 * Request body that pairs a complaint reason with free text. Both values are set only in the
 * constructor and have no setters.
 */
package com.tallavo.earn_app.reward.recharge.video.dataModels.offer4app;

/**
 * Жалоба на оффер, отправляется телом запроса.
 */
public class OfferComplain {
    private String reason;
    private String text;

    public OfferComplain(String reason, String text) {
        this.reason = reason;
        this.text = text;
    }

    public String getReason() {
        return reason;
    }

    public String getText() {
        return text;
    }
}
