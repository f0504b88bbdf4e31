package com.tallavo.earn_app.reward.recharge.video.ui.modules.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.databinding.ActivityLoginBinding;
import com.tallavo.earn_app.reward.recharge.video.helpers.Config;
import com.tallavo.earn_app.reward.recharge.video.helpers.ThemeHelper;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.activity.main.MainActivity;

/**
 * Экран входа. После бана вход закрыт и показывается сообщение о бане; иначе кнопка заново
 * запускает вход по устройству в MainActivity.
 */
public class LoginActivity extends BaseContextActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        new ThemeHelper().applyTheme(this);
        super.onCreate(savedInstanceState);
        ActivityLoginBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        if (Config.isBanned()) {
            binding.loginMessage.setText(R.string.error_user_ban);
            binding.signInButton.setVisibility(View.GONE);
        } else {
            binding.signInButton.setOnClickListener(v -> {
                Intent intent = new Intent(this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            });
        }
    }
}
