/*
 * Draws a badge progress bar as a solid rectangle in the badge colour, grey by default. While
 * percentage is below 1, 45-degree stripes about 4 dp wide are drawn over the fill. The percentage
 * value only switches the stripes on and off; the fill always covers the whole view. Both setters
 * call invalidate so the change is drawn on the next pass.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.tallavo.earn_app.reward.recharge.video.R;

/**
 * Progress bar of a badge: filled with the badge colour; while the badge is not reached yet
 * (percentage below 1) diagonal stripes run over the fill.
 */
public class StripedView extends View {

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint stripePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * A default of 1 means no stripes until setPercentage is given a lower value.
     */
    private float percentage = 1f;

    public StripedView(Context context) {
        this(context, null);
    }

    public StripedView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        fillPaint.setColor(ContextCompat.getColor(context, R.color.badge_grey));
        stripePaint.setColor(ContextCompat.getColor(context, R.color.striped_view_stripe));
        stripePaint.setStrokeWidth(getResources().getDisplayMetrics().density * 4);
    }

    public void setPercentage(float percentage) {
        this.percentage = percentage;
        invalidate();
    }

    public float getPercentage() {
        return percentage;
    }

    public void updateViewColor(@ColorRes int colorRes) {
        fillPaint.setColor(ContextCompat.getColor(getContext(), colorRes));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        canvas.drawRect(0, 0, w, h, fillPaint);
        if (percentage < 1f) {
            // The step is three stroke widths, so each stripe is followed by a gap two strokes
            // wide; at density 2 that gives an 8 px stroke and a 24 px step.
            float step = stripePaint.getStrokeWidth() * 3;
            // Starting at -h lets lines whose bottom end lies left of the view still cross its
            // left corner. Each line rises from (x, h) to (x + h, 0), which is a 45-degree
            // diagonal.
            for (float x = -h; x < w; x += step) {
                canvas.drawLine(x, h, x + h, 0, stripePaint);
            }
        }
    }
}
