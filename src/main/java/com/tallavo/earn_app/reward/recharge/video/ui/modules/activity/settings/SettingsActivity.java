/*
 * Hosts the settings screen with a toolbar and an up arrow, and shows the settings fragment in its
 * content area. The result code passed to setRes is saved in the instance state and restored after
 * recreate(), so a restart for a new language or theme does not lose it. The result is reapplied
 * with setResult after each restore. The activity is wrapped by LocaleHelper and themed by
 * ThemeHelper before any view exists.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.activity.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.helpers.LocaleHelper;
import com.tallavo.earn_app.reward.recharge.video.helpers.ThemeHelper;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.SettingsFragment;

/**
 * Экран настроек: SettingsFragment в content_main. Результат (setRes) переживает перезапуск,
 * чтобы MainActivity (запрос 10) узнала о смене языка или темы.
 */
public class SettingsActivity extends AppCompatActivity {
    private static final String KEY_RES = "KEY_RES";
    /**
     * Starts as RESULT_CANCELED, so backing out without any setRes call reports cancellation.
     */
    private int res = RESULT_CANCELED;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Applied before super.onCreate and setContentView so the chosen theme is in effect when
        // the layout and toolbar are inflated.
        new ThemeHelper().applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.title_settings);

        // A recreated instance starts with a default result, so the saved code is passed to setRes
        // again to call setResult on the new instance.
        if (savedInstanceState != null) {
            setRes(savedInstanceState.getInt(KEY_RES, RESULT_CANCELED));
        } else {
            // The fragment is added only on first creation; after recreation the FragmentManager
            // restores it, and replacing again would discard that restored fragment.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_main, new SettingsFragment())
                    .commit();
        }
    }

    /**
     * The field is kept next to setResult because onSaveInstanceState reads it.
     */
    public void setRes(int res) {
        this.res = res;
        setResult(res);
    }

    /** Пересоздаёт экран, чтобы применились язык и тема. */
    public void restartActivity() {
        recreate();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_RES, res);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
