/*
 * Gson target for a chest reward. is_big maps to big, and any key missing from the JSON leaves big
 * false and amount 0.
 */
package com.tallavo.earn_app.reward.recharge.video.dataModels.other;

import com.google.gson.annotations.SerializedName;

/**
 * Награда из сундука (GET get-reward).
 */
public class OpenChestResponse {

    @SerializedName("is_big")
    private boolean big;
    @SerializedName("amount")
    private float amount;

    public OpenChestResponse() {
    }

    public boolean isBig() {
        return big;
    }

    public void setBig(boolean big) {
        this.big = big;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }
}
