/*
 * Hosts an HTML game in a WebView. onCreate applies the theme and toolbar, enables JavaScript and
 * DOM storage, and loads the URL from the intent only on first creation. After recreation it
 * restores the WebView's saved history instead. The WebView state is saved with the activity
 * state, and Back steps through the page history before closing the activity.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.helpers.LocaleHelper;
import com.tallavo.earn_app.reward.recharge.video.helpers.ThemeHelper;

/**
 * HTML-игра из списка игр: открывает "game_url" во WebView, заголовок — "TITLE".
 */
public class GameActivity extends AppCompatActivity {
    private WebView webView;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate so the first inflation already uses it.
        new ThemeHelper().applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getIntent().getStringExtra("TITLE"));
        toolbar.setNavigationOnClickListener(v -> finish());

        webView = findViewById(R.id.game_web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // ссылки игры открываются здесь же, а не во внешнем браузере
        webView.setWebViewClient(new WebViewClient());
        // Loading the URL again on recreation would restart the game; the saved state brings back
        // the current page.
        if (savedInstanceState == null) {
            webView.loadUrl(getIntent().getStringExtra("game_url"));
        } else {
            webView.restoreState(savedInstanceState);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This saved state is what lets onCreate restore the page instead of reloading the start
        // URL.
        webView.saveState(outState);
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) webView.goBack();
        else super.onBackPressed();
    }
}
