/*
 * A read-only Gson model: with no setters, Gson's reflection is the only thing that fills its
 * fields. It does not extend RealmObject, so it is not a Realm table, even though it sits with the
 * db models.
 */
package com.tallavo.earn_app.reward.recharge.video.dataModels.db;

import com.google.gson.annotations.SerializedName;
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.Client;

/**
 * Подарок, полученный пользователем (GET present/client): экземпляр id подарка present_id,
 * с сообщением и отправителем (null у анонимного подарка).
 */
public class GiftByUser {
    @SerializedName("id")
    private int id;
    @SerializedName("present_id")
    private int presentId;
    @SerializedName("name")
    private String name;
    @SerializedName("url")
    private String url;
    @SerializedName("message")
    private String message;
    /**
     * A long: Gson fails on a value outside the long range or on a non-numeric string.
     */
    @SerializedName("created_at")
    private long createdAt;
    /**
     * Client is nested as-is; Gson leaves it null when the key is missing or the JSON holds null.
     */
    @SerializedName("sender")
    private Client sender;

    public GiftByUser() {
    }

    public int getId() {
        return id;
    }

    public int getPresentId() {
        return presentId;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getMessage() {
        return message;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public Client getSender() {
        return sender;
    }
}
