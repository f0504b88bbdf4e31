/*
 * Holds a context, a mock flag and two service classes set by init, and most helpers read that
 * context, so init must run before them or they fail with a NullPointerException. Error handlers
 * log through err and raise toasts through showToastInNewThread, which posts to the main looper so
 * it can be called from any thread. Server time is the device clock plus the offset from Config,
 * and the support-hours check evaluates it in a fixed time zone. The remaining members wrap
 * platform calls for resources, units, hashing, metadata, MIME types, the clipboard and intents
 * started from the stored context.
 */
package com.tallavo.earn_app.reward.recharge.video.helpers;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.Html;
import android.text.Spanned;
import android.text.format.DateUtils;
import android.util.Log;
import android.util.Patterns;
import android.util.TypedValue;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorRes;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.tallavo.earn_app.reward.recharge.video.R;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import retrofit2.HttpException;

/**
 * Общие помощники: контекст приложения (init), логи, тосты, ресурсы, время с поправкой на сервер,
 * ссылки и запуск RestService с действием.
 */
public class Utils {

    private static final String TAG = "Utils";
    // часы работы поддержки, по Москве
    private static final TimeZone SUPPORT_TIME_ZONE = TimeZone.getTimeZone("Europe/Moscow");
    private static final int SUPPORT_START_HOUR = 10;
    private static final int SUPPORT_END_HOUR = 19;

    private static Context applicationContext;
    private static boolean mockApi;
    private static Class<?> restServiceClass;
    private static Class<?> trackerServiceClass;

    /**
     * Values stay in static fields for the rest of the process and are read by the other helpers;
     * setApplicationContext later replaces only the context.
     */
    public static void init(Context context, boolean mock, Class<?> restService, Class<?> trackerService) {
        applicationContext = context;
        mockApi = mock;
        restServiceClass = restService;
        trackerServiceClass = trackerService;
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }

    /**
     * После смены языка: дальше строки берутся из контекста с новой локалью.
     */
    public static void setApplicationContext(Context context) {
        applicationContext = context;
    }

    public static boolean isMockApi() {
        return mockApi;
    }

    public static Class<?> getRestServiceClass() {
        return restServiceClass;
    }

    public static String getPackageName() {
        return applicationContext.getPackageName();
    }

    // ---- RestService

    /**
     * Запускает RestService из init с действием action; keyValuePairs - пары ключ, значение для
     * extras (нечётный хвост отбрасывается).
     */
    public static void sendActionToRestService(Context context, String action, String... keyValuePairs) {
        Intent intent = new Intent(context, restServiceClass);
        intent.setAction(action);
        // Pairs are read two at a time: (a, 1, b) puts extra a=1 and drops b; with no pairs only
        // the action is sent.
        for (int i = 0; i + 1 < keyValuePairs.length; i += 2) {
            intent.putExtra(keyValuePairs[i], keyValuePairs[i + 1]);
        }
        p(TAG, "sendActionToRestService() " + action);
        // Started from the caller's context, not the stored one.
        context.startService(intent);
    }

    // ---- логи

    public static void p(String tag, String message) {
        // String.valueOf logs a null message as the text null.
        if (Config.isLogsEnabled()) Log.d(tag, String.valueOf(message));
    }

    public static void p(String message) {
        p("LOG_", message);
    }

    public static void p(String tag, String message, Throwable t) {
        if (Config.isLogsEnabled()) Log.d(tag, String.valueOf(message), t);
    }

    public static void p(Throwable t) {
        // getMessage may be null, hence String.valueOf; the trace of the throwable is logged with
        // it.
        if (Config.isLogsEnabled()) Log.d("LOG_", String.valueOf(t.getMessage()), t);
    }

    /**
     * Ошибки пишутся всегда, независимо от настройки логов.
     */
    public static void err(String tag, String message, Throwable t) {
        Log.e(tag, String.valueOf(message), t);
    }

    public static String getStackTrace(Throwable t) {
        StringWriter writer = new StringWriter();
        // Prints the full trace, causes included, into the string.
        t.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }

    // ---- ошибки

    /**
     * Только пишет ошибку; о пропавшей сети ещё и говорит тостом.
     */
    public static void handleError(Throwable t) {
        err(TAG, t.getMessage(), t);
        // Network failures arrive as IOException subclasses, for example a socket timeout, so each
        // of them gets the same no-connection toast.
        if (t instanceof IOException) showToastInNewThread(R.string.no_internet_connection);
    }

    /**
     * Пишет ошибку и всегда показывает тост: нет сети, код HTTP или общий текст.
     */
    public static void handleErrorDefault(Throwable t) {
        err(TAG, t.getMessage(), t);
        if (t instanceof IOException) {
            showToastInNewThread(R.string.no_internet_connection);
        } else if (t instanceof HttpException) {
            // The HTTP status fills the format string, for example 404 in network_error_code.
            showToastInNewThread(format(R.string.network_error_code, ((HttpException) t).code()));
        } else {
            showToastInNewThread(R.string.error);
        }
    }

