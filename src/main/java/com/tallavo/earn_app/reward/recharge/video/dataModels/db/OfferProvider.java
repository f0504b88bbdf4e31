/*
 * Gson reads a provider's name, icon and supported flag from JSON, and Realm stores them with the
 * name as key.
 */
package com.tallavo.earn_app.reward.recharge.video.dataModels.db;

import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Партнёр-поставщик оферов (GET offer-providers).
 */
public class OfferProvider extends RealmObject {

    @SerializedName("name")
    @PrimaryKey
    private String name;
    /**
     * The JSON key icon goes into stringIcon, so the getter is getStringIcon.
     */
    @SerializedName("icon")
    private String stringIcon;
    /**
     * False when the JSON omits supported.
     */
    @SerializedName("supported")
    private boolean supported;

    public OfferProvider() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStringIcon() {
        return stringIcon;
    }

    public void setStringIcon(String stringIcon) {
        this.stringIcon = stringIcon;
    }

    public boolean isSupported() {
        return supported;
    }

    public void setSupported(boolean supported) {
        this.supported = supported;
    }

    /** Имя доступа, которым его читает OfferPartner. */
    public String realmGet$name() {
        // Returns the field directly, the same value getName gives on this class.
        return name;
    }
}
