/*
 * Holds a user profile as read from JSON by Gson: @SerializedName binds each field to a snake_case
 * key, and @Expose marks it for Gson's expose-only mode. The local constructors build partial
 * profiles from a token and a few display fields, copying any VipData into a new instance.
 * friendStatus drives the relation predicates, and a null value makes isMe and canBeFriend both
 * true. addPhoto keeps the images list and its count in step when a photo is added locally, and
 * the inner Gift type describes one received present and its pricing.
 */
package com.tallavo.earn_app.reward.recharge.video.dataModels.other;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

public class ProfileData implements Serializable {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("picture")
    @Expose
    private String avatarUrl;
    @SerializedName("picture_big")
    @Expose
    private String pictureBig;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("balance")
    @Expose
    private float balance;
    @SerializedName("change_name_in")
    @Expose
    private int changeNameIn;
    @SerializedName("profile_views")
    @Expose
    private int profileViews;
    @SerializedName("total_income")
    @Expose
    private float totalIncome;
    @SerializedName("referrals_count")
    @Expose
    private int referralsCount;
    /**
     * Null until Gson fills it or a setter runs; no constructor creates these lists.
     */
    @SerializedName("presents")
    @Expose
    private List<Gift> presents = null;
    /**
     * Stores Integer ids; isModer looks in it for Badge.MODERATOR.
     */
    @SerializedName("badges")
    @Expose
    private List<Integer> badges = null;
    /**
     * Compared against the literal strings "confirmed", "incoming" and "outgoing". Null makes isMe
     * and canBeFriend return true, while any other non-null value such as "undefined" makes every
     * relation predicate return false.
     */
    @SerializedName("friend_status")
    @Expose
    private String friendStatus;
    @SerializedName("roomId")
    @Expose
    private String roomId;
    @SerializedName("balance_hold")
    @Expose
    private float holdedBalance;
    @SerializedName("is_birthday")
    @Expose
    private boolean isBirthday;
    @SerializedName("vip_expire_in")
    @Expose
    private int expireIn;
    @SerializedName("public_token")
    @Expose
    private String publicToken;
    @SerializedName("gifts_count")
    @Expose
    private int giftsCount;
    /**
     * Has no setter; Gson fills it, and addPhoto creates or extends it.
     */
    @SerializedName("images")
    @Expose
    private PhotosResponse images;
    @SerializedName("vip_data")
    @Expose
    private VipData vipData;
    @SerializedName("likes")
    @Expose
    private int likes;
    @SerializedName("likes_vip")
    @Expose
    private int likesVip;

    /**
     * Sets only publicToken; every other field stays null, 0 or false.
     */
    public ProfileData(String token) {
        this.publicToken = token;
    }

    /**
     * Builds a new VipData from the given one's avatar border, badge and background instead of
     * keeping the passed reference, so the caller's instance is not shared. A null vipData leaves
     * the field null. friendStatus stays null here, so isMe returns true.
     */
    public ProfileData(String publicToken, String name, String status, String avatarUrl, VipData vipData) {
        this.name = name;
        this.avatarUrl = avatarUrl;
        this.status = status;
        this.publicToken = publicToken;

        if (vipData != null) {
            this.vipData = new VipData(vipData.getAvatarBorder(), vipData.getVipBadge(), vipData.getVipBackground());
        }
    }

