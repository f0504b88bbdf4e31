/*
 * Base log entry that Gson serialises under the tag, message and created_at keys; the creation
 * time is fixed in the constructor.
 */
package com.tallavo.earn_app.reward.recharge.video.network.client_log;

import com.google.gson.annotations.SerializedName;

/**
 * Запись журнала клиента для сервера (POST client-log), уходит как JSON.
 */
public class ClientLog {

    @SerializedName("tag")
    protected String tag;
    @SerializedName("message")
    protected String message;
    // секунды
    @SerializedName("created_at")
    protected long createdAt;

    public ClientLog(String tag, String message) {
        this.tag = tag;
        this.message = message;
        // Milliseconds are divided by 1000 and truncated, e.g. 12345678 ms becomes 12345.
        this.createdAt = System.currentTimeMillis() / 1000L;
    }

    public String getTag() {
        return tag;
    }

    public String getMessage() {
        return message;
    }

    public long getCreatedAt() {
        return createdAt;
    }
}
