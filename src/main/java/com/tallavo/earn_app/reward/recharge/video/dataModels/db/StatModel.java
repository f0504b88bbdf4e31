/*
 * Stores one statistics row in Realm with no primary key, so every save appends a row and
 * insert-or-update calls cannot be used; rows of different users are told apart only by token.
 */
package com.tallavo.earn_app.reward.recharge.video.dataModels.db;

import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;

/**
 * Строка статистики пользователя (GET statistic?id=); token - чья это статистика.
 * id: -3 подарки, -2/-1 победы, 0 рефералы, 1 само приложение, остальные - партнёры.
 */
public class StatModel extends RealmObject {

    /**
     * A long, unlike the int ids of the other models in this package.
     */
    @SerializedName("id")
    private long id;
    @SerializedName("name")
    private String name;
    @SerializedName("icon")
    private String icon;
    @SerializedName("count")
    private int count;
    @SerializedName("amount")
    private float amount;
    private String token;

    public StatModel() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
