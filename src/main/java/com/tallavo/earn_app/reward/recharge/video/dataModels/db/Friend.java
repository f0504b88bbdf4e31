/*
 * Gson reads a friend entry from the JSON keys below, and Realm keys it by public token;
 * savingTime is the one field with no JSON name. The five-argument constructor builds an entry in
 * code and sets every field except vipData and savingTime.
 */
package com.tallavo.earn_app.reward.recharge.video.dataModels.db;

import com.google.gson.annotations.SerializedName;
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.VipData;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Друг или заявка в друзья (GET friend/new-list); type - incoming/confirmed/outgoing.
 * savingTime ставит RealmHelper при сохранении: по нему список идёт в порядке загрузки.
 */
public class Friend extends RealmObject {

    /**
     * Primary key: a second save with the same token updates the earlier row, including its type.
     */
    @SerializedName("public_token")
    @PrimaryKey
    private String publicToken;
    @SerializedName("name")
    private String name;
    @SerializedName("picture")
    private String picture;
    @SerializedName("vip_data")
    private VipData vipData;
    /**
     * Kept as a free string; nothing here restricts it to particular values.
     */
    @SerializedName("type")
    private String type;
    @SerializedName("roomId")
    private String roomId;
    private long savingTime;

    public Friend() {
    }

    /**
     * The argument order differs from the field order: friendshipStatus lands in type, and vipData
     * stays null.
     */
    public Friend(String name, String picture, String publicToken, String friendshipStatus, String roomId) {
        this.name = name;
        this.picture = picture;
        this.publicToken = publicToken;
        this.type = friendshipStatus;
        this.roomId = roomId;
    }

    public String getPublicToken() {
        return publicToken;
    }

    public void setPublicToken(String publicToken) {
        this.publicToken = publicToken;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public long getSavingTime() {
        return savingTime;
    }

    public void setSavingTime(long savingTime) {
        this.savingTime = savingTime;
    }
}
