/*
 * Screen for entering an inviter's referral code. It validates that the code is not empty, posts
 * it, and on success shows a toast and calls done. Skip calls done directly. done reads the
 * firstOffer flag, captured in onCreate from Config. When it is set, done marks the code as sent
 * and restarts the main activity; otherwise it just goes back. Pending requests are cleared with
 * the view.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.promocode;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.helpers.Config;
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils;
import com.tallavo.earn_app.reward.recharge.video.network.app4offer.RestClient;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.abstractions.AbstractFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Ввод промокода (реферального кода) пригласившего: POST referral-code. Новому пользователю
 * показывается один раз после входа: после кода или "Пропустить" вход повторяется и открывается
 * главный экран; из меню — просто возврат назад.
 */
public class PromocodeFragment extends AbstractFragment {
    private final CompositeDisposable disposables = new CompositeDisposable();
    private boolean firstOffer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbarTitle = R.string.title_promocode;
        // Read once per fragment instance, so done takes the same branch even after it changes the
        // stored flag.
        firstOffer = !Config.getRefCodeAlreadySent();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_promocode, container, false);
        EditText codeEt = root.findViewById(R.id.promocode_et);
        Button sendBtn = root.findViewById(R.id.send_promocode_btn);
        sendBtn.setOnClickListener(v -> {
            String code = codeEt.getText().toString().trim();
            if (code.isEmpty()) {
                codeEt.setError(Utils.getString(R.string.incorrect_input));
                return;
            }
            // Prevents a second post while one is in flight; only the error path enables the
            // button again.
            sendBtn.setEnabled(false);
            disposables.add(RestClient.getInstance().postReferralCode(code)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(body -> {
                        Utils.showToast(R.string.promocode_activated);
                        done();
                    }, throwable -> {
                        sendBtn.setEnabled(true);
                        Utils.handleErrorDefault(throwable);
                    }));
        });
        // Skip uses the same path as a successful code, so on the first offer skipping also stores
        // the flag and restarts.
        root.findViewById(R.id.skip_promocode_btn).setOnClickListener(v -> done());
        return root;
    }

    private void done() {
        if (firstOffer) {
            // The flag is written before restartActivity, so it is already true when the activity
            // starts over.
            Config.setRefCodeAlreadySent(true);
            getMainActivity().restartActivity();
        } else {
            // Reached when the stored flag was already set at onCreate, such as when the screen is
            // opened again later.
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops a pending post so its callback cannot run against a destroyed view.
        disposables.clear();
    }
}
