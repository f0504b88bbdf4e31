/*
 * Stores one withdrawal request as a Realm row keyed by the server's string id, so saving a
 * request whose id already exists with an insert-or-update call replaces that row rather than
 * adding a second.
 */
package com.tallavo.earn_app.reward.recharge.video.dataModels.db;

import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Заявка на вывод (GET/POST withdrawal-requests). status меняет пуш о выплате.
 */
public class PayOutRequest extends RealmObject {

    @SerializedName("id")
    @PrimaryKey
    private String id;
    /**
     * A float keeps about seven significant digits, so large amounts can be rounded when stored.
     */
    @SerializedName("amount")
    private float amount;
    @SerializedName("status")
    private int status;
    @SerializedName("requisite")
    private String requisite;
    /**
     * Raw number from created_at, kept without any unit conversion.
     */
    @SerializedName("created_at")
    private long createdAt;

    public PayOutRequest() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRequisite() {
        return requisite;
    }

    public void setRequisite(String requisite) {
        this.requisite = requisite;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }
}
