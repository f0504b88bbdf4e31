package com.tallavo.earn_app.reward.recharge.video.ui.modules.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.tallavo.earn_app.reward.recharge.video.R;

import java.util.HashSet;

import servers.ChatServer;

/**
 * Google's sign-in screen, played for tests and the start: the user taps the button on LoginActivity
 * and picks an account; the screen hands it back as Google's SignInHubActivity does (onActivityResult
 * with the account and a success status).
 */
public class GoogleSignInScreen {

    public static void signIn(LoginActivity login, String accountId, String name) {
        login.findViewById(R.id.sign_in_button).performClick();
        Intent signIn = shadowOf(login).getNextStartedActivityForResult().intent;
        GoogleSignInAccount account = GoogleSignInAccount.zab(accountId, ChatServer.idToken(accountId, name),
                accountId + "@gmail.example", name, name, "", null, Long.MAX_VALUE / 1000, accountId, new HashSet<>());
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK, new Intent()
                .putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS));
    }
}
