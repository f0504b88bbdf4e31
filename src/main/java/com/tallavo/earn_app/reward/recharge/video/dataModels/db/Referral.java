/*
 * Stores one referred user in Realm keyed by public_token, so saving the same person twice updates
 * one row instead of adding another.
 */
package com.tallavo.earn_app.reward.recharge.video.dataModels.db;

import com.google.gson.annotations.SerializedName;
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.VipData;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Реферал пользователя (GET user-referrals); token - чей это реферал.
 */
public class Referral extends RealmObject {

    @SerializedName("public_token")
    @PrimaryKey
    private String public_token;
    @SerializedName("name")
    private String name;
    @SerializedName("picture")
    private String picture;
    @SerializedName("vip_data")
    private VipData vipData;
    private String token;

    public Referral() {
    }

    public String getPublic_token() {
        return public_token;
    }

    public void setPublic_token(String public_token) {
        this.public_token = public_token;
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

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
