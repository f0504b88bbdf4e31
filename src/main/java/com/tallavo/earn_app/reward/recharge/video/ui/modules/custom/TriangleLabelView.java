/*
 * Draws a filled right triangle over the upper-right half of the view, with its corners at
 * top-left, top-right and bottom-right. Centred, bold text is drawn on it, rotated 45 degrees. The
 * text size is 12 sp, scaled by the user's font scale through scaledDensity. The same text is used
 * as the content description for accessibility.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.tallavo.earn_app.reward.recharge.video.R;

/**
 * Corner label: a triangle in the top right corner with a short text on it (a discount, a
 * currency).
 */
public class TriangleLabelView extends View {

    private final Paint trianglePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The path is reused for every frame and reset at the start of each onDraw, so no new
     * allocation happens while drawing.
     */
    private final Path path = new Path();
    private String primaryText = "";

    public TriangleLabelView(Context context) {
        this(context, null);
    }

    public TriangleLabelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        trianglePaint.setColor(ContextCompat.getColor(context, R.color.triangle_label_bg));
        textPaint.setColor(ContextCompat.getColor(context, R.color.triangle_label_text));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setPrimaryText(String text) {
        // Null becomes an empty string, so onDraw and the content description never receive null.
        primaryText = text == null ? "" : text;
        setContentDescription(primaryText);
        invalidate();
    }

    public String getPrimaryText() {
        return primaryText;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(w, 0);
        path.lineTo(w, h);
        path.close();
        canvas.drawPath(path, trianglePaint);
        // Текст по диагонали треугольника, ближе к углу.
        canvas.save();
        // The pivot matches the text anchor, so the text turns around its own centre. In a square
        // view the point (0.6w, 0.4h) lies above the diagonal and therefore inside the triangle.
        canvas.rotate(45, w * 0.6f, h * 0.4f);
        canvas.drawText(primaryText, w * 0.6f, h * 0.4f, textPaint);
        canvas.restore();
    }
}
