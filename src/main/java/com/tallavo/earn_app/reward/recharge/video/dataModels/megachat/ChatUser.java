/*
 * Realm-stored profile of a chat participant that messages link to as author, admin or banned
 * user. None of the fields has a setter, so the values come only from deserialization or from
 * Realm itself.
 */
package com.tallavo.earn_app.reward.recharge.video.dataModels.megachat;

import com.tallavo.earn_app.reward.recharge.video.dataModels.other.VipData;

import io.realm.RealmObject;

/**
 * Пользователь чата (автор сообщения, модератор, вошедший пользователь).
 */
public class ChatUser extends RealmObject {
    private String userId;
    private String name;
    private String picture;
    /**
     * This is a linked Realm object and is null when no VIP look is attached.
     */
    private VipData vipData;
    private boolean admin;
    private boolean verified;
    private boolean birthday;
    private int badge;

    public ChatUser() {
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getPicture() {
        return picture;
    }

    public VipData getVipData() {
        return vipData;
    }

    public boolean isAdmin() {
        return admin;
    }

    public boolean isVerified() {
        return verified;
    }

    public boolean isBirthday() {
        return birthday;
    }

    public int getBadge() {
        return badge;
    }
}
