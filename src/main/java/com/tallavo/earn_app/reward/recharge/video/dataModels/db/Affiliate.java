/*
 * Plain Gson and Realm data: each field maps one JSON key, and every accessor just reads or writes
 * its field, with no checks.
 */
package com.tallavo.earn_app.reward.recharge.video.dataModels.db;

import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Реферальная программа пользователя (GET referral): его код, награды и итоги.
 * Одна строка в Realm; code - ключ, поэтому новая загрузка обновляет тот же объект.
 */
public class Affiliate extends RealmObject {

    /**
     * Primary key: an upsert carrying the same code updates the existing row rather than adding a
     * second one.
     */
    @SerializedName("code")
    @PrimaryKey
    private String code;
    @SerializedName("payout")
    private float payout;
    @SerializedName("reward")
    private float reward;
    /**
     * These names keep the JSON snake_case, which is why the accessors are getReferrals_count and
     * getReferral_income.
     */
    @SerializedName("referrals_count")
    private int referrals_count;
    @SerializedName("referral_income")
    private float referral_income;

    /**
     * Realm and Gson both create instances through this no-argument constructor.
     */
    public Affiliate() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public float getPayout() {
        return payout;
    }

    public void setPayout(float payout) {
        this.payout = payout;
    }

    public float getReward() {
        return reward;
    }

    public void setReward(float reward) {
        this.reward = reward;
    }

    public int getReferrals_count() {
        return referrals_count;
    }

    public void setReferrals_count(int referrals_count) {
        this.referrals_count = referrals_count;
    }

    public float getReferral_income() {
        return referral_income;
    }

    public void setReferral_income(float referral_income) {
        this.referral_income = referral_income;
    }
}
