/*
 * Gson maps one news entry from JSON, and Realm stores it keyed by id; each accessor simply reads
 * or writes its field.
 */
package com.tallavo.earn_app.reward.recharge.video.dataModels.db;

import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Новость администрации (GET news).
 */
public class NewsItem extends RealmObject {

    /**
     * Primary key: loading the same id again updates the saved item rather than duplicating it.
     */
    @SerializedName("id")
    @PrimaryKey
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("text")
    private String text;
    @SerializedName("image_url")
    private String imageUrl;
    /**
     * The field keeps the JSON name created_at, so its accessors are getCreated_at and
     * setCreated_at; when the key is absent it stays 0.
     */
    @SerializedName("created_at")
    private long created_at;

    public NewsItem() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }
}
