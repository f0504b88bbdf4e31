/*
 * Activity base that gives the framework a context wrapped by LocaleHelper.onAttach, so resources
 * of every subclass resolve in the chosen language.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.activity;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.tallavo.earn_app.reward.recharge.video.helpers.LocaleHelper;

/**
 * Активность, у которой базовый контекст обёрнут в выбранный язык.
 */
public class BaseContextActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }
}
