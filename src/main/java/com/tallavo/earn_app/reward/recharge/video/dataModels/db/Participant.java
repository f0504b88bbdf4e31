/*
 * Holds one roulette game participant as Gson reads it from JSON, with a getter and setter per
 * field and no logic. It does not extend RealmObject and has no primary key, so instances exist
 * only in memory and are not persisted through this class.
 */
package com.tallavo.earn_app.reward.recharge.video.dataModels.db;

import com.google.gson.annotations.SerializedName;
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.VipData;

/**
 * Участник игры в рулетку (GET game-participants, GameSession).
 */
public class Participant {

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("picture")
    private String picture;
    @SerializedName("public_token")
    private String public_token;
    /**
     * Null when the JSON has no vip_data key, since Gson leaves unmatched object fields unset.
     */
    @SerializedName("vip_data")
    private VipData vipData;
    /**
     * Whole-number stake; a missing bet key leaves the default 0.
     */
    @SerializedName("bet")
    private int bet;

    public Participant() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getPublic_token() {
        return public_token;
    }

    public void setPublic_token(String public_token) {
        this.public_token = public_token;
    }

    public VipData getVipData() {
        return vipData;
    }

    public void setVipData(VipData vipData) {
        this.vipData = vipData;
    }

    public int getBet() {
        return bet;
    }

    public void setBet(int bet) {
        this.bet = bet;
    }
}
