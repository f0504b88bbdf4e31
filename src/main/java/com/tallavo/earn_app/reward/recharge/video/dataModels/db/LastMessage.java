/*
 * Holds a message's text, time and two flags as Gson fills them from JSON. It has no primary key,
 * so Realm cannot match it to an existing row by itself.
 */
package com.tallavo.earn_app.reward.recharge.video.dataModels.db;

import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;

/**
 * Последнее сообщение диалога (часть Conversation).
 */
public class LastMessage extends RealmObject {

    @SerializedName("text")
    private String text;
    @SerializedName("created")
    private long created;
    /**
     * The JSON keys is_me and is_viewed land in the fields me and viewed, giving the getters isMe
     * and isViewed; both default to false when absent.
     */
    @SerializedName("is_me")
    private boolean me;
    @SerializedName("is_viewed")
    private boolean viewed;

    public LastMessage() {
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public long getCreated() {
        return created;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public boolean isMe() {
        return me;
    }

    public void setMe(boolean me) {
        this.me = me;
    }

    public boolean isViewed() {
        return viewed;
    }

    public void setViewed(boolean viewed) {
        this.viewed = viewed;
    }
}
