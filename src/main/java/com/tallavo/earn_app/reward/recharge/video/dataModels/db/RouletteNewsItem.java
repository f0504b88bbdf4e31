/*
 * Persists one finished roulette game in Realm keyed by its integer id. The winner is stored as
 * four flat fields, public_token, name, picture and vip_data, rather than as a nested Participant;
 * these are the same four values Participant and RatingItem carry for a user.
 */
package com.tallavo.earn_app.reward.recharge.video.dataModels.db;

import com.google.gson.annotations.SerializedName;
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.VipData;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Завершённая игра в рулетку: победитель и банк (новости рулетки).
 */
public class RouletteNewsItem extends RealmObject {

    @SerializedName("id")
    @PrimaryKey
    private int id;
    /**
     * Kept in snake_case, which gives the accessors the names getEnd_at and setEnd_at; the value
     * is stored as received, with no unit conversion.
     */
    @SerializedName("end_at")
    private long end_at;
    /**
     * bet, betCount and bank are all int, so a fractional JSON value would fail parsing rather
     * than being rounded.
     */
    @SerializedName("bet")
    private int bet;
    @SerializedName("bet_count")
    private int betCount;
    @SerializedName("bank")
    private int bank;
    @SerializedName("public_token")
    private String publicToken;
    @SerializedName("name")
    private String name;
    @SerializedName("picture")
    private String picture;
    /**
     * Realm only accepts linked fields whose type is a Realm model, so VipData must be one for
     * this class to be stored.
     */
    @SerializedName("vip_data")
    private VipData vipData;

    public RouletteNewsItem() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getEnd_at() {
        return end_at;
    }

    public void setEnd_at(long end_at) {
        this.end_at = end_at;
    }

    public int getBet() {
        return bet;
    }

    public void setBet(int bet) {
        this.bet = bet;
    }

    public int getBetCount() {
        return betCount;
    }

    public void setBetCount(int betCount) {
        this.betCount = betCount;
    }

    public int getBank() {
        return bank;
    }

    public void setBank(int bank) {
        this.bank = bank;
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
}
