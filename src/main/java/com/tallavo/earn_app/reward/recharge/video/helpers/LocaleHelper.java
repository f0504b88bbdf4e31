package com.tallavo.earn_app.reward.recharge.video.helpers;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import androidx.preference.PreferenceManager;

import java.util.Locale;

/**
 * Язык приложения из настройки app_language (экран настроек). onAttach оборачивает контекст
 * приложения и активностей, setLocale сохраняет новый язык и отдаёт контекст уже с ним.
 */
public class LocaleHelper {

    private static final String KEY_LANGUAGE = "app_language";
    // как android:defaultValue у app_language в pref_global
    private static final String DEFAULT_LANGUAGE = "ru";

    public static Context onAttach(Context context) {
        return updateResources(context, getLanguage(context));
    }

    /**
     * Сохраняет язык и возвращает контекст с ним; старые контексты язык не меняют.
     */
    public static Context setLocale(Context context, String language) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(KEY_LANGUAGE, language).apply();
        return updateResources(context, language);
    }

    public static Locale getLocale(Context context) {
        return new Locale(getLanguage(context));
    }

    /**
     * Значение Accept-Language для бэкенда: выбранный в приложении язык.
     */
    public static String getLocaleHeader(Context context) {
        return getLocale(context).toLanguageTag();
    }

    /**
     * Язык системы (не приложения) - для стены офферов.
     */
    public static String getSystemLocaleHeader() {
        Configuration configuration = Resources.getSystem().getConfiguration();
        Locale locale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? configuration.getLocales().get(0) : configuration.locale;
        return locale.toLanguageTag();
    }

    private static String getLanguage(Context context) {
        String language = PreferenceManager.getDefaultSharedPreferences(context).getString(KEY_LANGUAGE, DEFAULT_LANGUAGE);
        return language == null || language.isEmpty() ? DEFAULT_LANGUAGE : language;
    }

    private static Context updateResources(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        // и ресурсы самого контекста: не все хосты отдают язык через createConfigurationContext
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
        return context.createConfigurationContext(configuration);
    }
}
