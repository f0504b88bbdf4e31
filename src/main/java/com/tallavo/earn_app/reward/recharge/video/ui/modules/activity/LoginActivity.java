/*
 * Google sign-in screen. If Config reports a ban, it shows the ban message and hides the button.
 * Otherwise the button starts the Google sign-in intent, set to request an ID token and the email.
 * onActivityResult stores the token and the account id in Config, opens MainActivity when this
 * screen is the only activity in its task, and finishes.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.databinding.ActivityLoginBinding;
import com.tallavo.earn_app.reward.recharge.video.helpers.Config;
import com.tallavo.earn_app.reward.recharge.video.helpers.ThemeHelper;
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.activity.main.MainActivity;

/**
 * Экран входа через Google: ID-токен аккаунта сохраняется в Config, по нему входит чат.
 * После бана вход закрыт и показывается сообщение о бане.
 */
public class LoginActivity extends BaseContextActivity {
    /**
     * Matches the sign-in result in onActivityResult; results with any other request code are
     * ignored there.
     */
    private static final int RC_SIGN_IN = 9001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        new ThemeHelper().applyTheme(this);
        super.onCreate(savedInstanceState);
        ActivityLoginBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        if (Config.isBanned()) {
            binding.loginMessage.setText(R.string.error_user_ban);
            binding.signInButton.setVisibility(View.GONE);
        } else {
            // An ID token is returned only when requested with the web client id; otherwise
            // getIdToken() would give null.
            GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(getString(R.string.default_web_client_id))
                    .requestEmail()
                    .build();
            GoogleSignInClient client = GoogleSignIn.getClient(this, options);
            binding.signInButton.setOnClickListener(v -> startActivityForResult(client.getSignInIntent(), RC_SIGN_IN));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != RC_SIGN_IN) return;
        try {
            // getResult throws ApiException when sign-in fails or is cancelled. The status code is
            // then shown in a toast and the screen stays open for another try.
            GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
            Config.setGoogleAuthToken(account.getIdToken());
            Config.setGoogleUserId(account.getId());
            // открыт поверх экрана, который ждёт входа; один в задаче - главный экран
            if (isTaskRoot()) {
                startActivity(new Intent(this, MainActivity.class));
            }
            // Closing returns to the screen below, or, when this was the task root, leaves
            // MainActivity alone in the task.
            finish();
        } catch (ApiException e) {
            Utils.showToast(Utils.format(R.string.error_occurred_s, String.valueOf(e.getStatusCode())));
        }
    }
}
