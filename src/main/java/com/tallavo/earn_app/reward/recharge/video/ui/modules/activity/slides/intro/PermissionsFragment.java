/*
 * Intro slide that holds the user until READ_PHONE_STATE is granted. One button both triggers the
 * request and, once the permission is held, acts as a continue button that advances the hosting
 * TutorialActivity. Requests go through Dexter, whose listener relabels the button on grant, shows
 * an explanation dialog that resumes the request when a rationale is due, and offers the app
 * settings page on a permanent denial. isPolicyRespected reads the live permission state, so
 * AppIntro's own next navigation stays blocked until the grant.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.activity.slides.intro;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.helpers.DialogManager;
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils;
import com.tallavo.earn_app.reward.recharge.video.network.MyAppMetrica;
import com.github.paolorotolo.appintro.ISlidePolicy;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import java.util.List;

public class PermissionsFragment extends Fragment implements ISlidePolicy {

    private View background;
    private AppCompatButton button;
    private ScrollView scrollView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.premission_fragment_slide, container, false);
        background = rootView.findViewById(R.id.slide_background);
        button = rootView.findViewById(R.id.grant_button);
        button.setOnClickListener(v -> {
            if (isPolicyRespected()) {
                // Outside TutorialActivity the continue tap does nothing.
                if (getTutorialActivity() != null)
                    getTutorialActivity().performNext();
            }
            else requestPermissions();
        });
        // The label reflects the permission state at view creation; a grant made through the
        // request is shown by onPermissionGranted.
        button.setText(isPolicyRespected() ? R.string.action_continue : R.string.grant_permissions);
        scrollView = rootView.findViewById(R.id.slide_scroll);
        return rootView;
    }

    @Override
    public boolean isPolicyRespected() {
        // Queried each time rather than cached, so a grant made in system settings counts on the
        // next check.
        return checkPermissions();
    }

    private boolean checkPermissions() {
        return ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onUserIllegallyRequestedNextPage() {
        // Scrolls the button into view and shakes it to point the user at the grant action.
        scrollView.post(() -> scrollView.fullScroll(ScrollView.FOCUS_DOWN));
        Animation shake = AnimationUtils.loadAnimation(getContext(), R.anim.shake);
        button.startAnimation(shake);
    }

    private void requestPermissions() {
        // onSameThread makes Dexter deliver these callbacks on the calling thread, here the main
        // thread from the click handler, so the listener can touch the button directly.
        Dexter.withActivity(getActivity())
                .withPermission(Manifest.permission.READ_PHONE_STATE)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse permission) {
                        button.setText(R.string.action_continue);
                        MyAppMetrica.Instance.sendIntroSlideEvent(permission.getPermissionName());
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse permission) {
                        // A plain denial does nothing here; the button keeps its grant label and
                        // another tap asks again. Only a permanent denial, where the system no
                        // longer shows the prompt, leads to the dialog whose positive action calls
                        // Utils.openAppPermissionsSettings.
                        if (permission.isPermanentlyDenied()) {
                            DialogManager.Instance.showErrorMessage(
                                    getContext(),
                                    R.string.attention,
                                    R.string.permission_cant_be_requested,
                                    R.drawable.ic_report_problem_gold,
                                    (dialog, which) -> Utils.openAppPermissionsSettings(getContext()),
                                    false
                            );
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        // The request stays paused until the dialog's positive action calls
                        // continuePermissionRequest on the token.
                        DialogManager.Instance.showErrorMessage(
                                getContext(),
                                R.string.attention,
                                R.string.permission_read_phone_state,
                                R.drawable.ic_report_problem_gold,
                                (dialog, which) -> token.continuePermissionRequest(),
                                false
                        );
                    }
                })
                .onSameThread()
                .check();
    }

    private void sendStat(List<PermissionGrantedResponse> permissions) {
        for (PermissionGrantedResponse permission : permissions) {
            MyAppMetrica.Instance.sendIntroSlideEvent(permission.getPermissionName());
        }
    }

    /**
     * Returns null when hosted by any other activity, so callers check before use.
     */
    private TutorialActivity getTutorialActivity() {
        if (getActivity() instanceof TutorialActivity)
            return (TutorialActivity) getActivity();
        else return null;
    }
}
