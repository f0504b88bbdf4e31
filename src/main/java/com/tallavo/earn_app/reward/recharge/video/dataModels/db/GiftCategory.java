/*
 * Gson fills a category and its presents list from JSON, and Realm stores it keyed by id; the list
 * has a getter but no setter.
 */
package com.tallavo.earn_app.reward.recharge.video.dataModels.db;

import com.google.gson.annotations.SerializedName;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Категория подарков (GET present/categories).
 */
public class GiftCategory extends RealmObject {

    @SerializedName("id")
    @PrimaryKey
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("image_url")
    private String imageUrl;

    /**
     * Null on an unmanaged instance whose JSON lacks presents; with no setter, changes go through
     * the returned list.
     */
    @SerializedName("presents")
    private RealmList<Gift> presents;

    public GiftCategory() {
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

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public RealmList<Gift> getPresents() {
        return presents;
    }
}
