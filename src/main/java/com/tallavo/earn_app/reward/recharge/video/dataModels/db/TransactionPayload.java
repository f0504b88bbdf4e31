/*
 * Holds the details stored with a UserTransaction as a linked Realm object; because it has no
 * primary key, each saved transaction that carries a payload gets its own payload row.
 */
package com.tallavo.earn_app.reward.recharge.video.dataModels.db;

import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;

/**
 * Подробности транзакции: провайдер, офер, цель; offerId -1 - офера нет.
 */
public class TransactionPayload extends RealmObject {

    /**
     * Any of the strings may be null when its key is absent.
     */
    @SerializedName("name")
    private String name;
    @SerializedName("provider")
    private String provider;
    /**
     * Gson builds the object through the no-arg constructor, so this initializer runs and a
     * response without offer_id keeps -1 rather than 0.
     */
    @SerializedName("offer_id")
    private int offerId = -1;
    @SerializedName("offer")
    private String offer;
    @SerializedName("goal")
    private String goal;

    public TransactionPayload() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public int getOfferId() {
        return offerId;
    }

    public void setOfferId(int offerId) {
        this.offerId = offerId;
    }

    public String getOffer() {
        return offer;
    }

    public void setOffer(String offer) {
        this.offer = offer;
    }

    public String getGoal() {
        return goal;
    }

    public void setGoal(String goal) {
        this.goal = goal;
    }
}
