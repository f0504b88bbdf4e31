/*
 * Final intro slide that blocks moving on until its checkbox is ticked. AppIntro asks
 * isPolicyRespected before leaving the slide, and when it returns false calls
 * onUserIllegallyRequestedNextPage, which scrolls to the bottom, shakes the checkbox and shows a
 * snackbar. The slide also exposes its background view so the intro can blend colours between
 * slides.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.activity.slides.intro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ScrollView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.tallavo.earn_app.reward.recharge.video.R;
import com.github.paolorotolo.appintro.ISlideBackgroundColorHolder;
import com.github.paolorotolo.appintro.ISlidePolicy;
import com.google.android.material.snackbar.Snackbar;

public class DangerSlide extends Fragment implements ISlidePolicy, ISlideBackgroundColorHolder {

    private View background;
    private ScrollView scrollView;
    private CheckBox checkBox;

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       View rootView = inflater.inflate(R.layout.danger_fragment_slide, container, false);
       background = rootView.findViewById(R.id.slide_background);
       // Same colour as getDefaultBackgroundColor, so the slide looks the same before any colour
       // transition runs.
       background.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.blue));
       checkBox = rootView.findViewById(R.id.checkBox);
       scrollView = rootView.findViewById(R.id.slide_scroll);
       return rootView;
   }

    @Override
    public boolean isPolicyRespected() {
        return checkBox.isChecked();
    }

    @Override
    public void onUserIllegallyRequestedNextPage() {
        // Posted so the scroll runs after the pending layout pass, bringing the checkbox into
        // view.
        scrollView.post(() -> scrollView.fullScroll(ScrollView.FOCUS_DOWN));
        Animation shake = AnimationUtils.loadAnimation(getContext(), R.anim.shake);
        checkBox.startAnimation(shake);

        Snackbar.make(background, R.string.danger_slide_error_message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public int getDefaultBackgroundColor() {
        return ContextCompat.getColor(getContext(), R.color.blue);
    }

    @Override
    public void setBackgroundColor(int backgroundColor) {
       // background is set only in onCreateView, so this must not be called before the view
       // exists.
       background.setBackgroundColor(backgroundColor);
    }
}
