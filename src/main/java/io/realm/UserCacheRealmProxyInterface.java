/*
 * Declares paired realmGet$ and realmSet$ accessors for the 27 fields of a cached user, from
 * created_at to public_token. Each pair uses a single type for both get and set. Strings, numbers
 * and flags sit beside a list of badge ints and two nested objects.
 */
package io.realm;

import com.tallavo.earn_app.reward.recharge.video.dataModels.db.QuizStartIn;
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.VipData;

public interface UserCacheRealmProxyInterface {
    /**
     * created_at and serverTime are longs, while the other numeric counters in this interface are
     * ints or floats.
     */
    public long realmGet$created_at();
    public void realmSet$created_at(long value);
    public long realmGet$serverTime();
    public void realmSet$serverTime(long value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$statusText();
    public void realmSet$statusText(String value);
    public int realmGet$newMessagesCount();
    public void realmSet$newMessagesCount(int value);
    public int realmGet$unreadSupportMessagesCount();
    public void realmSet$unreadSupportMessagesCount(int value);
    public int realmGet$incomingRequests();
    public void realmSet$incomingRequests(int value);
    /**
     * balance, holdedBalance and unwithdrawnBalance are three separate float values, so setting
     * one does not change the others.
     */
    public float realmGet$balance();
    public void realmSet$balance(float value);
    public float realmGet$holdedBalance();
    public void realmSet$holdedBalance(float value);
    public float realmGet$unwithdrawnBalance();
    public void realmSet$unwithdrawnBalance(float value);
    public String realmGet$picture();
    public void realmSet$picture(String value);
    public String realmGet$pictureBig();
    public void realmSet$pictureBig(String value);
    public boolean realmGet$is_referral();
    public void realmSet$is_referral(boolean value);
    public boolean realmGet$verified();
    public void realmSet$verified(boolean value);
    public boolean realmGet$need_update();
    public void realmSet$need_update(boolean value);
    /**
     * badges holds Integer values in a RealmList, and the setter takes a whole list rather than a
     * single badge.
     */
    public RealmList<Integer> realmGet$badges();
    public void realmSet$badges(RealmList<Integer> value);
    public boolean realmGet$canMakeBet();
    public void realmSet$canMakeBet(boolean value);
    public String realmGet$birthday();
    public void realmSet$birthday(String value);
    public int realmGet$birthdayChangesLeft();
    public void realmSet$birthdayChangesLeft(int value);
    /**
     * vipData and quizStartIn take whole objects, so each setter replaces the nested value as one
     * unit.
     */
    public VipData realmGet$vipData();
    public void realmSet$vipData(VipData value);
    public QuizStartIn realmGet$quizStartIn();
    public void realmSet$quizStartIn(QuizStartIn value);
    public int realmGet$keys();
    public void realmSet$keys(int value);
    public boolean realmGet$fortuneWheel();
    public void realmSet$fortuneWheel(boolean value);
    public boolean realmGet$incomePayments();
    public void realmSet$incomePayments(boolean value);
    public String realmGet$public_token();
    public void realmSet$public_token(String value);
}