    // ---- тосты

    public static void showToast(@StringRes int res) {
        showToast(getString(res));
    }

    public static void showToast(String message) {
        // Toast.show needs a thread with a Looper; from other threads use showToastInNewThread.
        Toast.makeText(applicationContext, message, Toast.LENGTH_LONG).show();
    }

    public static void showToastShort(@StringRes int res) {
        Toast.makeText(applicationContext, getString(res), Toast.LENGTH_SHORT).show();
    }

    /**
     * Для вызова не из главного потока: тост уходит в главный поток.
     */
    public static void showToastInNewThread(String message) {
        // Each call creates a new Handler on the main looper and shows the text long through
        // showToast.
        new Handler(Looper.getMainLooper()).post(() -> showToast(message));
    }

    public static void showToastInNewThread(@StringRes int res) {
        // The string is resolved on the calling thread and then posted.
        showToastInNewThread(getString(res));
    }

    // ---- ресурсы

    public static String getString(@StringRes int res) {
        return applicationContext.getString(res);
    }

    public static CharSequence getText(@StringRes int res) {
        return applicationContext.getText(res);
    }

    public static String format(@StringRes int res, Object... args) {
        return applicationContext.getString(res, args);
    }

    public static String getPluralString(@PluralsRes int res, int count) {
        // count is passed twice, once to pick the plural form and once as the format argument, so
        // 3 selects the form for 3 and prints 3.
        return applicationContext.getResources().getQuantityString(res, count, count);
    }

    public static int getInteger(int res) {
        return applicationContext.getResources().getInteger(res);
    }

    public static int getColor(@ColorRes int res) {
        return ContextCompat.getColor(applicationContext, res);
    }

