/*
 * Carries one row of a rating list that Gson fills from JSON; it has getters but no setters, so
 * values come only from deserialization, and the balance, week and referrals row classes extend it
 * without adding fields.
 */
package com.tallavo.earn_app.reward.recharge.video.dataModels.db;

import com.google.gson.annotations.SerializedName;
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.VipData;

/**
 * Строка рейтинга (переменная разметки rating_item): участник и его значение в рейтинге
 * (баланс, заработок за неделю или число рефералов).
 */
public class RatingItem {
    @SerializedName("public_token")
    private String publicToken;
    @SerializedName("name")
    private String name;
    @SerializedName("picture")
    private String picture;
    @SerializedName("vip_data")
    private VipData vipData;
    /**
     * One float serves every rating kind, so a referral count such as 12 is read as 12.0f.
     */
    @SerializedName("amount")
    private float amount;

    public RatingItem() {
    }

    public String getPublicToken() {
        return publicToken;
    }

    public String getName() {
        return name;
    }

    public String getPicture() {
        return picture;
    }

    public VipData getVipData() {
        return vipData;
    }

    public float getAmount() {
        return amount;
    }
}
