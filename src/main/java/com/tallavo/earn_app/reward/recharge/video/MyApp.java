/*
 * Sets up the process-wide application object: it applies the locale before the base context is
 * attached, then in onCreate publishes a static instance, builds a disk HTTP cache and configures
 * settings, analytics, messaging, image loading, push and the VK SDK. It also registers itself
 * with the process lifecycle so it can report whether any part of the app is on screen. Other code
 * reaches the cache and the foreground flag through getInstance, which only works after onCreate
 * has run.
 */
package com.tallavo.earn_app.reward.recharge.video;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.tallavo.earn_app.reward.recharge.video.helpers.Config;
import com.tallavo.earn_app.reward.recharge.video.helpers.LocaleHelper;
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils;
import com.tallavo.earn_app.reward.recharge.video.helpers.glide.GlideInstance;
import com.tallavo.earn_app.reward.recharge.video.network.MyAppMetrica;
import com.tallavo.earn_app.reward.recharge.video.network.app4offer.RestService;
import com.tallavo.earn_app.reward.recharge.video.network.appTracker.AppTrackerService;
import com.tallavo.earn_app.reward.recharge.video.network.firebase.MyFirebaseMessagingService;
import com.tallavo.earn_app.reward.recharge.video.network.refferer.InstallReferrerHandler;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.activity.main.MainActivity;
import com.onesignal.OneSignal;
import com.vk.sdk.VKSdk;

import java.io.IOException;
import java.util.Iterator;

import okhttp3.Cache;

public class MyApp extends MultiDexApplication implements LifecycleObserver {
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes, the most the OkHttp cache may store on disk.
     */
    private static final int CACHE_SIZE_BYTES = 10*1024*1024;
    /**
     * Null until onCreate sets it, so getInstance returns null if called earlier in process
     * start-up.
     */
    private static MyApp Instance;
    private Cache cache;
    /**
     * Written only by the lifecycle callbacks below, so it stays false until the process first
     * reaches ON_START.
     */
    private boolean  isInForeground;
    private InstallReferrerHandler referrerHandler;

    @Override
    protected void attachBaseContext(Context base) {
        // The locale-wrapped context is the one passed to super and MultiDex, so every resource
        // lookup goes through it.
        base = LocaleHelper.onAttach(base);
        super.attachBaseContext(base);
        MultiDex.install(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Instance = this;
        cache = new Cache(getCacheDir(), CACHE_SIZE_BYTES);
        // Registering here ties onMoveToForeground and onMoveToBackground to the whole process
        // rather than to a single activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        // Config.init runs before the setters that follow, which all feed it BuildConfig values;
        // both locale flags receive the same BuildConfig.LOCALE.
        Config.init(this);
        Config.setLocale(BuildConfig.LOCALE);
        Config.setLocaleO4A(BuildConfig.LOCALE);
        Config.setLogsEnabled(BuildConfig.LOGS_ENABLED);
        Config.setAppName(BuildConfig.APP_NAME);

        Utils.init(this, BuildConfig.MOCK_API, RestService.class, AppTrackerService.class);
        Utils.p(MyApp.class.getSimpleName(), "onCreate()");

        MyAppMetrica.Instance.init(this);
        MyFirebaseMessagingService.init(MainActivity.class);

        GlideInstance.get(this);

        OneSignal.startInit(this)
            .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
            .unsubscribeWhenNotificationsAreDisabled(true)
            .init();
        // Reads the subscription user id immediately after OneSignal's init call above and stores
        // whatever value is reported at that moment.
        Config.setOnesignalUserId(OneSignal.getPermissionSubscriptionState().getSubscriptionStatus().getUserId());

        VKSdk.initialize(this);

        // NotificationChannel and createNotificationChannel exist only from API 26 (Android O), so
        // older devices skip channel setup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerNotificationChannels();
        }

        referrerHandler = new InstallReferrerHandler();
        referrerHandler.initIfNeed(this);
    }

    private void registerNotificationChannels() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Only the common channel uses high importance; the social and games channels use default
        // importance.
        NotificationChannel defaultMessagesChannel = new NotificationChannel("common_app_channel", getString(R.string.app_notifications), NotificationManager.IMPORTANCE_HIGH);

        NotificationChannel socialNetworksNotificationChannel = new NotificationChannel("social_channel", getString(R.string.social_notifications), NotificationManager.IMPORTANCE_DEFAULT);

        NotificationChannel gamesNotificationsChannel = new NotificationChannel("games_channel", getString(R.string.games_notifications), NotificationManager.IMPORTANCE_DEFAULT);

        notificationManager.createNotificationChannel(defaultMessagesChannel);

        notificationManager.createNotificationChannel(socialNetworksNotificationChannel);

        notificationManager.createNotificationChannel(gamesNotificationsChannel);
    }

    public static MyApp getInstance() {
        return Instance;
    }

    public Cache getCache() {
        return cache;
    }

    public void clearCache() {
        // Removes every cached HTTP response
        if (cache == null)
            cache = new Cache(MyApp.getInstance().getCacheDir(), CACHE_SIZE_BYTES);
        // OkHttp's urls() iterator evicts the cached response for each URL on remove(), so
        // stepping through and removing every element empties the cache. An IOException is printed
        // and stops the loop, leaving any entries not yet reached.
        try {
            Iterator<String> iterator = cache.urls();
            while (iterator.hasNext()) {
                iterator.next();
                iterator.remove();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        isInForeground = true;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onMoveToBackground() {
        isInForeground = false;
    }

    /**
     * Reflects the last process lifecycle event: true after ON_START, false after ON_STOP.
     */
    public boolean isInForeground() {
        return isInForeground;
    }
}
