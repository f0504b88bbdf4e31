/*
 * An image view that clips its drawing to an oval when cornerRadius is zero or less, and to a
 * rounded rectangle otherwise. It then strokes an optional border fully inside the bounds. Each
 * float setter stores the value and invalidates the view, and the int overloads first read a
 * dimension resource.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.custom_views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.DimenRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.tallavo.earn_app.reward.recharge.video.R;

/**
 * Image clipped to a circle (no corner radius) or to a rounded rectangle, with an optional border.
 * Widths and radii are pixels as float, or dimension resources as int.
 */
public class RoundedImageView extends AppCompatImageView {

    /**
     * Stroke style, with the color taken from a resource. The stroke width is set on every draw
     * from borderWidth.
     */
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clipPath = new Path();
    /**
     * Reused on every draw. It is reset to the full bounds at the start of onDraw because the
     * border step insets it.
     */
    private final RectF rect = new RectF();
    private float borderWidth;
    private float cornerRadius;

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(ContextCompat.getColor(context, R.color.rounded_image_border));
    }

    public void setBorderWidth(float width) {
        borderWidth = width;
        invalidate();
    }

    /**
     * An int argument is always read as a resource id, so a plain pixel width must be passed as a
     * float.
     */
    public void setBorderWidth(@DimenRes int resId) {
        setBorderWidth(getResources().getDimension(resId));
    }

    public float getBorderWidth() {
        return borderWidth;
    }

    public void setCornerRadius(float radius) {
        cornerRadius = radius;
        invalidate();
    }

    public void setCornerRadius(@DimenRes int resId) {
        setCornerRadius(getResources().getDimension(resId));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The bounds cover the whole view and ignore padding.
        rect.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        // With a radius of zero or less the image becomes an oval, which is a circle only on a
        // square view. A 100×60 view gives an ellipse.
        if (cornerRadius > 0) {
            clipPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        } else {
            clipPath.addOval(rect, Path.Direction.CW);
        }
        // save and restore keep the clip limited to the image, so the border drawn afterwards is
        // not clipped.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
        if (borderWidth > 0) {
            borderPaint.setStrokeWidth(borderWidth);
            float half = borderWidth / 2;
            // A stroke is centered on its path, so insetting by half the width keeps all of it
            // inside the view. A width of 4 on a 100×100 view gives a rect from 2 to 98, and the
            // stroke spans 0 to 100.
            rect.inset(half, half);
            if (cornerRadius > 0) {
                canvas.drawRoundRect(rect, cornerRadius, cornerRadius, borderPaint);
            } else {
                canvas.drawOval(rect, borderPaint);
            }
        }
    }
}
