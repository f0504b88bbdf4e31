/*
 * Snapshot of device attributes gathered once in the constructor from Build, system services, the
 * filesystem and display resources. The fields line up with the query parameters of Api.getOffers
 * and are exposed through plain getters. Only getCountry works at read time: it prefers the
 * country code saved in Config and otherwise returns the value chosen at construction.
 */
package com.tallavo.earn_app.reward.recharge.video.network.offer4app;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.tallavo.earn_app.reward.recharge.video.helpers.Config;

import java.io.File;
import java.util.Locale;

/**
 * Данные устройства, по которым сервер офферов подбирает задания. Заполняются с устройства при
 * создании; aid (рекламный id) и признак VIP передаёт вызывающий. Страна - сохранённая по
 * геолокации (Config.getCurrentCountryCode), пока её нет - страна SIM или локали.
 */
public class DeviceInfo {
    /**
     * Root is reported when any of these paths exists; the test only checks that the file exists.
     */
    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk"};

    private int androidVersion;
    private String androidId;
    private String aid;
    private String manufacturer;
    private String model;
    private String opengl;
    /**
     * Total RAM in bytes from MemoryInfo.totalMem; stays 0 when ActivityManager is unavailable.
     */
    private long ram;
    private boolean root;
    private String systemLang;
    /**
     * Country fixed at construction: the locale country, replaced by the SIM country when the SIM
     * reports one.
     */
    private String country;
    private boolean hasSim;
    private String simCountryCode;
    private int screenWidth;
    private int screenHeight;
    private int cpuNumber;
    private boolean tablet;
    private int isVip;

    public DeviceInfo(Context context, String aid, boolean vip) {
        this.aid = aid;
        this.isVip = vip ? 1 : 0;
        androidVersion = Build.VERSION.SDK_INT;
        androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        manufacturer = Build.MANUFACTURER;
        model = Build.MODEL;

        // A null service leaves opengl null and ram at 0.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            opengl = am.getDeviceConfigurationInfo().getGlEsVersion();
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(memoryInfo);
            ram = memoryInfo.totalMem;
        }

        // Stops at the first path that exists; if none is found, root stays false.
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                root = true;
                break;
            }
        }

        // Language and country are taken from the default locale once, so later locale changes are
        // not picked up.
        Locale locale = Locale.getDefault();
        systemLang = locale.getLanguage();
        country = locale.getCountry();

        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            // Only SIM_STATE_READY counts; an absent, locked or PIN-blocked SIM gives false.
            hasSim = tm.getSimState() == TelephonyManager.SIM_STATE_READY;
            simCountryCode = tm.getSimCountryIso();
            // The SIM country arrives in lower case, e.g. "de". It is upper-cased to "DE" to match
            // locale country codes. An empty or null result keeps the locale country, and the
            // simCountryCode field itself keeps the raw value.
            if (simCountryCode != null && !simCountryCode.isEmpty()) country = simCountryCode.toUpperCase(Locale.ROOT);
        }

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Pixel sizes of the current display metrics, so width and height follow the orientation
        // at construction time.
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        cpuNumber = Runtime.getRuntime().availableProcessors();
        // планшет - наименьшая сторона от 600dp
        tablet = context.getResources().getConfiguration().smallestScreenWidthDp >= 600
                || (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public int getAndroidVersion() {
        return androidVersion;
    }

    public String getAndroidId() {
        return androidId;
    }

    public String getAid() {
        return aid;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getModel() {
        return model;
    }

    public String getOpengl() {
        return opengl;
    }

    public long getRam() {
        return ram;
    }

    public boolean isRoot() {
        return root;
    }

    public String getSystemLang() {
        return systemLang;
    }

    public String getCountry() {
        // Read on every call, so a country saved after construction is used. A null or empty saved
        // value falls back to the constructor's choice.
        String saved = Config.getCurrentCountryCode();
        return saved != null && !saved.isEmpty() ? saved : country;
    }

    public boolean isHasSim() {
        return hasSim;
    }

    public String getSimCountryCode() {
        return simCountryCode;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public int getCpuNumber() {
        return cpuNumber;
    }

    public boolean isTablet() {
        return tablet;
    }

    public int getIsVip() {
        return isVip;
    }
}
