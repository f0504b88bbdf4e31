package com.tallavo.earn_app.reward.recharge.video.network.app4offer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.tallavo.earn_app.reward.recharge.video.helpers.Config;
import com.tallavo.earn_app.reward.recharge.video.helpers.DialogManager;
import com.tallavo.earn_app.reward.recharge.video.helpers.LocaleHelper;
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils;
import com.tallavo.earn_app.reward.recharge.video.network.appTracker.AppTrackerService;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.activity.main.MainActivity;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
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
        DialogManager.Instance.hide(); // its one dialog is static: none is left to the next test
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

    /** The app from its launcher, its intro seen before, once the device login is done. */
    public MainActivity startApp() throws InterruptedException {
        Config.setIntroViewed(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> Config.getPublicToken() != null);
        return activity;
    }

    /** A screen opened over the main screen, once its view is made. */
    public void open(MainActivity activity, Fragment screen) throws InterruptedException {
        activity.replaceFragmentAndDeepDown(screen);
        await(() -> screen.getView() != null);
    }

    /** Robolectric only records started services: the rest service handles what the app asked of it. */
    public void runRestService() {
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; )
            if (RestService.class.getName().equals(intent.getComponent().getClassName()))
                Robolectric.buildIntentService(RestService.class, intent).create().handleIntent();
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