    /**
     * Цвет атрибута темы контекста (без контекста - темы приложения).
     */
    public static int getAttributeColor(Context context, @AttrRes int attr) {
        Context themed = context != null ? context : applicationContext;
        TypedValue value = new TypedValue();
        themed.getTheme().resolveAttribute(attr, value, true);
        // resolveAttribute with resolveRefs true follows references; a direct color arrives as one
        // of the color-int types and is returned as it is.
        if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT)
            return value.data;
        // ссылка на список цветов (selector) - берём его цвет по умолчанию
        return value.resourceId != 0 ? ContextCompat.getColor(themed, value.resourceId) : value.data;
    }

    public static Drawable tintDrawable(Drawable drawable, int color) {
        // mutate gives this drawable its own state, so the tint does not reach other drawables
        // loaded from the same resource.
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(wrapped, color);
        return wrapped;
    }

    public static Spanned fromHtml(String html) {
        // null becomes empty text.
        if (html == null) html = "";
        // From N on, the two-argument method is used and FROM_HTML_MODE_LEGACY keeps the older
        // parsing; earlier versions use the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        return Html.fromHtml(html);
    }

    public static Spanned fromHtml(@StringRes int res) {
        return fromHtml(getString(res));
    }

    public static boolean isAtLeastL() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 is 27.5, and adding 0.5 gives 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dip(Context context, float px) {
        // The same rounding in reverse: 28 px at density 2.75 is about 10.18, plus 0.5 gives 10.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    // ---- числа

    /**
     * Отбрасывает знаки после второго: 1.239 -> 1.23, -1.239 -> -1.23.
     */
    public static float roundDown_2f(float value) {
        // Float.toString gives the short decimal form, so BigDecimal starts from 0.7 rather than
        // the float's exact value 0.69999998..., which DOWN would cut to 0.69.
        return new BigDecimal(Float.toString(value)).setScale(2, RoundingMode.DOWN).floatValue();
    }

    public static float roundDown_3f(float value) {
        // Same as roundDown_2f with three places: 0.12345 becomes 0.123.
        return new BigDecimal(Float.toString(value)).setScale(3, RoundingMode.DOWN).floatValue();
    }

    public static String md5(String text) {
        try {
            // MD5 of the UTF-8 bytes; every Java platform must support both the algorithm and the
            // charset, so the catch only wraps the checked exceptions.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            // %02x prints each byte, negative ones included, as two lowercase hex digits, so 16
            // bytes give a 32-character string.
            for (byte b : digest) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- время

    /**
     * Текущее время сервера в мс: часы устройства плюс разница, сохранённая при входе.
     */
    public static long getRightTime() {
        // For example, a device clock at 1,000,000 ms and a stored difference of 5,000 give
        // 1,005,000; a negative difference moves the time back.
        return System.currentTimeMillis() + Config.getDiffWithServer();
    }

    public static long getUtcTimeInSecond() {
        // Device clock in whole seconds, truncated and not corrected by the server difference.
        return System.currentTimeMillis() / 1000;
    }

    public static String getDateFromMilliSec(long millis, String pattern) {
        // Uses the device's default locale and time zone.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * "5 минут назад" и т.п.; time и now в мс, withSeconds - точность до секунд, иначе до минут.
     */
    public static String getRelativeTimeSpanString(Context context, long time, long now, boolean withSeconds) {
        return DateUtils.getRelativeTimeSpanString(time, now,
                withSeconds ? DateUtils.SECOND_IN_MILLIS : DateUtils.MINUTE_IN_MILLIS).toString();
    }

    /**
     * Оставшееся время из секунд: дни, иначе часы, иначе минуты ("3 дня").
     */
    public static String getPrettyLeftTime(int seconds) {
        // Integer division truncates at each unit: 90000 s is 1 day, 86399 s is 23 hours, and 59 s
        // is 0 minutes.
        int days = seconds / 86400;
        int hours = seconds / 3600;
        if (days > 0) return getPluralString(R.plurals.day, days);
        if (hours > 0) return getPluralString(R.plurals.hour, hours);
        return getPluralString(R.plurals.minute, seconds / 60);
    }

    /**
     * Поддержка отвечает по будням с 10 до 19 по Москве (время сервера).
     */
    public static boolean isWorkingTime() {
        // A calendar in the support zone makes the result independent of the device's own zone.
        Calendar calendar = Calendar.getInstance(SUPPORT_TIME_ZONE);
        calendar.setTimeInMillis(getRightTime());
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // The start hour is inclusive and the end hour exclusive, so 18:59 is open and 19:00
        // closed; Saturday and Sunday are always closed.
        return day != Calendar.SATURDAY && day != Calendar.SUNDAY
                && hour >= SUPPORT_START_HOUR && hour < SUPPORT_END_HOUR;
    }

    // ---- устройство и приложение

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * meta-data из манифеста строкой; def, если ключа нет.
     */
    public static String getMetaData(Context context, String key, String def) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // String.valueOf turns integer or boolean meta-data into text; a missing bundle or key
            // gives def.
            if (metaData != null && metaData.get(key) != null) return String.valueOf(metaData.get(key));
        } catch (PackageManager.NameNotFoundException e) {
            // A missing own package is logged and falls through to def.
            err(TAG, "getMetaData() " + key, e);
        }
        return def;
    }

    public static String getAppApikey() {
        // Empty string when the manifest lacks the key.
        return getMetaData(applicationContext, "app4offer_api_key", "");
    }

    public static boolean isEasyMoney() {
        return "\u041b\u0415\u0413\u041a\u0418\u0415_\u0414\u0415\u041d\u042c\u0413\u0418".equals(Config.getAppName());
    }

    public static boolean isAppInstalled(String packageName) {
        // null is answered without asking PackageManager; an unknown package throws
        // NameNotFoundException, which is read as not installed.
        if (packageName == null) return false;
        try {
            applicationContext.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean checkPermissionOverLay(Context context) {
        // Before Android M the overlay right comes with the manifest permission at install, so no
        // runtime check is made.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    public static boolean needPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED;
    }

    public static String getMimeType(Context context, Uri uri) {
        // content URIs ask their provider for the type; other URIs are resolved by file extension.
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme()))
            return context.getContentResolver().getType(uri);
        String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        // Lowercased so that photo.PNG maps like photo.png; a URL without an extension gives an
        // empty extension and a null result.
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.ROOT));
    }

    public static boolean isUrlLink(String text) {
        // find rather than matches, so text that contains a web address anywhere counts.
        return text != null && Patterns.WEB_URL.matcher(text).find();
    }

    public static void copyText2Clipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) applicationContext.getSystemService(Context.CLIPBOARD_SERVICE);
        // The text also serves as the clip label.
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text));
    }

    // ---- внешние экраны

    public static void openUri(String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // The stored context is not an activity, so starting an activity from it needs the
        // new-task flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            applicationContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // With no app able to open the URI the error is only logged; it is not an IOException,
            // so no toast appears.
            handleError(e);
        }
    }

    public static void openAppPageOnGooglePlay(String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            applicationContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // When no store app handles the market scheme, the web page for the same package opens
            // through openUri.
            openUri("https://play.google.com/store/apps/details?id=" + packageName);
        }
    }

    public static void openAppPermissionsSettings(Context context) {
        // Opens the system details page of this app, where the user can change its permissions.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void share(String text) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text);
        // A null title lets the system use its default; the flag goes on the chooser because the
        // chooser is the intent that is started.
        Intent chooser = Intent.createChooser(send, null);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        applicationContext.startActivity(chooser);
    }
}