    /**
     * Works like the five-argument form but takes no status and sets friendStatus to "undefined".
     * As a result isMe, canBeFriend and the three relation checks all return false.
     */
    public ProfileData(String publicToken, String name, String avatarUrl, VipData vipData) {
        this.name = name;
        this.avatarUrl = avatarUrl;
        this.publicToken = publicToken;
        friendStatus = "undefined";

        if (vipData != null) {
            this.vipData = new VipData(vipData.getAvatarBorder(), vipData.getVipBadge(), vipData.getVipBackground());
        }
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public float getBalance() {
        return balance;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }

    public float getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(float totalIncome) {
        this.totalIncome = totalIncome;
    }

    public int getReferralsCount() {
        return referralsCount;
    }

    public void setReferralsCount(int referralsCount) {
        this.referralsCount = referralsCount;
    }

    public int getProfileViews() {
        return profileViews;
    }

    public void setProfileViews(int profileViews) {
        this.profileViews = profileViews;
    }

    public String getPublicToken() {
        return publicToken;
    }

    public void setPublicToken(String publicToken) {
        this.publicToken = publicToken;
    }

    public List<Gift> getPresents() {
        return presents;
    }

    public void setPresents(List<Gift> presents) {
        this.presents = presents;
    }

    public int getChangeNameIn() {
        return changeNameIn;
    }

    public void setChangeNameIn(int changeNameIn) {
        this.changeNameIn = changeNameIn;
    }

    public List<Integer> getBadges() {
        return badges;
    }

    public void setBadges(List<Integer> badges) {
        this.badges = badges;
    }

    public String getFriendStatus() {
        return friendStatus;
    }

    public void setFriendStatus(String friendStatus) {
        this.friendStatus = friendStatus;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public float getHoldedBalance() {
        return holdedBalance;
    }

    public void setHoldedBalance(float holdedBalance) {
        this.holdedBalance = holdedBalance;
    }

    /**
     * The three relation checks test friendStatus for null before calling equals, so a missing
     * status yields false instead of an exception.
     */
    public boolean isConfirmedFriend() {
        return friendStatus != null && friendStatus.equals("confirmed");
    }

    public boolean isIncomingFriend() {
        return friendStatus != null && friendStatus.equals("incoming");
    }

    public boolean isOutgoingFriend() {
        return friendStatus != null && friendStatus.equals("outgoing");
    }

    /**
     * True exactly when friendStatus is null, the same test isMe uses.
     */
    public boolean canBeFriend() {
        return friendStatus == null;
    }

    public boolean isMe() {
        return friendStatus == null;
    }

    public boolean isBirthday() {
        return isBirthday;
    }

    public void setBirthday(boolean birthday) {
        isBirthday = birthday;
    }

    public String getPictureBig() {
        return pictureBig;
    }

    public void setPictureBig(String pictureBig) {
        this.pictureBig = pictureBig;
    }

    public VipData getVipData() {
        return vipData;
    }

    public void setVipData(VipData vipData) {
        this.vipData = vipData;
    }

    public int getExpireIn() {
        return expireIn;
    }

    public void setExpireIn(int expireIn) {
        this.expireIn = expireIn;
    }

    public int getGiftsCount() {
        return giftsCount;
    }

    public void setGiftsCount(int giftsCount) {
        this.giftsCount = giftsCount;
    }

    public PhotosResponse getImages() {
        return images;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public int getLikesVip() {
        return likesVip;
    }

    public void setLikesVip(int likesVip) {
        this.likesVip = likesVip;
    }

    /**
     * Ignores null photos. With no images yet, it wraps the photo in a new one-element LinkedList
     * inside a PhotosResponse whose count is 1. Otherwise it inserts at index 0, so the newest
     * photo comes first, and raises the stored count by one, for example from 4 to 5. The count is
     * kept by hand and tracks the list only while additions go through here; the existing photos
     * list must be non-null and accept add(0, ...).
     */
    public void addPhoto(UserPhoto photo) {
        if (photo == null) {
            return;
        }
        if (images == null) {
            LinkedList<UserPhoto> photos = new LinkedList<>();
            photos.add(photo);
            images = new PhotosResponse(1, photos, false);
        } else {
            images.getPhotos().add(0, photo);
            images.setCount(images.getCount() + 1);
        }
    }

    /**
     * Non-static inner class, so each Gift holds a reference to its enclosing ProfileData, which
     * Java serialization writes out along with the Gift.
     */
    public class Gift implements Serializable {

        @SerializedName("id")
        @Expose
        private int id;
        @SerializedName("present_id")
        @Expose
        private int presentId;
        @SerializedName("public_token")
        @Expose
        private String publicToken;
        @SerializedName("url")
        @Expose
        private String imageUrl;
        @SerializedName("message")
        @Expose
        private String message;
        @SerializedName("created_at")
        @Expose
        private int createdAt;
        @SerializedName("cost_nominal")
        @Expose
        private float costNominal;
        @SerializedName("cost_actual")
        @Expose
        private float costActual;
        @SerializedName("discount")
        @Expose
        private int discount;

        public Gift() {

        }

        public Gift(int id, int presentId, String publicToken, String imageUrl, String message, int createdAt, float costNominal, float costActual, int discount) {
            this.id = id;
            this.presentId = presentId;
            this.publicToken = publicToken;
            this.imageUrl = imageUrl;
            this.message = message;
            this.createdAt = createdAt;
            this.costNominal = costNominal;
            this.costActual = costActual;
            this.discount = discount;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getPresentId() {
            return presentId;
        }

        public void setPresentId(int presentId) {
            this.presentId = presentId;
        }

        public String getPublicToken() {
            return publicToken;
        }

        public void setPublicToken(String publicToken) {
            this.publicToken = publicToken;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public int getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(int createdAt) {
            this.createdAt = createdAt;
        }

        public float getCostNominal() {
            return costNominal;
        }

        /**
         * Casts costNominal to int, truncating toward zero; for example 9.99 gives 9 and -2.5
         * gives -2.
         */
        public int getIntCost() {
            return (int) costNominal;
        }

        public void setCostNominal(float costNominal) {
            this.costNominal = costNominal;
        }

        public float getCostActual() {
            return costActual;
        }

        public void setCostActual(float costActual) {
            this.costActual = costActual;
        }

        /**
         * True when the actual cost differs from the nominal cost or discount is nonzero. For
         * example, nominal 10, actual 10 and discount 0 give false, while actual 8 or discount 20
         * gives true. The float comparison is exact, so any tiny difference counts.
         */
        public boolean isSaleExist(){
            return costActual != costNominal || discount != 0;
        }

        public int getDiscount() {
            return discount;
        }

        public void setDiscount(int discount) {
            this.discount = discount;
        }
    }

    /**
     * Badge.MODERATOR is autoboxed to an Integer so contains matches it by equals. A null or empty
     * badges list returns false.
     */
    public boolean isModer() {
        return badges != null && badges.size() > 0 && badges.contains(Badge.MODERATOR);
    }
}
