package com.tallavo.earn_app.reward.recharge.video.network.app4offer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.provider.Settings;

import androidx.lifecycle.ViewModelProvider;

import com.tallavo.earn_app.reward.recharge.video.helpers.Config;
import com.tallavo.earn_app.reward.recharge.video.helpers.LocaleHelper;
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils;
import com.tallavo.earn_app.reward.recharge.video.network.appTracker.AppTrackerService;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import servers.BackendServer;

/**
 * The backend replacement on 127.0.0.1, the app pointed at it (app.backend.url), Rx run in place.
 */
public class BackendTestRule extends ExternalResource {

    public BackendServer server;
    public Application app;

    @Override
    protected void before() throws Throwable {
        app = RuntimeEnvironment.getApplication();
        Utils.init(app, false, RestService.class, AppTrackerService.class);
        Config.init(app);
        server = new BackendServer().start();
        System.setProperty("app.backend.url", server.baseUrl());
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        onDevice("device-1");
        // AndroidViewModelFactory keeps the first test's Application in a static; each test has its own
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty("app.backend.url");
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** The device the app runs on (TokenInterceptor sends its id). */
    public void onDevice(String androidId) {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, androidId);
    }

    public RestClient client() {
        return new RestClient(Utils.getMetaData(app, "app4offer_api_key", ""), Utils.getAndroidId(app),
                LocaleHelper.getLocaleHeader(app), null);
    }

    /** Device login on the given device; returns the user's public token. */
    public String login(String androidId) {
        onDevice(androidId);
        return client().makeAuth().blockingFirst().getPublicToken();
    }

    /** Runs the main looper until the condition holds (Retrofit callbacks arrive from OkHttp's threads). */
    public void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
