/*
 * Gson fills a country from the id, code, name and image_url keys, and Realm stores it with id as
 * the primary key; the four-argument constructor builds one in code.
 */
package com.tallavo.earn_app.reward.recharge.video.dataModels.db;

import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Страна для выбора реквизитов (GET get-countries); id 0 - "все страны".
 */
public class Country extends RealmObject {

    /**
     * An int key: an entry whose JSON lacks id gets 0, the same key as the id 0 entry, and an
     * upsert would overwrite that row.
     */
    @SerializedName("id")
    @PrimaryKey
    private int id;
    @SerializedName("code")
    private String code;
    @SerializedName("name")
    private String name;
    @SerializedName("image_url")
    private String imageUrl;

    /**
     * Realm and Gson need this constructor to create empty instances.
     */
    public Country() {
    }

    public Country(int id, String code, String name, String imageUrl) {
        this.id = id;
        this.code = code;
        this.name = name;
        this.imageUrl = imageUrl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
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
}
