/*
 * Holds three image links for a profile's VIP look. It extends RealmObject so other Realm objects
 * can link to it, and it is Serializable so it can travel inside a Serializable parent.
 */
package com.tallavo.earn_app.reward.recharge.video.dataModels.other;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import io.realm.RealmObject;

/**
 * VIP-оформление профиля: рамка аватарки, значок и фон (ссылки на картинки).
 * Хранится в Realm (ссылка из UserCache) и лежит в ProfileData, поэтому Serializable.
 */
public class VipData extends RealmObject implements Serializable {

    @Expose
    @SerializedName("avatarBorder")
    private String avatarBorder;
    @Expose
    @SerializedName("vipBadge")
    private String vipBadge;
    @Expose
    @SerializedName("vipBackground")
    private String vipBackground;

    /**
     * Realm and Gson both use this public no-argument constructor.
     */
    public VipData() {
    }

    /**
     * This builds an instance from three links, for example after choosing options from the VIP
     * settings.
     */
    public VipData(String avatarBorder, String vipBadge, String vipBackground) {
        this.avatarBorder = avatarBorder;
        this.vipBadge = vipBadge;
        this.vipBackground = vipBackground;
    }

    public String getAvatarBorder() {
        return avatarBorder;
    }

    public void setAvatarBorder(String avatarBorder) {
        this.avatarBorder = avatarBorder;
    }

    public String getVipBadge() {
        return vipBadge;
    }

    public void setVipBadge(String vipBadge) {
        this.vipBadge = vipBadge;
    }

    public String getVipBackground() {
        return vipBackground;
    }

    public void setVipBackground(String vipBackground) {
        this.vipBackground = vipBackground;
    }
}
