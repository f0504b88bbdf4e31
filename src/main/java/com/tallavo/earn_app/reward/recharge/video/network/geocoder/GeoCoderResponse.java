package com.tallavo.earn_app.reward.recharge.video.network.geocoder;

/**
 * Ответ геокодера: двухбуквенный код страны.
 */
public class GeoCoderResponse {
    private String country;

    public String getCountry() {
        return country;
    }
}
