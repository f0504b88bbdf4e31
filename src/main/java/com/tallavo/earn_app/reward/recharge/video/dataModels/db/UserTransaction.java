/*
 * Persists one balance transaction in Realm keyed by its integer id, with its details in a linked
 * TransactionPayload, and implements the Transaction interface.
 */
package com.tallavo.earn_app.reward.recharge.video.dataModels.db;

import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Транзакция из пуша (trx) или GET transactions; publicToken - чья она.
 */
public class UserTransaction extends RealmObject implements Transaction {

    /**
     * A transaction that arrives both by push and in a list keeps one row under insert-or-update.
     * The later write replaces every field, including publicToken, so that field must be set
     * before each save.
     */
    @SerializedName("id")
    @PrimaryKey
    private int id;
    @SerializedName("type")
    private int type;
    @SerializedName("description")
    private String description;
    @SerializedName("payload")
    private TransactionPayload payload;
    @SerializedName("updated_at")
    private long updatedAt;
    @SerializedName("amount")
    private float amount;
    private String publicToken;

    public UserTransaction() {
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public TransactionPayload getPayload() {
        return payload;
    }

    public void setPayload(TransactionPayload payload) {
        this.payload = payload;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public String getPublicToken() {
        return publicToken;
    }

    public void setPublicToken(String publicToken) {
        this.publicToken = publicToken;
    }

    /** Списание приходит с отрицательной суммой. */
    public boolean isDebit() {
        // Zero is not a debit: 0.0f < 0 is false, while -5.5f gives true.
        return amount < 0;
    }

    @Override
    public String toString() {
        // Leaves out description, payload and publicToken.
        return "UserTransaction{id=" + id + ", type=" + type + ", amount=" + amount + ", updatedAt=" + updatedAt + "}";
    }
}
