// Stand-in for com.yandex.metrica.YandexMetrica (AppMetrica SDK, mobmetricalib), an outside
// analytics service that can't be reached here. It keeps what the app reports in memory, in the
// order reported, once activated, and sends nothing.
package com.yandex.metrica;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class YandexMetrica {

    private static final List<String> reports = Collections.synchronizedList(new ArrayList<>());
    private static volatile YandexMetricaConfig config;
    private static volatile String userProfileId;

    private YandexMetrica() {
    }

    public static void activate(Context context, YandexMetricaConfig metricaConfig) {
        config = metricaConfig;
    }

    public static void setUserProfileID(String profileId) {
        userProfileId = profileId;
    }

    public static String getUserProfileID() {
        return userProfileId;
    }

    public static void reportEvent(String eventName) {
        add("event " + eventName);
    }

    public static void reportEvent(String eventName, Map<String, Object> attributes) {
        add("event " + eventName + " " + attributes);
    }

    public static void reportError(String message, Throwable error) {
        add("error " + message + (error == null ? "" : " " + error));
    }

    public static List<String> getReports() {
        return new ArrayList<>(reports);
    }

    private static void add(String report) {
        if (config != null)
            reports.add(report);
    }
}
