/*
 * Shows a day, month and year as three NumberPickers that share the width equally and keeps the
 * chosen date within [minDate, maxDate]. Every change, whether from a spinner or from init or a
 * bound setter, goes through setDate and clampDate and then updateSpinners. updateSpinners narrows
 * each spinner's range to what the bounds allow and then sets the values. Only spinner changes
 * notify the listener. The constructor adds the picker to the given root, so the caller must not
 * add it again.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.custom.spinnerdatepicker;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date picker of three spinners (day, month, year) kept within [minDate, maxDate]. It adds itself
 * to the given root; the spinners take the given NumberPicker style.
 */
public class DatePicker extends FrameLayout {

    private final NumberPicker daySpinner;
    private final NumberPicker monthSpinner;
    private final NumberPicker yearSpinner;
    private final String[] monthNames;

    private final Calendar currentDate = Calendar.getInstance();
    private final Calendar minDate = Calendar.getInstance();
    private final Calendar maxDate = Calendar.getInstance();
    private OnDateChangedListener onDateChangedListener;

    public DatePicker(ViewGroup root, int numberPickerStyle) {
        // Wrapping the context applies the given style to every NumberPicker created from
        // getContext().
        super(new ContextThemeWrapper(root.getContext(), numberPickerStyle));
        Context context = getContext();
        monthNames = DateFormatSymbols.getInstance(Locale.getDefault()).getShortMonths();
        // set(y, m, d) changes only the date fields, so both default bounds keep the current time
        // of day from getInstance().
        minDate.set(1900, Calendar.JANUARY, 1);
        maxDate.set(2100, Calendar.DECEMBER, 31);

        LinearLayout spinners = new LinearLayout(context);
        spinners.setOrientation(LinearLayout.HORIZONTAL);
        spinners.setGravity(Gravity.CENTER);
        daySpinner = addSpinner(context, spinners);
        monthSpinner = addSpinner(context, spinners);
        yearSpinner = addSpinner(context, spinners);
        addView(spinners, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        root.addView(this);
    }

    private NumberPicker addSpinner(Context context, LinearLayout parent) {
        NumberPicker spinner = new NumberPicker(context);
        // This stops the picker's inner text field from taking focus, so values are changed only
        // by scrolling.
        spinner.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        spinner.setOnValueChangedListener((picker, oldVal, newVal) -> onSpinnerChanged(picker, oldVal, newVal));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        parent.addView(spinner, lp);
        return spinner;
    }

    /**
     * Call this before showing the picker; until then the spinners have no ranges set, and this
     * call does not notify the listener.
     */
    public void init(int year, int monthOfYear, int dayOfMonth, boolean isDayShown, OnDateChangedListener listener) {
        onDateChangedListener = listener;
        daySpinner.setVisibility(isDayShown ? VISIBLE : GONE);
        setDate(year, monthOfYear, dayOfMonth);
        updateSpinners();
    }

    /**
     * The bound is given in epoch millis. The current date is clamped into it before the ranges
     * are rebuilt.
     */
    public void setMinDate(long minDate) {
        this.minDate.setTimeInMillis(minDate);
        clampDate();
        updateSpinners();
    }

    public void setMaxDate(long maxDate) {
        this.maxDate.setTimeInMillis(maxDate);
        clampDate();
        updateSpinners();
    }

    public int getYear() {
        return currentDate.get(Calendar.YEAR);
    }

    /**
     * 0-based, as in Calendar.
     */
    public int getMonth() {
        return currentDate.get(Calendar.MONTH);
    }

    public int getDayOfMonth() {
        return currentDate.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Month spinner values are 0-based month indexes, the same as in Calendar, so newVal can be
     * passed to setDate unchanged.
     */
    private void onSpinnerChanged(NumberPicker picker, int oldVal, int newVal) {
        int year = getYear();
        int month = getMonth();
        int day = getDayOfMonth();
        if (picker == daySpinner) {
            day = newVal;
        } else if (picker == monthSpinner) {
            month = newVal;
        } else {
            year = newVal;
        }
        setDate(year, month, day);
        updateSpinners();
        // The listener receives the date after clamping, which can differ from what was scrolled,
        // for example 31 turning into 30.
        if (onDateChangedListener != null)
            onDateChangedListener.onDateChanged(this, getYear(), getMonth(), getDayOfMonth());
    }

    /**
     * A day beyond the month's end becomes its last day (31 Feb → 28/29 Feb).
     */
    private void setDate(int year, int month, int day) {
        // clear() resets the time of day to midnight. Setting day 1 before reading
        // getActualMaximum makes the maximum come from the target month.
        currentDate.clear();
        currentDate.set(year, month, 1);
        currentDate.set(Calendar.DAY_OF_MONTH, Math.min(day, currentDate.getActualMaximum(Calendar.DAY_OF_MONTH)));
        clampDate();
    }

    private void clampDate() {
        // The bound's millis are copied, so a clamped date also takes the bound's time of day.
        if (currentDate.before(minDate)) currentDate.setTimeInMillis(minDate.getTimeInMillis());
        else if (currentDate.after(maxDate)) currentDate.setTimeInMillis(maxDate.getTimeInMillis());
    }

    /**
     * Each spinner offers only the values inside [minDate, maxDate] for the chosen year/month.
     */
    private void updateSpinners() {
        int year = getYear();
        int month = getMonth();
        // Example: with minDate 15 Mar 1990 and current date Mar 1990, months run from Mar to Dec
        // and days from 15 to 31. Only the day range of the boundary month is limited.
        boolean minYear = year == minDate.get(Calendar.YEAR);
        boolean maxYear = year == maxDate.get(Calendar.YEAR);
        int monthMin = minYear ? minDate.get(Calendar.MONTH) : 0;
        int monthMax = maxYear ? maxDate.get(Calendar.MONTH) : 11;
        int dayMin = minYear && month == minDate.get(Calendar.MONTH) ? minDate.get(Calendar.DAY_OF_MONTH) : 1;
        int dayMax = maxYear && month == maxDate.get(Calendar.MONTH)
                ? maxDate.get(Calendar.DAY_OF_MONTH) : currentDate.getActualMaximum(Calendar.DAY_OF_MONTH);

        setRange(yearSpinner, minDate.get(Calendar.YEAR), maxDate.get(Calendar.YEAR), null);
        String[] names = new String[monthMax - monthMin + 1];
        // The month labels are a slice of the short month names that starts at monthMin, so label
        // i belongs to month monthMin + i.
        System.arraycopy(monthNames, monthMin, names, 0, names.length);
        setRange(monthSpinner, monthMin, monthMax, names);
        setRange(daySpinner, dayMin, dayMax, null);

        // The values are set after the ranges because NumberPicker clamps any value outside its
        // current range.
        yearSpinner.setValue(year);
        monthSpinner.setValue(month);
        daySpinner.setValue(getDayOfMonth());
    }

    private static void setRange(NumberPicker spinner, int min, int max, String[] names) {
        // Подписи сбрасываются до смены границ, иначе NumberPicker падает на несовпадении длины.
        spinner.setDisplayedValues(null);
        spinner.setMinValue(min);
        spinner.setMaxValue(max);
        // Wrapping is turned off after min and max are set, so the wheel stops at the ends instead
        // of jumping from the last value back to the first.
        spinner.setWrapSelectorWheel(false);
        spinner.setDisplayedValues(names);
    }
}
