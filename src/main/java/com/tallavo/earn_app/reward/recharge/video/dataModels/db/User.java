/*
 * Carries the account state Gson reads from the login and user responses: identity, three
 * balances, pictures, unread counters and feature flags. Only getters are exposed, so a parsed
 * User is not changed afterwards, and UserCache(User) copies it field by field into the stored
 * form. isBirthdayToday is its only logic, a prefix match on the birthday string.
 */
package com.tallavo.earn_app.reward.recharge.video.dataModels.db;

import com.google.gson.annotations.SerializedName;
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.VipData;
import java.util.List;

/**
 * Пользователь из ответа авторизации (POST auth) и GET user. Из него RealmHelper
 * заполняет UserCache. email_verified приходит числом, birthday - "dd-MM-yyyy".
 */
public class User {

    @SerializedName("id")
    private String id;
    @SerializedName("refcode")
    private String refcode;
    @SerializedName("is_referral")
    private boolean is_referral;
    @SerializedName("email")
    private String email;
    /**
     * A JSON number fills this int; a true or false here would fail parsing, since Gson does not
     * turn booleans into ints.
     */
    @SerializedName("email_verified")
    private int emailVerified;
    @SerializedName("name")
    private String name;
    @SerializedName("public_token")
    private String publicToken;
    @SerializedName("created_at")
    private long createdAt;
    /**
     * balance, holdedBalance and unwithdrawnBalance are separate server values; nothing here
     * derives one from the others.
     */
    @SerializedName("balance")
    private float balance;
    @SerializedName("holded_balance")
    private float holdedBalance;
    @SerializedName("unwithdrawn_balance")
    private float unwithdrawnBalance;
    @SerializedName("picture")
    private String picture;
    @SerializedName("picture_big")
    private String pictureBig;
    @SerializedName("status_text")
    private String statusText;
    /**
     * Null when badges is absent; UserCache(User) checks for that before copying.
     */
    @SerializedName("badges")
    private List<Integer> badges;
    @SerializedName("birthday")
    private String birthday;
    @SerializedName("birthday_changes_left")
    private int birthdayChangesLeft;
    @SerializedName("need_update")
    private boolean needUpdate;
    /**
     * The Java name differs from the JSON key can_participate_in_game, so only the annotation
     * links them; a mistyped key would leave the field false without any error.
     */
    @SerializedName("can_participate_in_game")
    private boolean canMakeBet;
    @SerializedName("verified")
    private boolean verified;
    @SerializedName("incoming_requests")
    private int incomingRequests;
    @SerializedName("new_messages")
    private int newMessagesCount;
    @SerializedName("sound")
    private boolean sound;
    @SerializedName("server_time")
    private long serverTime;
    @SerializedName("keys")
    private int keys;
    @SerializedName("unread_support_messages_count")
    private int unreadSupportMessagesCount;
    /**
     * An object rather than a long, so an absent value reads as null instead of 0.
     */
    @SerializedName("quiz_start_in")
    private QuizStartIn quizStartIn;
    @SerializedName("fortune_wheel")
    private boolean fortuneWheel;
    @SerializedName("vip_data")
    private VipData vipData;
    @SerializedName("income_payments")
    private boolean incomePayments;
    /**
     * refcode, emailVerified, sound and actualVersionCode are not copied into UserCache, so they
     * are only available on a freshly parsed User.
     */
    @SerializedName("actual_version_code")
    private int actualVersionCode;

    public User() {
    }

    public String getId() {
        return id;
    }

    public String getRefcode() {
        return refcode;
    }

    public boolean is_referral() {
        return is_referral;
    }

    public String getEmail() {
        return email;
    }

    public int getEmailVerified() {
        return emailVerified;
    }

    public String getName() {
        return name;
    }

    public String getPublicToken() {
        return publicToken;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public float getBalance() {
        return balance;
    }

    public float getHoldedBalance() {
        return holdedBalance;
    }

    public float getUnwithdrawnBalance() {
        return unwithdrawnBalance;
    }

    public String getPicture() {
        return picture;
    }

    public String getPictureBig() {
        return pictureBig;
    }

    public String getStatusText() {
        return statusText;
    }

    public List<Integer> getBadges() {
        return badges;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getBirthdayChangesLeft() {
        return birthdayChangesLeft;
    }

    public boolean isNeedUpdate() {
        return needUpdate;
    }

    public boolean isCanMakeBet() {
        return canMakeBet;
    }

    public boolean isVerified() {
        return verified;
    }

    public int getIncomingRequests() {
        return incomingRequests;
    }

    public int getNewMessagesCount() {
        return newMessagesCount;
    }

    public boolean isSound() {
        return sound;
    }

    public long getServerTime() {
        return serverTime;
    }

    public int getKeys() {
        return keys;
    }

    public int getUnreadSupportMessagesCount() {
        return unreadSupportMessagesCount;
    }

    public QuizStartIn getQuizStartIn() {
        return quizStartIn;
    }

    public boolean isFortuneWheel() {
        return fortuneWheel;
    }

    public VipData getVipData() {
        return vipData;
    }

    public boolean getIncomePayments() {
        return incomePayments;
    }

    public int getActualVersionCode() {
        return actualVersionCode;
    }

    /**
     * @param dayMonth сегодняшняя дата в виде "dd-MM"
     */
    public boolean isBirthdayToday(String dayMonth) {
        // Checks birthday for null first, so a missing birthday returns false before startsWith
        // runs. Example: birthday "05-03-1990" with dayMonth "05-03" returns true, and with
        // "03-05" returns false. A null dayMonth with a set birthday throws NullPointerException.
        return birthday != null && birthday.startsWith(dayMonth);
    }

    @Override
    public String toString() {
        // Prints only id, name, publicToken and balance; email and the other fields are not
        // included.
        return "User{id=" + id + ", name=" + name + ", publicToken=" + publicToken + ", balance=" + balance + "}";
    }
}
