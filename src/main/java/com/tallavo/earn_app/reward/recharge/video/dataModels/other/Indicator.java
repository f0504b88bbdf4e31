package com.tallavo.earn_app.reward.recharge.video.dataModels.other;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Счётчик для пунктов меню (ответ counters), например support_message, news, roulette,
 * incoming_requests. Рассылается через EventBus по одному.
 */
public class Indicator {

    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("value")
    private int value;

    public Indicator() {
    }

    public Indicator(String name, int value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }
}
