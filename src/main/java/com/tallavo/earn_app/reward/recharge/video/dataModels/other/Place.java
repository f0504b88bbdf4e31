/*
 * Request body holding one int sent under the place key. The no-argument constructor leaves it at
 * 0.
 */
package com.tallavo.earn_app.reward.recharge.video.dataModels.other;

import com.google.gson.annotations.SerializedName;

/**
 * Тело PUT present/set-place: место подарка на полке.
 */
public class Place {

    @SerializedName("place")
    private int place;

    public Place() {
    }

    public Place(int place) {
        this.place = place;
    }

    public int getPlace() {
        return place;
    }

    public void setPlace(int place) {
        this.place = place;
    }
}
