/*
 * Holds one chat message as a Realm object keyed by id, with its author, moderator, banned user,
 * reply target, picture and payload stored as linked Realm objects. The eight-argument constructor
 * builds a message on the client and copies id into localId, so a message built there carries the
 * same value in both. getStringToCheckHash joins the core fields into the string that is compared
 * against hash. Only status, expanded, replied and progress have setters, so they are the state
 * that can change after a message is created.
 */
package com.tallavo.earn_app.reward.recharge.video.dataModels.megachat;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Сообщение чата. type: 1 текст, 2 картинка, 3 подарок, 4 сундук, 5 выигрыш в рулетке, 6 gif,
 * 1000 вошёл, 1001 вышел, 1002 бан, 1003 начало викторины. status: 1 отправляется, 0 получено.
 * localId - id, который дал сообщению отправивший клиент; по нему узнаётся эхо своего сообщения.
 */
public class ChatMessage extends RealmObject {
    /**
     * Realm keeps at most one stored message for each id value.
     */
    @PrimaryKey
    private String id;
    private String localId;
    private String userId;
    private String roomId;
    private int type;
    private int status;
    private String text;
    private long createdAt;
    private ChatUser user;
    private ChatMessage replyTo;
    private ChatPicture picture;
    private ChatPayload payload;
    private float bank;
    private String currency;
    private ChatUser admin;
    private ChatUser bannedUser;
    private String hash;
    private boolean deleted;
    private boolean expanded;
    private boolean replied;
    // у загруженного сообщения могут быть более старые; снимается, когда старше ничего нет
    private boolean progress = true;

    // кэш даты для разделителей списка, не хранится
    public transient int yearOfCreated = -1;
    /**
     * A value of -1 on both fields means the date has not been computed yet, since a real year or
     * day of year is never negative.
     */
    public transient int dayOfYearCreated = -1;

    public ChatMessage() {
    }

    /**
     * Only the listed fields are set here, so replyTo, picture, payload, admin, bannedUser and
     * hash stay null, bank stays 0, and progress keeps its true initial value.
     */
    public ChatMessage(String id, String userId, String roomId, int type, int status, String text, long createdAt, ChatUser user) {
        this.id = id;
        this.localId = id;
        this.userId = userId;
        this.roomId = roomId;
        this.type = type;
        this.status = status;
        this.text = text;
        this.createdAt = createdAt;
        this.user = user;
    }

    public String getId() {
        return id;
    }

    public String getLocalId() {
        return localId;
    }

    public String getUserId() {
        return userId;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getText() {
        return text;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public ChatUser getUser() {
        return user;
    }

    public ChatMessage getReplyTo() {
        return replyTo;
    }

    public ChatPicture getPicture() {
        return picture;
    }

    public ChatPayload getPayload() {
        return payload;
    }

    public float getBank() {
        return bank;
    }

    public String getCurrency() {
        return currency;
    }

    public ChatUser getAdmin() {
        return admin;
    }

    public ChatUser getBannedUser() {
        return bannedUser;
    }

    public String getHash() {
        return hash;
    }

    /**
     * Строка, md5 которой сервер кладёт в hash: id, автор, комната, тип, текст и время создания.
     */
    public String getStringToCheckHash() {
        // The fields are joined with no separator, and a null text adds nothing instead of the
        // word null. For example, id "a", userId "u", roomId "r", type 1, text null and createdAt
        // 5 give "aur15".
        return id + userId + roomId + type + (text == null ? "" : text) + createdAt;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isReplied() {
        return replied;
    }

    public void setReplied(boolean replied) {
        this.replied = replied;
    }

    public boolean isProgress() {
        return progress;
    }

    public void setProgress(boolean progress) {
        this.progress = progress;
    }

    @Override
    public String toString() {
        // Linked objects such as user and replyTo are left out, so printing a message does not
        // walk its reply chain.
        return "ChatMessage{id=" + id + ", localId=" + localId + ", userId=" + userId + ", roomId=" + roomId
                + ", type=" + type + ", status=" + status + ", text=" + text + ", createdAt=" + createdAt + "}";
    }
}
