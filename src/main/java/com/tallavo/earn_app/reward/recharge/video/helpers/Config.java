/*
 * Static store of app settings and user state in the default SharedPreferences. Each typed getter
 * and setter wraps one key constant, and getString, getBool and setBool take any key. init must
 * run first: prefs is assigned only there, and every accessor except isLogsEnabled and
 * getDiffWithServer dereferences it directly. All writes go through the private put overloads,
 * which save with apply.
 */
package com.tallavo.earn_app.reward.recharge.video.helpers;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/**
 * Настройки приложения в SharedPreferences по умолчанию. Ключи экрана настроек
 * (dark_theme_on, app_language, progress_style_new, prefs_date_of_birth_key, overlay_state)
 * совпадают с pref_global, поэтому SettingsFragment и Config читают одно и то же.
 */
public class Config {

    // ключи экрана настроек
    private static final String KEY_DARK_THEME = "dark_theme_on";
    private static final String KEY_PROGRESS_STYLE = "progress_style_new";
    private static final String KEY_BIRTH_DATE = "prefs_date_of_birth_key";
    private static final String KEY_OVERLAY = "overlay_state";

    /**
     * Changing any key string here leaves values saved under the old name unread.
     */
    private static final String KEY_PUBLIC_TOKEN = "public_token";
    private static final String KEY_INTRO_VIEWED = "intro_viewed";
    private static final String KEY_BANNED = "banned";
    private static final String KEY_IS_VIP = "is_vip";
    private static final String KEY_IS_MODER = "is_moder";
    private static final String KEY_DIFF_WITH_SERVER = "diff_with_server";
    private static final String KEY_COUNTRY_CODE = "current_country_code";
    private static final String KEY_COUNTRY_CODE_EXPIRED = "country_code_expired_date";
    private static final String KEY_REF_CODE_SENT = "ref_code_already_sent";
    private static final String KEY_DATA_SENT = "profile_data_sent";
    private static final String KEY_QUIZ_EXIST = "quiz_exist";
    private static final String KEY_TEST_MODE_RULETTE = "test_mode_rulette";
    private static final String KEY_TEST_MODE_PAYMENTS = "test_mode_payments";
    private static final String KEY_ONESIGNAL_ID = "onesignal_user_id";
    private static final String KEY_FCM_TOKEN = "fcm_token";
    private static final String KEY_GOOGLE_AUTH_TOKEN = "google_auth_token";
    private static final String KEY_GOOGLE_USER_ID = "google_user_id";
    private static final String KEY_APP_NAME = "app_name";
    private static final String KEY_LOGS = "logs_enabled";
    private static final String KEY_LOCALE = "locale_server";
    private static final String KEY_LOCALE_O4A = "locale_o4a";
    private static final String KEY_LAST_MESSAGE_TIME = "last_support_message_time";
    private static final String KEY_CHAT_RULES = "chat_rules_viewed";
    private static final String KEY_CHAT_FACILITIES = "chat_facilities_viewed";
    private static final String KEY_PRIVATE_CHAT_WARNING = "private_chat_warning_viewed";
    private static final String KEY_PAID_WARM_MESS = "paid_warm_mess";
    private static final String KEY_GIFT_TUTORIAL = "gift_tutorial_viewed";
    private static final String KEY_PROFILE_RULES = "profile_rules_viewed";
    private static final String KEY_GIF_AUTOPLAY = "gif_autoplay";
    private static final String KEY_VK_VIEWED = "vk_or_fb_viewed";
    /**
     * Read as a long and compared directly with the now argument of isTimeToShowVk, so the stored
     * value and now must use the same time unit.
     */
    private static final String KEY_VK_SHOW_TIME = "vk_show_time";
    /**
     * Read with getInt, so it must be stored as an int; SharedPreferences throws
     * ClassCastException if a value of another type sits under this key.
     */
    private static final String KEY_VK_TIMES = "vk_times_to_show";
    /**
     * The full key is the prefix followed by sku, "_" and orderId. For example, sku "sku_a" and
     * order "42" give "checked_purchase_sku_a_42".
     */
    private static final String PREFIX_CHECKED_PURCHASE = "checked_purchase_";

