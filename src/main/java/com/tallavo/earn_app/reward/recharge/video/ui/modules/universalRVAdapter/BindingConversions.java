/*
 * Static data binding hooks that let layout XML set things the views have no matching attribute
 * setter for, such as click runnables, HTML text, relative times, margins, dp sizes, padding and
 * sp text size. Two conversions turn a color int into a drawable and a boolean into VISIBLE or
 * GONE wherever binding expects those types. The class holds no state and cannot be instantiated.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.BindingAdapter;
import androidx.databinding.BindingConversion;

import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils;

import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;

public final class BindingConversions {

    /**
     * Throwing in the private constructor blocks instantiation, even through reflection.
     */
    private BindingConversions() throws AssertionError {
        throw new AssertionError();
    }

    @BindingConversion
    public static ColorDrawable convertColorToDrawable(@ColorInt int color) {
        // A color of 0 yields null rather than a transparent drawable.
        return color != 0 ? new ColorDrawable(color) : null;
    }

    /**
     * Sets the view's click listener to a lambda that runs the bound Runnable on each click,
     * replacing any earlier click listener.
     */
    @BindingAdapter(value = {"listener"}, requireAll = false)
    public static void bindOnClick(View view, Runnable listener) {
        view.setOnClickListener(v -> listener.run());
    }

    @BindingAdapter(value = {"htmlText"}, requireAll = false)
    public static void setHtmlText(@NonNull final HtmlTextView textView, @Nullable final String htmlText) {
        if (htmlText != null) {
            String updatedHtml = htmlText;
            if (htmlText.contains("app://"))
                updatedHtml = htmlText.replace("app://", Utils.getString(R.string.app_scheme) + "://");
            textView.setHtml(updatedHtml, new HtmlHttpImageGetter(textView));
        } else {
            textView.setText("");
        }
    }

    @BindingAdapter(value = {"imageViewResource"}, requireAll = false)
    public static void setImageViewResource(ImageView imageView, @DrawableRes int resource) {
        imageView.setImageResource(resource);
    }

    @BindingAdapter(value = {"backgroundResource"}, requireAll = false)
    public static void setBackGroundResource(View view, @DrawableRes int resource) {
        view.setBackgroundResource(resource);
    }

    @BindingAdapter(value = {"backgroundDrawable"}, requireAll = false)
    public static void setBackGroundDrawable(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    /**
     * The bound value is a color resource id and is resolved here to a color int, so passing an
     * already resolved color would be read as an id.
     */
    @BindingAdapter({"textColor"})
    public static void setTextColor(AppCompatTextView textView, @ColorRes int color) {
        textView.setTextColor(Utils.getColor(color));
    }

    @BindingAdapter({"relativeTime"})
    public static void setRelativeTime(AppCompatTextView view, long s) {
        long time = s * 1000;
        view.setText(DateUtils.getRelativeTimeSpanString(time, Utils.getRightTime(), DateUtils.MINUTE_IN_MILLIS));
    }

    /**
     * Replaces only the top margin and keeps the other three. The float is taken as pixels and
     * truncated, so 12.9 becomes 12. Views without layout params are skipped, and any other params
     * must be MarginLayoutParams for the cast.
     */
    @BindingAdapter(value = {"marginTop"})
    public static void setLayoutMarginTop(View view, float layoutMarginTop) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (layoutParams == null) return;
        layoutParams.setMargins(layoutParams.leftMargin, (int) layoutMarginTop, layoutParams.rightMargin, layoutParams.bottomMargin);
        view.setLayoutParams(layoutParams);
    }

    @BindingAdapter(value = {"marginBottom"})
    public static void setLayoutMarginBottom(View view, float layoutMarginBottom) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (layoutParams == null) return;
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, (int) layoutMarginBottom);
        view.setLayoutParams(layoutParams);
    }

    /**
     * Writes the left margin through setMargins, so the value lands on the left in either layout
     * direction.
     */
    @BindingAdapter(value = {"marginStart"})
    public static void setLayoutMarginStart(View view, float layoutMarginLeft) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (layoutParams == null) return;
        layoutParams.setMargins((int) layoutMarginLeft, layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin);
        view.setLayoutParams(layoutParams);
    }

    @BindingAdapter(value = {"marginEnd"})
    public static void setLayoutMarginEnd(View view, float layoutMarginRight) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (layoutParams == null) return;
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, (int) layoutMarginRight, layoutParams.bottomMargin);
        view.setLayoutParams(layoutParams);
    }

    /**
     * Unlike the margin adapters above, this one rounds, so 12.6 becomes 13. It also assumes the
     * view already has layout params.
     */
    @BindingAdapter(value = {"marginLeft"})
    public static void setLeftMargin(View view, float layoutMarginLeft) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.setMargins(Math.round(layoutMarginLeft), layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin);
        view.setLayoutParams(layoutParams);
    }

    @BindingAdapter(value = {"marginRight"})
    public static void setRightMargin(View view, float layoutMarginRight) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, Math.round(layoutMarginRight), layoutParams.bottomMargin);
        view.setLayoutParams(layoutParams);
    }

    /**
     * Width is given in dp and converted to pixels with Utils.dip2px; the view must already have
     * layout params.
     */
    @BindingAdapter(value = {"layoutWidth"})
    public static void setLayoutWidth(View view, float width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = Utils.dip2px(view.getContext(), width);
        view.setLayoutParams(params);
    }

    @BindingAdapter(value = {"layoutHeight"})
    public static void setLayoutHeight(View view, float height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = Utils.dip2px(view.getContext(), height);
        view.setLayoutParams(params);
    }

    /**
     * The start adapter takes an int and sets the left padding, while the end adapter takes a
     * float and truncates it. Both keep the other three sides.
     */
    @BindingAdapter(value = {"layoutPaddingStart"})
    public static void setLayoutPaddingStart(View view, int padding) {
        view.setPadding(padding, view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
    }

    @BindingAdapter(value = {"layoutPaddingEnd"})
    public static void setLayoutPaddingEnd(View view, float padding) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), (int) padding, view.getPaddingBottom());
    }

    /**
     * Two overloads share one attribute, and binding picks the one matching the view's declared
     * type. Both read the value as sp.
     */
    @BindingAdapter(value = {"textSize"})
    public static void bindTextSize(@NonNull final TextView textView, final int textSize) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    @BindingAdapter(value = {"textSize"})
    public static void bindTextSize(@NonNull final AppCompatTextView textView, final int textSize) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    /**
     * convert a boolean to visible/gone for view visibility
     *
     * @param b the incoming boolean
     * @return visible or gone
     */
    @BindingConversion
    public static int convertBooleanToVisibility(final boolean b) {
        return b ? View.VISIBLE : View.GONE;
    }

}
