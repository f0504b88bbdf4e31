/*
 * Plain Gson model for another user's public profile; it does not extend RealmObject, so it is
 * read per request and not stored. String fields are null when their keys are absent, and
 * profileViews defaults to 0.
 */
package com.tallavo.earn_app.reward.recharge.video.dataModels.db;

import com.google.gson.annotations.SerializedName;

/**
 * Профиль другого пользователя (GET user-stat); friendshipStatus - confirmed/incoming/outgoing или null.
 */
public class UserStatResponse {

    @SerializedName("name")
    private String name;
    @SerializedName("picture")
    private String picture;
    /**
     * A second picture value, independent of picture; either may be null.
     */
    @SerializedName("picture_big")
    private String pictureBig;
    @SerializedName("public_token")
    private String public_token;
    /**
     * Kept as a raw string; nothing here checks it against the expected values.
     */
    @SerializedName("friendship_status")
    private String friendshipStatus;
    /**
     * The JSON key is camelCase roomId, unlike its snake_case neighbours; Gson matches keys
     * case-sensitively, so the annotation must keep this exact spelling.
     */
    @SerializedName("roomId")
    private String roomId;
    @SerializedName("status_text")
    private String statusText;
    /**
     * An int count, so a JSON value above 2147483647 or with a fraction would fail parsing.
     */
    @SerializedName("profile_views")
    private int profileViews;

    public UserStatResponse() {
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

    public String getPictureBig() {
        return pictureBig;
    }

    public void setPictureBig(String pictureBig) {
        this.pictureBig = pictureBig;
    }

    public String getPublic_token() {
        return public_token;
    }

    public void setPublic_token(String public_token) {
        this.public_token = public_token;
    }

    public String getFriendshipStatus() {
        return friendshipStatus;
    }

    public void setFriendshipStatus(String friendshipStatus) {
        this.friendshipStatus = friendshipStatus;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public int getProfileViews() {
        return profileViews;
    }

    public void setProfileViews(int profileViews) {
        this.profileViews = profileViews;
    }
}
