/*
 * Enum singleton Instance that wraps the AppMetrica SDK. init activates the SDK with the key
 * Utils.getMetaData returns for appmetrica_api_key. Each send method reports one named event whose
 * attributes map is built by single.
 */
package com.tallavo.earn_app.reward.recharge.video.network;

import android.app.Application;

import com.tallavo.earn_app.reward.recharge.video.dataModels.db.User;
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Аналитика приложения (AppMetrica): события экранов и ошибки.
 */
public enum MyAppMetrica {
    /**
     * The single enum constant gives one shared instance that the JVM creates on first use.
     */
    Instance;

    private static final String TAG = MyAppMetrica.class.getSimpleName();

    public void init(Application application) {
        YandexMetricaConfig config = YandexMetricaConfig
                .newConfigBuilder(Utils.getMetaData(application, "appmetrica_api_key", ""))
                .build();
        YandexMetrica.activate(application, config);
    }

    public void reportError(String message, Throwable throwable) {
        // Logs locally through Utils.p before the report goes to AppMetrica.
        Utils.p(TAG, "reportError() " + message);
        YandexMetrica.reportError(message, throwable);
    }

    /**
     * Профиль отправляется один раз (Config.isDataSent).
     */
    public void sendProfileData(String androidId, User user) {
        // user.getId() becomes the AppMetrica profile id, so later events are tied to this user;
        // the android id and public token go out as attributes of a single PROFILE_DATA event.
        YandexMetrica.setUserProfileID(user.getId());
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("android_id", androidId);
        attributes.put("public_token", user.getPublicToken());
        YandexMetrica.reportEvent("PROFILE_DATA", attributes);
    }

    public void sendEvent(String event, String value) {
        YandexMetrica.reportEvent(event, single("value", value));
    }

    public void sendIntroEvent(String step) {
        YandexMetrica.reportEvent("EVENT_INTRO", single("step", step));
    }

    public void sendIntroSlideEvent(String slide) {
        YandexMetrica.reportEvent("EVENT_INTRO_SLIDE", single("slide", slide));
    }

    public void sendLaunchEvent(String gameName) {
        YandexMetrica.reportEvent("EVENT_LAUNCH_GAME", single("game", gameName));
    }

    public void sendRatingsEvent(String from) {
        YandexMetrica.reportEvent("EVENT_RATINGS", single("from", from));
    }

    /**
     * Builds a fresh HashMap on each call, so no two reports share one attributes map. For
     * example, sendIntroEvent("x") reports EVENT_INTRO with {step=x}.
     */
    private static Map<String, Object> single(String key, Object value) {
        Map<String, Object> attributes = new HashMap<>();
        attributes.put(key, value);
        return attributes;
    }
}
