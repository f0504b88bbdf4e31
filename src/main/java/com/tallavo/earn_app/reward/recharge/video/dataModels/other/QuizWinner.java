/*
 * A quiz winner that is both mapped by Gson and stored in Realm. It has no @PrimaryKey, so Realm
 * can hold several rows with the same publicToken. vipData is a linked Realm object that holds the
 * winner's VIP look, and reward is the amount won.
 */
package com.tallavo.earn_app.reward.recharge.video.dataModels.other;

import com.google.gson.annotations.SerializedName;
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.VipData;
import io.realm.RealmObject;

/**
 * Победитель викторины (в QuizNews).
 */
public class QuizWinner extends RealmObject {

    @SerializedName("public_token")
    private String publicToken;
    @SerializedName("name")
    private String name;
    @SerializedName("picture")
    private String picture;
    /**
     * The nested vip_data object is parsed into a VipData. It stays null when the key is missing.
     */
    @SerializedName("vip_data")
    private VipData vipData;
    /**
     * This is a float, so fractional rewards are kept.
     */
    @SerializedName("reward")
    private float reward;

    public QuizWinner() {
    }

    public String getPublicToken() {
        return publicToken;
    }

    public void setPublicToken(String publicToken) {
        this.publicToken = publicToken;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public VipData getVipData() {
        return vipData;
    }

    public void setVipData(VipData vipData) {
        this.vipData = vipData;
    }

    public float getReward() {
        return reward;
    }

    public void setReward(float reward) {
        this.reward = reward;
    }
}
