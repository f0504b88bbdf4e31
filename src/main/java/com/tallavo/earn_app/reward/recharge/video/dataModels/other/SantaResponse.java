/*
 * Gson target with two int counters for the event. A key missing from the JSON leaves its counter
 * at 0.
 */
package com.tallavo.earn_app.reward.recharge.video.dataModels.other;

import com.google.gson.annotations.SerializedName;

/**
 * Состояние события (GET event, POST event/set-gnome): найденные гномы и число подарков.
 */
public class SantaResponse {

    /**
     * This holds one int under the gnomes_data key.
     */
    @SerializedName("gnomes_data")
    private int gnomesData;
    @SerializedName("presents_count")
    private int presentsCount;

    public SantaResponse() {
    }

    public int getGnomesData() {
        return gnomesData;
    }

    public void setGnomesData(int gnomesData) {
        this.gnomesData = gnomesData;
    }

    public int getPresentsCount() {
        return presentsCount;
    }

    public void setPresentsCount(int presentsCount) {
        this.presentsCount = presentsCount;
    }
}
