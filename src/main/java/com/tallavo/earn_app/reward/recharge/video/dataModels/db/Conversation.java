/*
 * Maps one conversation entry from JSON through Gson's @SerializedName keys and stores it in Realm
 * keyed by roomID, so a repeated save updates the same row. Two nested objects ride along, VipData
 * and LastMessage. Every other field is a string, boolean or int with a matching getter and
 * setter.
 */
package com.tallavo.earn_app.reward.recharge.video.dataModels.db;

import com.google.gson.annotations.SerializedName;
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.VipData;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Личный диалог (GET friend/conversations); roomID - комната чата.
 */
public class Conversation extends RealmObject {

    /**
     * Primary key: two conversations with the same roomID cannot both be stored.
     */
    @SerializedName("roomID")
    @PrimaryKey
    private String roomID;
    @SerializedName("name")
    private String name;
    /**
     * The same JSON key, public_token, that Friend uses as its primary key.
     */
    @SerializedName("public_token")
    private String publicToken;
    @SerializedName("picture")
    private String picture;
    @SerializedName("vip_data")
    private VipData vipData;
    @SerializedName("can_write")
    private boolean canWrite;
    /**
     * Gson leaves 0 here when the key is absent, as it does for canWrite (false) and badgeType
     * (0).
     */
    @SerializedName("unseen")
    private int unseen;
    /**
     * LastMessage declares no primary key, so it cannot be looked up or upserted on its own.
     */
    @SerializedName("last_message")
    private LastMessage lastMessage;
    @SerializedName("badge_type")
    private int badgeType;
    /**
     * The field is named birthday, not is_birthday, so the boolean getter is isBirthday.
     */
    @SerializedName("is_birthday")
    private boolean birthday;

    public Conversation() {
    }

    public String getRoomID() {
        return roomID;
    }

    public void setRoomID(String roomID) {
        this.roomID = roomID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPublicToken() {
        return publicToken;
    }

    public void setPublicToken(String publicToken) {
        this.publicToken = publicToken;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public VipData getVipData() {
        return vipData;
    }

    public void setVipData(VipData vipData) {
        this.vipData = vipData;
    }

    public boolean isCanWrite() {
        return canWrite;
    }

    public void setCanWrite(boolean canWrite) {
        this.canWrite = canWrite;
    }

    public int getUnseen() {
        return unseen;
    }

    public void setUnseen(int unseen) {
        this.unseen = unseen;
    }

    public LastMessage getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(LastMessage lastMessage) {
        this.lastMessage = lastMessage;
    }

    public int getBadgeType() {
        return badgeType;
    }

    public void setBadgeType(int badgeType) {
        this.badgeType = badgeType;
    }

    public boolean isBirthday() {
        return birthday;
    }

    public void setBirthday(boolean birthday) {
        this.birthday = birthday;
    }
}
