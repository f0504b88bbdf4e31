/*
 * Animates a view's alpha with its ViewPropertyAnimator. A second method shows the view first and,
 * when the fade ends, sets it to GONE if the target alpha is 0, otherwise VISIBLE.
 */
package com.tallavo.earn_app.reward.recharge.video.helpers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Плавное появление и исчезновение view.
 */
public class AnimUtils {

    public static void fade(View view, float from, float to, int duration, Animator.AnimatorListener listener) {
        // Setting the start alpha first makes the fade begin at from, even if an earlier animation
        // left the view at another alpha.
        view.setAlpha(from);
        // The animator belongs to the view, so this listener stays on it for later animate() calls
        // until another setListener replaces it.
        view.animate().alpha(to).setDuration(duration).setListener(listener).start();
    }

    /**
     * После затухания до 0 view скрывается (GONE), иначе остаётся видимой.
     */
    public static void fadeThenGoneOrVisible(View view, float from, float to, int duration) {
        view.setVisibility(View.VISIBLE);
        fade(view, from, to, duration, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The check is an exact comparison with 0f. A fade from 1 to 0 ends GONE, and a
                // fade from 0 to 1 or from 1 to 0.5 ends VISIBLE.
                view.setVisibility(to == 0f ? View.GONE : View.VISIBLE);
            }
        });
    }
}