    /**
     * Null until init runs; it then holds preferences that belong to the application context.
     */
    private static SharedPreferences prefs;

    public static void init(Context context) {
        // Uses the application context so that this static field never keeps an Activity alive.
        prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    private static void put(String key, String value) {
        // apply updates the in-memory map at once and writes to disk later, so a getter called
        // right after sees the new value.
        prefs.edit().putString(key, value).apply();
    }

    private static void put(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    private static void put(String key, long value) {
        // Used for all long values, such as the server time difference, the country expiry and the
        // support message time.
        prefs.edit().putLong(key, value).apply();
    }

    public static String getString(String key) {
        // Gives null when the key is absent; a non-string value stored under the key makes
        // SharedPreferences throw ClassCastException.
        return prefs.getString(key, null);
    }

    /**
     * Generic access for keys that have no typed accessor in this class; def is returned when the
     * key is absent.
     */
    public static boolean getBool(String key, boolean def) {
        return prefs.getBoolean(key, def);
    }

    public static void setBool(String key, boolean value) {
        put(key, value);
    }

    // ---- сборка и запуск

    public static void setLocale(boolean locale) {
        put(KEY_LOCALE, locale);
    }

    public static void setLocaleO4A(boolean locale) {
        put(KEY_LOCALE_O4A, locale);
    }

    /**
     * true - стена офферов ходит на сервер разработки в локальной сети.
     */
    public static boolean isLocaleO4A() {
        // Defaults to false when nothing has been saved.
        return prefs.getBoolean(KEY_LOCALE_O4A, false);
    }

    public static void setLogsEnabled(boolean enabled) {
        put(KEY_LOGS, enabled);
    }

    public static boolean isLogsEnabled() {
        // The null check lets logging ask for this flag before init has run; it then answers
        // false.
        return prefs != null && prefs.getBoolean(KEY_LOGS, false);
    }

    public static void setAppName(String appName) {
        put(KEY_APP_NAME, appName);
    }

    public static String getAppName() {
        // Gives "" rather than null when no name has been saved.
        return prefs.getString(KEY_APP_NAME, "");
    }

    // ---- идентификаторы

    public static void setOnesignalUserId(String id) {
        put(KEY_ONESIGNAL_ID, id);
    }

    public static String getOnesignalUserId() {
        // This and the other identifier getters give null until a value has been stored.
        return prefs.getString(KEY_ONESIGNAL_ID, null);
    }

    public static void setFcmToken(String token) {
        put(KEY_FCM_TOKEN, token);
    }

    public static String getFcmToken() {
        return prefs.getString(KEY_FCM_TOKEN, null);
    }

    public static void setGoogleAuthToken(String token) {
        put(KEY_GOOGLE_AUTH_TOKEN, token);
    }

    public static String getGoogleAuthToken() {
        return prefs.getString(KEY_GOOGLE_AUTH_TOKEN, null);
    }

    public static void setGoogleUserId(String id) {
        put(KEY_GOOGLE_USER_ID, id);
    }

    public static String getGoogleUserId() {
        return prefs.getString(KEY_GOOGLE_USER_ID, null);
    }

    /**
     * null, пока сервер не ответил на вход.
     */
    public static String getPublicToken() {
        return prefs.getString(KEY_PUBLIC_TOKEN, null);
    }

    public static void setPublicToken(String token) {
        put(KEY_PUBLIC_TOKEN, token);
    }

    // ---- состояние пользователя

    public static boolean isIntroViewed() {
        // Defaults to false, so the intro counts as not seen on a fresh install.
        return prefs.getBoolean(KEY_INTRO_VIEWED, false);
    }

    public static void setIntroViewed(boolean viewed) {
        put(KEY_INTRO_VIEWED, viewed);
    }

    public static boolean isBanned() {
        // Defaults to false when no ban has been stored.
        return prefs.getBoolean(KEY_BANNED, false);
    }

    public static void setBanned(boolean banned) {
        put(KEY_BANNED, banned);
    }

    public static boolean isVip() {
        return prefs.getBoolean(KEY_IS_VIP, false);
    }

    public static void setIsVip(boolean vip) {
        put(KEY_IS_VIP, vip);
    }

    public static boolean isModer() {
        return prefs.getBoolean(KEY_IS_MODER, false);
    }

    public static void setIsModer(boolean moder) {
        put(KEY_IS_MODER, moder);
    }

    public static boolean isDataSent() {
        return prefs.getBoolean(KEY_DATA_SENT, false);
    }

    public static void setDataSent(boolean sent) {
        put(KEY_DATA_SENT, sent);
    }

    /**
     * Only a setter is shown for this flag.
     */
    public static void setQuizExist(boolean exist) {
        put(KEY_QUIZ_EXIST, exist);
    }

    public static boolean isTestModeRoulette() {
        return prefs.getBoolean(KEY_TEST_MODE_RULETTE, false);
    }

    public static void setTestModeRoulette(boolean testMode) {
        put(KEY_TEST_MODE_RULETTE, testMode);
    }

    public static boolean isTestModePayments() {
        return prefs.getBoolean(KEY_TEST_MODE_PAYMENTS, false);
    }

    public static void setTestModePayments(boolean testMode) {
        put(KEY_TEST_MODE_PAYMENTS, testMode);
    }

    public static boolean getRefCodeAlreadySent() {
        return prefs.getBoolean(KEY_REF_CODE_SENT, false);
    }

    public static void setRefCodeAlreadySent(boolean sent) {
        put(KEY_REF_CODE_SENT, sent);
    }

    /**
     * Дата рождения в том же виде, что хранит DatePreference ("dd-MM-yyyy").
     */
    public static String getBirthDate() {
        // Gives "" when no birth date has been chosen.
        return prefs.getString(KEY_BIRTH_DATE, "");
    }

    public static void setBirthDate(String birthDate) {
        put(KEY_BIRTH_DATE, birthDate);
    }

    // ---- время и страна

    /**
     * Разница часов сервера и устройства в мс, плюс - сервер впереди. См. Utils.getRightTime().
     */
    public static long getDiffWithServer() {
        // Before init, or before any value is saved, this gives 0, which means no correction to
        // device time.
        return prefs == null ? 0 : prefs.getLong(KEY_DIFF_WITH_SERVER, 0);
    }

    public static void setDiffWithServer(long diffInMillis) {
        put(KEY_DIFF_WITH_SERVER, diffInMillis);
    }

    public static String getCurrentCountryCode() {
        return prefs.getString(KEY_COUNTRY_CODE, null);
    }

    public static void setCurrentCountryCode(String countryCode) {
        put(KEY_COUNTRY_CODE, countryCode);
    }

    /**
     * 0, пока страну не определяли: код страны считается просроченным.
     */
    public static long getCountryCodeExpiredDate() {
        return prefs.getLong(KEY_COUNTRY_CODE_EXPIRED, 0);
    }

    public static void setCountryCodeExpiredDate(long date) {
        put(KEY_COUNTRY_CODE_EXPIRED, date);
    }

    public static long getLastMessageTime() {
        // Gives 0 when no support message time has been stored.
        return prefs.getLong(KEY_LAST_MESSAGE_TIME, 0);
    }

    public static void setLastMessageTime(long time) {
        put(KEY_LAST_MESSAGE_TIME, time);
    }

    // ---- экран настроек

    public static boolean isDarkOn() {
        return prefs.getBoolean(KEY_DARK_THEME, false);
    }

    public static void setDarkOn(boolean on) {
        put(KEY_DARK_THEME, on);
    }

    /**
     * ListPreference хранит стиль строкой ("0", "1", ... "-1"); 0 - обычный диалог.
     */
    public static int getProgressStyle() {
        try {
            // Example: "2" gives 2 and "-1" gives -1. A missing value gives 0, and text that is
            // not a number, such as "abc", also falls back to 0.
            return Integer.parseInt(prefs.getString(KEY_PROGRESS_STYLE, "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static void setOverlayEnabled(boolean enabled) {
        // Saved under the same key that the settings screen uses for the overlay switch.
        put(KEY_OVERLAY, enabled);
    }

    // ---- подсказки, показанные один раз

    public static boolean getChatRulesViewed() {
        // This and the other one-time hint flags default to false, so each hint counts as not yet
        // shown.
        return prefs.getBoolean(KEY_CHAT_RULES, false);
    }

    public static void setChatRulesViewed(boolean viewed) {
        put(KEY_CHAT_RULES, viewed);
    }

    public static boolean getChatFacilitiesViewed() {
        return prefs.getBoolean(KEY_CHAT_FACILITIES, false);
    }

    public static void setChatFacilitiesViewed(boolean viewed) {
        put(KEY_CHAT_FACILITIES, viewed);
    }

    public static boolean getPrivateChatWarningViewed() {
        return prefs.getBoolean(KEY_PRIVATE_CHAT_WARNING, false);
    }

    public static void setPrivateChatWarningViewed(boolean viewed) {
        put(KEY_PRIVATE_CHAT_WARNING, viewed);
    }

    public static boolean getPaidWarmMess() {
        return prefs.getBoolean(KEY_PAID_WARM_MESS, false);
    }

    public static void setPaidWarmMess(boolean viewed) {
        put(KEY_PAID_WARM_MESS, viewed);
    }

    public static boolean isGiftTutorialViewed() {
        return prefs.getBoolean(KEY_GIFT_TUTORIAL, false);
    }

    public static void setGiftTutorialViewed(boolean viewed) {
        put(KEY_GIFT_TUTORIAL, viewed);
    }

    public static boolean getProfileRulesViewed() {
        return prefs.getBoolean(KEY_PROFILE_RULES, false);
    }

    public static void setProfileRulesViewed(boolean viewed) {
        put(KEY_PROFILE_RULES, viewed);
    }

    public static boolean isGifAutoPlayEnabled() {
        // Defaults to true, so GIFs autoplay until false is stored under this key.
        return prefs.getBoolean(KEY_GIF_AUTOPLAY, true);
    }

    // ---- оффер подписки на группу

    public static boolean isVkOrFbViewed() {
        return prefs.getBoolean(KEY_VK_VIEWED, false);
    }

    /**
     * Время напомнить о группе пришло, когда now дошло до сохранённого момента (0 - сразу).
     */
    public static boolean isTimeToShowVk(long now) {
        // Example: with 5000 stored, now 4999 gives false and now 5000 gives true. With nothing
        // stored, every now of 0 or more gives true.
        return now >= prefs.getLong(KEY_VK_SHOW_TIME, 0);
    }

    public static int getTimesToShowVk() {
        // Gives 0 when nothing has been stored.
        return prefs.getInt(KEY_VK_TIMES, 0);
    }

    // ---- покупки

    /**
     * Токен покупки, если заказ уже проверен (и не прошёл); null - ещё не проверяли.
     */
    public static String getCheckedPurchase(String sku, String orderId) {
        return prefs.getString(PREFIX_CHECKED_PURCHASE + sku + "_" + orderId, null);
    }

    public static void setCheckedPurchase(String sku, String orderId, String purchaseToken) {
        // Uses the same key format as getCheckedPurchase, so a token saved here is what that
        // getter finds for the same sku and orderId.
        put(PREFIX_CHECKED_PURCHASE + sku + "_" + orderId, purchaseToken);
    }
}
