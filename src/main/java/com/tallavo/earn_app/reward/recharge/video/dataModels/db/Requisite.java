/*
 * Describes one withdrawal method read by Gson from JSON, with no logic beyond getters and
 * setters.
 */
package com.tallavo.earn_app.reward.recharge.video.dataModels.db;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Способ вывода (GET requisites). Serializable: передаётся экрану заявки в аргументах.
 */
public class Requisite implements Serializable {

    /**
     * All four fields are String, which is Serializable, so default Java serialization covers the
     * object; a field of a non-serializable type added here would make writing it throw
     * NotSerializableException.
     */
    @SerializedName("type")
    private String type;
    @SerializedName("title")
    private String title;
    @SerializedName("icon")
    private String icon;
    /**
     * Kept as given, with no validation.
     */
    @SerializedName("currency_code")
    private String currencyCode;

    public Requisite() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }
}
