/*
 * Gson maps offer fields from JSON keys, and Realm stores them keyed by id; each accessor only
 * reads or writes its field.
 */
package com.tallavo.earn_app.reward.recharge.video.dataModels.db;

import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Офер-заглушка из GET fake-offers, показывается в стене оферов.
 */
public class FakeOffer extends RealmObject {

    /**
     * Primary key: reloading offers with the same id updates their rows in place.
     */
    @SerializedName("id")
    @PrimaryKey
    private int id;
    @SerializedName("type")
    private int type;
    /**
     * The JSON key is camelCase bundleId, unlike the snake_case keys of the other models here.
     */
    @SerializedName("bundleId")
    private String bundleId;
    @SerializedName("icon")
    private String icon;
    /**
     * An absent key leaves 0, as it does for type.
     */
    @SerializedName("reward")
    private float reward;

    public FakeOffer() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getBundleId() {
        return bundleId;
    }

    public void setBundleId(String bundleId) {
        this.bundleId = bundleId;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public float getReward() {
        return reward;
    }

    public void setReward(float reward) {
        this.reward = reward;
    }
}
