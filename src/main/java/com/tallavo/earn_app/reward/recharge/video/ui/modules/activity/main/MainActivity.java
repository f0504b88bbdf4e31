/*
 * Entry activity that sends a first run to the tutorial and otherwise signs in through
 * AuthViewModel, reacting to its LiveData. The progress state drives a dialog owned by this
 * activity. User data fills UserHolder, sets up the offers client and hands off to finishAuth.
 * Errors go to handleErrorState, and an update request shows a store prompt. A lifecycle observer
 * disposes the view model's work on a real stop or destroy, but not on configuration changes.
 * onCreate also refreshes the location when the stored country code has expired, then starts
 * login.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.activity.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.ViewModelProvider;

import com.afollestad.materialdialogs.MaterialDialog;
import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.UserHolder;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.User;
import com.tallavo.earn_app.reward.recharge.video.databinding.ActivityMainBinding;
import com.tallavo.earn_app.reward.recharge.video.helpers.Config;
import com.tallavo.earn_app.reward.recharge.video.helpers.DialogManager;
import com.tallavo.earn_app.reward.recharge.video.helpers.ThemeHelper;
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils;
import com.tallavo.earn_app.reward.recharge.video.helpers.interfaces.FragmentReplacer;
import com.tallavo.earn_app.reward.recharge.video.network.offer4app.DeviceInfo;
import com.tallavo.earn_app.reward.recharge.video.network.offer4app.OfferEmitter;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.activity.LoginActivity;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.activity.slides.intro.TutorialActivity;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models.AuthViewModel;

/**
 * Главная активити: интро при первом запуске, вход по устройству через AuthViewModel, затем
 * главный экран с нижним меню (CoreMainActivity.finishAuth).
 */
public class MainActivity extends CoreMainActivity implements FragmentReplacer {
    /**
     * onActivityResult restarts the activity only for this code together with RESULT_OK.
     */
    private static final int REQUEST_CODE_SETTINGS = 10;

    private ActivityMainBinding binding;
    private AuthViewModel authViewModel;
    /**
     * Created on the first progress update and then reused; the lifecycle observer dismisses it on
     * destroy so it does not outlive the window.
     */
    private MaterialDialog progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate so the first inflation uses it.
        new ThemeHelper().applyTheme(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        setSupportActionBar(binding.toolbar);

        // Интро показывается один раз, TutorialActivity отмечает его просмотренным
        if (!Config.isIntroViewed()) {
            startActivity(new Intent(this, TutorialActivity.class));
            // Finishing keeps this instance off the back stack. The return skips all login setup,
            // so no view model, observers or location update exist for this instance.
            finish();
            return;
        }

        authViewModel = new ViewModelProvider(this).get(AuthViewModel.class);
        // модель переживает пересоздание (поворот): вход не сбрасывается, пока активити не уходит совсем;
        // окно ожидания уходит с активити
        getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
            // Dismissal runs before the configuration check, so the dialog also closes on
            // rotation; the new instance builds its own.
            if (event == Lifecycle.Event.ON_DESTROY && progress != null) progress.dismiss();
            // During a rotation the view model survives, so its requests keep running.
            if (isChangingConfigurations()) return;
            if (event == Lifecycle.Event.ON_STOP) {
                // запрос входа сброшен (started снимается вместе с ним), чтобы onStart мог войти снова
                authViewModel.clearDisposables();
            }
            if (event == Lifecycle.Event.ON_DESTROY) authViewModel.disposeDisposables();
        });
        // без входа через Google токена нет
        String googleToken = Config.getGoogleAuthToken();
        authViewModel.initRestClient(googleToken != null ? googleToken : "");
        authViewModel.getProgressState().observe(this, show -> {
            // своё окно ожидания: DialogManager держит одно окно, его hide() закрыл бы окно о геолокации
            if (progress == null) progress = Config.getProgressStyle() == 0
                    ? DialogManager.Instance.buildProgressDialog(this, R.string.please_wait)
                    : DialogManager.Instance.buildCustomProgress(this, R.string.please_wait);
            // Boolean.TRUE.equals treats a null value as hide.
            if (Boolean.TRUE.equals(show)) {
                progress.show();
            } else {
                progress.dismiss();
            }
        });
        // Runs on every new user value, for example after each successful login, so the offers
        // client is rebuilt each time.
        authViewModel.getUserData().observe(this, user -> {
            UserHolder.Instance.setData(user);
            initOffersClient(user);
            finishAuth(user);
        });
        authViewModel.getErrorState().observe(this, this::handleErrorState);
        authViewModel.getUpdateRequestState().observe(this, update -> {
            // A false or null value shows nothing.
            if (Boolean.TRUE.equals(update)) {
                DialogManager.Instance.showAlert(this, R.string.app_version_old, R.string.app_version_old_text,
                        (dialog, which) -> Utils.openUri("market://details?id=" + getPackageName()));
            }
        });

        // Код страны хранится 2 недели
        if (Config.getCountryCodeExpiredDate() < Utils.getRightTime()) {
            updateLocation(this, false);
        }
        signIn();
    }

    /**
     * Клиент сервера заданий для вошедшего пользователя: стена заданий (OfferEmitter) ждёт его.
     */
    private void initOffersClient(User user) {
        String androidId = Utils.getAndroidId(this);
        // The android id also serves as the aid argument; VIP is set when the user has VIP data.
        OfferEmitter.getInstance().initOffersClient(new DeviceInfo(this, androidId, user.getVipData() != null),
                Utils.getMetaData(this, "app4offer_api_key", ""), user.getId(), androidId, null);
    }

    @Override
    public void signIn() {
        authViewModel.startLogin();
    }

    /**
     * Сервер не принял вход (401): экран входа.
     */
    @Override
    public void forcedLogin() {
        startSignInDialog();
    }

    public void startSignInDialog() {
        startActivity(new Intent(this, LoginActivity.class));
    }

    @Override
    public void onReplace(Fragment fragment) {
        replaceFragment(fragment);
    }

    public void hideAppBar() {
        binding.toolbar.setVisibility(View.GONE);
    }

    @Override
    public void setDefaultAppBarHeight() {
        binding.toolbar.setVisibility(View.VISIBLE);
    }

    /**
     * singleTop: пуш или ссылка приходят в уже открытую активити.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent() calls return this intent instead of the one that first
        // started the activity.
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    public void onBackPressed() {
        // false от слушателя - нажатие обработано фрагментом
        if (getBackPressedListener() != null && !getBackPressedListener().goBack()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // настройки изменили язык или тему
        if (requestCode == REQUEST_CODE_SETTINGS && resultCode == Activity.RESULT_OK) {
            restartActivity();
        }
    }
}
