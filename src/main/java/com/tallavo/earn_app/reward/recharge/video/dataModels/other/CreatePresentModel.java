/*
 * Gson request body for sending a present. @SerializedName maps the camelCase fields to snake_case
 * keys; for example, giftId is sent as present_id. All values are fixed in the constructor and
 * have no setters.
 */
package com.tallavo.earn_app.reward.recharge.video.dataModels.other;

import com.google.gson.annotations.SerializedName;

/**
 * Тело POST present/create: кому, какой подарок, текст, анонимно ли и публиковать ли в чате (0/1).
 */
public class CreatePresentModel {

    @SerializedName("user_token")
    private String userToken;
    @SerializedName("present_id")
    private int giftId;
    @SerializedName("message")
    private String message;
    /**
     * These flags are ints rather than booleans, so the JSON carries a number.
     */
    @SerializedName("is_anonim")
    private int isAnonim;
    @SerializedName("publish_in_chat")
    private int publishInChat;

    public CreatePresentModel(String userToken, int giftId, String message, int isAnonim, int publishInChat) {
        this.userToken = userToken;
        this.giftId = giftId;
        this.message = message;
        this.isAnonim = isAnonim;
        this.publishInChat = publishInChat;
    }

    public String getUserToken() {
        return userToken;
    }

    public int getGiftId() {
        return giftId;
    }

    public String getMessage() {
        return message;
    }

    public int getIsAnonim() {
        return isAnonim;
    }

    public int getPublishInChat() {
        return publishInChat;
    }
}
