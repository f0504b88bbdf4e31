/*
 * Plain Gson model for one support category and its options; it is not a RealmObject, although
 * each SupportOption in its list is.
 */
package com.tallavo.earn_app.reward.recharge.video.dataModels.db;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Категория поддержки (GET support/category/{id}) с её вариантами.
 */
public class SupportCategory {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("description")
    private String description;
    /**
     * Null if the JSON lacks options, and an empty list for an empty array.
     */
    @SerializedName("options")
    private List<SupportOption> options;

    public SupportCategory() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<SupportOption> getOptions() {
        return options;
    }

    public void setOptions(List<SupportOption> options) {
        this.options = options;
    }

    /**
     * Returning name lets views that render items through toString, such as an ArrayAdapter behind
     * a Spinner, show the category title.
     */
    @Override
    public String toString() {
        return name;
    }
}
