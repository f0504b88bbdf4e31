/*
 * Hides and reveals a floating button or other view as a RecyclerView scrolls.
 * bindWithRecyclerView adds a scroll listener that sends upward scrolls to onScrolledUp and larger
 * downward scrolls to onScrolledDown. onScrolledDown shows the view by a fade, by the
 * FloatingActionButton's own show, or by sliding it back via showWithTransition. The slide methods
 * share one static count across all views: hideWithTransition moves a view down only when count is
 * 0, and showWithTransition moves it back only when count is positive, so the two must be paired.
 */
package com.tallavo.earn_app.reward.recharge.video.helpers;

import android.util.Log;
import android.view.View;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FabHider {

    /**
     * Extra gap, passed to Utils.dip2px, that is added to the view's height so a hidden view
     * slides beyond its own height.
     */
    private static final int dyShift = 20;
    // Number of pending hide transitions; shared by all bound views
    private static int count = 0;

    public enum AnimationType {
        DEFAULT,
        TRANSITION
    }

    public static void bindWithRecyclerView(RecyclerView recycler_view, final View fab, final AnimationType animationType) {
        recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolls with dy between 0 and the value dip2px returns for 5 do nothing, so
                // small downward movements are ignored.
                if (dy < 0)
                    onScrolledUp(fab, animationType);
                else if (dy > Utils.dip2px(fab.getContext(), 5))
                    onScrolledDown(fab, animationType);
            }
        });
    }

    public static void onScrolledUp(View fab, AnimationType animationType) {
    }

    public static void onScrolledDown(View fab, AnimationType animationType) {
        if (animationType.equals(AnimationType.DEFAULT)) {
            // A FloatingActionButton uses its own show animation; any other view is faded to full
            // opacity over 300 ms, and the ViewPropertyAnimator starts itself on the next frame
            // without a start() call.
            if (fab instanceof FloatingActionButton) {
                ((FloatingActionButton) fab).show();
            } else fab.animate()
                    .alpha(1.f)
                    .setDuration(300)
                    .setInterpolator(new LinearOutSlowInInterpolator());
        } else if (animationType.equals(AnimationType.TRANSITION)) {
            showWithTransition(fab);
        }
    }

    public static void hideWithTransition(View fab) {
        if (count == 0) {
            count++;
            Log.d("LOG_", "onScrolledDown Top " + fab.getTop());
            Log.d("LOG_", "onScrolledDown Bottom " + fab.getBottom());
            // Example: a view 56 px tall with a shift result of 40 px moves down by 96 px;
            // showWithTransition moves it by -96 px, restoring its position if height and density
            // have not changed.
            int translateY = fab.getHeight() + Utils.dip2px(fab.getContext(), dyShift);
            fab.animate()
                    .translationYBy(translateY)
                    .setDuration(300)
                    .start();
        }
    }

    public static void showWithTransition(View fab) {
        if (count > 0) {
            count--;
            Log.d("LOG_", "onScrolledUp Top " + fab.getTop());
            Log.d("LOG_", "onScrolledUp Bottom " + fab.getBottom());
            int translateY = (fab.getHeight() + Utils.dip2px(fab.getContext(), dyShift)) * (-1);
            fab.animate()
                    .translationYBy(translateY)
                    .setDuration(300)
                    .start();
        }
    }

    public static int getCount() {
        return count;
    }
}
