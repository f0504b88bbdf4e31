package com.tallavo.earn_app.reward.recharge.video.ui.modules.custom.spinnerdatepicker;

/**
 * Called when the user changes the date of the DatePicker. monthOfYear is 0-based.
 */
public interface OnDateChangedListener {
    void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth);
}
