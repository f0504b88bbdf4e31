/*
 * Persists the signed-in user's state in Realm, keyed by the string id, so a UserCache built from
 * a fresh User and saved with an insert-or-update call replaces the existing row instead of adding
 * one. The User constructor copies values one at a time, renames a few to snake_case, and leaves
 * out refcode, emailVerified, sound and actualVersionCode. Unlike User, every field has a setter,
 * so single values can be changed later; on a managed instance that must happen inside a Realm
 * write transaction.
 */
package com.tallavo.earn_app.reward.recharge.video.dataModels.db;

import com.tallavo.earn_app.reward.recharge.video.dataModels.other.VipData;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Текущий пользователь в Realm: одна строка, заполняется из User при каждом входе
 * (RealmHelper.updateUserCache) и правится пушами и экранами. Поля - ровно те, что записаны в
 * io.realm.UserCacheRealmProxyInterface; id - ключ, поэтому новый вход обновляет ту же строку.
 */
public class UserCache extends RealmObject {

    /**
     * The field names here, not User's, form the Realm schema; renaming one, such as created_at to
     * createdAt, changes the schema and needs a migration.
     */
    private long created_at;
    private long serverTime;
    /**
     * Realm refuses to change the primary key of a managed object, so setId only works before the
     * instance is saved.
     */
    @PrimaryKey
    private String id;
    private String email;
    private String name;
    private String statusText;
    private int newMessagesCount;
    private int unreadSupportMessagesCount;
    private int incomingRequests;
    private float balance;
    private float holdedBalance;
    private float unwithdrawnBalance;
    private String picture;
    private String pictureBig;
    private boolean is_referral;
    private boolean verified;
    private boolean need_update;
    /**
     * A RealmList of Integer, since Realm cannot store a plain java.util.List field.
     */
    private RealmList<Integer> badges;
    private boolean canMakeBet;
    private String birthday;
    private int birthdayChangesLeft;
    /**
     * VipData and QuizStartIn are linked objects, so Realm requires both types to be Realm models.
     */
    private VipData vipData;
    private QuizStartIn quizStartIn;
    private int keys;
    private boolean fortuneWheel;
    private boolean incomePayments;
    private String public_token;

    /**
     * Realm needs this public no-arg constructor to create instances when it reads rows.
     */
    public UserCache() {
    }

    /**
     * Requires a non-null user, because otherwise the first getter call throws
     * NullPointerException. Every other field is assigned straight from the matching User getter,
     * so primitives absent from the JSON arrive as 0 or false.
     */
    public UserCache(User user) {
        this.created_at = user.getCreatedAt();
        this.serverTime = user.getServerTime();
        this.id = user.getId();
        this.email = user.getEmail();
        this.name = user.getName();
        this.statusText = user.getStatusText();
        this.newMessagesCount = user.getNewMessagesCount();
        this.unreadSupportMessagesCount = user.getUnreadSupportMessagesCount();
        this.incomingRequests = user.getIncomingRequests();
        this.balance = user.getBalance();
        this.holdedBalance = user.getHoldedBalance();
        this.unwithdrawnBalance = user.getUnwithdrawnBalance();
        this.picture = user.getPicture();
        this.pictureBig = user.getPictureBig();
        this.is_referral = user.is_referral();
        this.verified = user.isVerified();
        this.need_update = user.isNeedUpdate();
        // Always a fresh unmanaged RealmList, so badges is never null after this constructor, even
        // when the User had none; it holds the values in memory until the object is copied into
        // Realm.
        this.badges = new RealmList<>();
        // Without the check, addAll(null) would throw NullPointerException.
        if (user.getBadges() != null)
            this.badges.addAll(user.getBadges());
        this.canMakeBet = user.isCanMakeBet();
        this.birthday = user.getBirthday();
        this.birthdayChangesLeft = user.getBirthdayChangesLeft();
        // Assigns the User's own VipData and QuizStartIn instances, not copies; saving this object
        // then writes them as linked rows, and a null leaves the link empty.
        this.vipData = user.getVipData();
        this.quizStartIn = user.getQuizStartIn();
        this.keys = user.getKeys();
        this.fortuneWheel = user.isFortuneWheel();
        this.incomePayments = user.getIncomePayments();
        this.public_token = user.getPublicToken();
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public long getServerTime() {
        return serverTime;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public int getNewMessagesCount() {
        return newMessagesCount;
    }

    public void setNewMessagesCount(int newMessagesCount) {
        this.newMessagesCount = newMessagesCount;
    }

    public int getUnreadSupportMessagesCount() {
        return unreadSupportMessagesCount;
    }

    public void setUnreadSupportMessagesCount(int unreadSupportMessagesCount) {
        this.unreadSupportMessagesCount = unreadSupportMessagesCount;
    }

    public int getIncomingRequests() {
        return incomingRequests;
    }

    public void setIncomingRequests(int incomingRequests) {
        this.incomingRequests = incomingRequests;
    }

    public float getBalance() {
        return balance;
    }

    /**
     * On a managed instance this setter writes straight to the stored row and throws
     * IllegalStateException outside a write transaction; on an unmanaged one it only changes the
     * field until the object is saved.
     */
    public void setBalance(float balance) {
        this.balance = balance;
    }

    public float getHoldedBalance() {
        return holdedBalance;
    }

    public void setHoldedBalance(float holdedBalance) {
        this.holdedBalance = holdedBalance;
    }

    public float getUnwithdrawnBalance() {
        return unwithdrawnBalance;
    }

    public void setUnwithdrawnBalance(float unwithdrawnBalance) {
        this.unwithdrawnBalance = unwithdrawnBalance;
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

    public boolean is_referral() {
        return is_referral;
    }

    public void setIs_referral(boolean is_referral) {
        this.is_referral = is_referral;
    }

    public boolean isVerified() {
        return verified;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public boolean isNeed_update() {
        return need_update;
    }

    public void setNeed_update(boolean need_update) {
        this.need_update = need_update;
    }

    public RealmList<Integer> getBadges() {
        return badges;
    }

    public void setBadges(RealmList<Integer> badges) {
        this.badges = badges;
    }

    public boolean isCanMakeBet() {
        return canMakeBet;
    }

    public void setCanMakeBet(boolean canMakeBet) {
        this.canMakeBet = canMakeBet;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getBirthdayChangesLeft() {
        return birthdayChangesLeft;
    }

    public void setBirthdayChangesLeft(int birthdayChangesLeft) {
        this.birthdayChangesLeft = birthdayChangesLeft;
    }

    public VipData getVipData() {
        return vipData;
    }

    public void setVipData(VipData vipData) {
        this.vipData = vipData;
    }

    public QuizStartIn getQuizStartIn() {
        return quizStartIn;
    }

    public void setQuizStartIn(QuizStartIn quizStartIn) {
        this.quizStartIn = quizStartIn;
    }

    public int getKeys() {
        return keys;
    }

    public void setKeys(int keys) {
        this.keys = keys;
    }

    public boolean isFortuneWheel() {
        return fortuneWheel;
    }

    public void setFortuneWheel(boolean fortuneWheel) {
        this.fortuneWheel = fortuneWheel;
    }

    public boolean isIncomePayments() {
        return incomePayments;
    }

    public void setIncomePayments(boolean incomePayments) {
        this.incomePayments = incomePayments;
    }

    public String getPublic_token() {
        return public_token;
    }

    /**
     * Stored under this snake_case name, whereas User exposes the same value through
     * getPublicToken.
     */
    public void setPublic_token(String public_token) {
        this.public_token = public_token;
    }
}
