/*
 * Drives the app's first run step by step and records each screen. start launches four local
 * servers, points the app at them through system properties, seeds the chat with a room and a
 * message, then clicks through MainActivity, the tutorial, the promo-code skip, the chat rules and
 * a room, handing off to LoginActivity when a sign-in is asked for. After each step show pumps the
 * main looper, prints the visible texts and saves a picture numbered by screens. nextStarted, find
 * and confirmDialog locate the next started activity, a view by its exact text and a dialog
 * waiting for confirmation.
 */
package com.tallavo.earn_app.reward.recharge.video;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.activity.GoogleSignInScreen;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.activity.LoginActivity;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.activity.main.MainActivity;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.activity.slides.intro.TutorialActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import servers.BackendServer;
import servers.ChatServer;
import servers.GeocoderServer;
import servers.OffersServer;

/**
 * The start (README): the app from its launcher under Robolectric against the replacement servers on
 * 127.0.0.1. Prints the visible texts of each screen and writes target/screen-N.png. Not a test of its own
 * (surefire runs it only when named: -Dtest=StartScreen).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreen {
    /**
     * Screens shown so far; numbers both the printed header and the PNG file, starting at 1.
     */
    private int screens;

    @Test
    public void start() throws Exception {
        BackendServer backend = new BackendServer().start();
        ChatServer chat = new ChatServer().start();
        OffersServer offers = new OffersServer().start();
        GeocoderServer geocoder = new GeocoderServer().start();
        // Set before any activity is built, so the app starts with these URLs already in place.
        System.setProperty("app.backend.url", backend.baseUrl());
        System.setProperty("app.chat.url", chat.url());
        System.setProperty("app.offers.url", offers.url());
        System.setProperty("app.geocoder.url", geocoder.url());
        // A fixed ANDROID_ID gives every run the same device id.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "start-device");
        // another chat user has written in the common room
        chat.addRoom("common", "Общий чат", 1, 0);
        // addUser returns the new user, whose userId then writes in the common room.
        chat.say(chat.addUser("google-bob", "Боб", false).userId, "common", "Всем привет!");
        try {
            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
            show(main.get());
            // null means MainActivity started no tutorial, and the run goes straight to the chat.
            Intent next = nextStarted(TutorialActivity.class);
            if (next != null) {
                TutorialActivity intro = (TutorialActivity) show(Robolectric.buildActivity(TutorialActivity.class, next).setup().get());
                // the five slides as a user goes through them: «Далее», the permission granted, the box ticked, «Готово»
                for (int i = 0; i < 3; i++) find(intro.getWindow().getDecorView(), "Далее").performClick();
                show(intro);
                // Granted first, so the permission is already held when grant_button is clicked.
                shadowOf(intro.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
                intro.findViewById(R.id.grant_button).performClick();
                show(intro);
                intro.findViewById(R.id.checkBox).performClick();
                find(intro.getWindow().getDecorView(), "Готово").performClick();
                // Finishing the tutorial starts MainActivity again, and its intent builds a fresh
                // controller.
                next = nextStarted(MainActivity.class);
                main = Robolectric.buildActivity(MainActivity.class, next).setup();
                show(main.get());
                // a new user is offered the promo code first: skip it, as a user would
                View skip = main.get().findViewById(R.id.skip_promocode_btn);
                if (skip != null && skip.isShown()) {
                    skip.performClick();
                    // Skipping starts another MainActivity; replacing the controller makes the
                    // later steps act on it.
                    main = Robolectric.buildActivity(MainActivity.class, nextStarted(MainActivity.class)).setup();
                    show(main.get());
                }
            }
            // «Чат»: the rules, then «Комнаты»; a room opened without a Google token asks for the sign-in first
            main.get().findViewById(R.id.navigation_chat).performClick();
            show(main.get());
            confirmDialog();
            show(main.get());
            // Finds the room's title text; the loop then climbs to the view placed directly in the
            // RecyclerView, so the click goes to the row and not to its label.
            View room = find(main.get().getWindow().getDecorView(), "Общий чат");
            while (!(room.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) room = (View) room.getParent();
            room.performClick();
            show(main.get());
            next = nextStarted(LoginActivity.class);
            if (next != null) {
                // MainActivity is paused and stopped while LoginActivity is in front, then
                // restarted and resumed after sign-in, in the order Android would use.
                main.pause().stop();
                LoginActivity login = (LoginActivity) show(Robolectric.buildActivity(LoginActivity.class, next).setup().get());
                // Google's sign-in screen answers with the account the user picks
                GoogleSignInScreen.signIn(login, "start-account", "Анна");
                main.restart().resume();
            }
            show(main.get());
            // After sign-in the room is opened again and may show another dialog to confirm.
            confirmDialog();
            show(main.get());
        } finally {
            // Stopped in finally so the servers are shut down even when a step throws.
            backend.stop();
            chat.stop();
            offers.stop();
            geocoder.stop();
        }
    }

    /** Taps the positive button of the dialog on screen. */
    private static void confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a MaterialDialog that is still showing is confirmed; otherwise the call has no
        // effect.
        if (dialog instanceof MaterialDialog && dialog.isShowing())
            ((MaterialDialog) dialog).getActionButton(DialogAction.POSITIVE).performClick();
    }

    /**
     * Depth-first search for the first shown TextView whose text equals text exactly, or null when
     * none matches; isShown is false under a hidden parent, so hidden branches never match.
     */
    private static View find(View view, String text) {
        if (view.isShown() && view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Pops started intents one by one, dropping those for other activities, and returns the first
     * one for the given class, or null once the queue is empty; dropped intents are gone for later
     * calls.
     */
    private Intent nextStarted(Class<?> activity) {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(activity.getName())) {
                return intent;
            }
        }
        return null;
    }

    /** Lets the screen settle (replies arrive from OkHttp's threads), then prints and draws it. */
    private Activity show(Activity activity) throws Exception {
        // Each round idles the main looper, then sleeps 20 ms so OkHttp's threads can post
        // replies: at least 50 rounds (about 1 s), beyond that only while waitsForLogin holds, and
        // at most 500 rounds (about 10 s).
        for (int i = 0; i < 500 && (i < 50 || waitsForLogin(activity)); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("=== screen " + (++screens) + ": " + activity.getClass().getSimpleName());
        printTexts(root);
        try {
            // Exact 480 by 800 measure and layout give every picture the same size.
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 800);
            Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/screen-" + screens + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("(" + png.getAbsolutePath() + ")");
        } catch (Throwable noGraphics) {
            System.out.println("(no picture: " + noGraphics + ")");
        }
        return activity;
    }

    private static boolean waitsForLogin(Activity activity) {
        // True while MainActivity is alive but has no current fragment yet, which show treats as
        // still loading.
        return activity instanceof MainActivity && !activity.isFinishing() && ((MainActivity) activity).getCurrentFragment() == null;
    }

    private static void printTexts(View view) {
        // isShown is false for a hidden view and everything below it, so the whole branch is
        // skipped.
        if (!view.isShown()) {
            return;
        }
        // Views with empty text print nothing, though their children are still visited.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
