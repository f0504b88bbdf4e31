/*
 * Standalone birth-date dialog: the constructor builds a spinner date picker starting at today's
 * date, limited to 1 January 1950 through 1 January five years before this year, and prepares a
 * themed MaterialDialog builder around it. Callers attach the OK and cancel callbacks, then call
 * show(), which builds and displays the dialog; the OK callback receives the chosen date as a
 * dd-MM-yyyy string.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.activity.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.MaterialDialog;
import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.helpers.DialogManager;
import com.tallavo.earn_app.reward.recharge.video.helpers.interfaces.Callback;
import com.tallavo.earn_app.reward.recharge.video.helpers.interfaces.SimpleCallback;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.custom.spinnerdatepicker.DatePicker;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.custom.spinnerdatepicker.OnDateChangedListener;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

public class SelectDateDialog implements OnDateChangedListener {

    private DatePicker datePicker;
    /**
     * Kept as a builder rather than a built dialog so the listener setters can still add handlers;
     * both setters must run before show(), since build() takes the handlers present at that
     * moment.
     */
    private MaterialDialog.Builder builder;

    public SelectDateDialog(Context context) {
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View rootView = inflater.inflate(R.layout.date_picker_dialog_container, null);
        final Calendar minDate = new GregorianCalendar(1950, 0, 1);
        final Calendar maxDate = new GregorianCalendar(Calendar.getInstance().get(Calendar.YEAR) - 5, 0, 1);
        final Calendar currentDate = Calendar.getInstance(Locale.getDefault());

        datePicker = new DatePicker((ViewGroup) rootView, R.style.NumberPickerStyle);
        datePicker.setMinDate(minDate.getTimeInMillis());
        datePicker.setMaxDate(maxDate.getTimeInMillis());
        // init takes a 0-based month, which Calendar.MONTH already is.
        datePicker.init(currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DAY_OF_MONTH), true, this);

        // Not cancelable, so the dialog can be left only through the OK or set-up-later button.
        builder = DialogManager.Instance.themedBuilder(context)
                .title(R.string.select_birth_date)
                .customView(datePicker, false)
                .positiveText(R.string.ok_btn)
                .negativeText(R.string.setup_later)
                .cancelable(false);
    }

    public void setOkListener(Callback<String> callback) {
        builder.onPositive((dialog, which) -> {
            int mLastYear = datePicker.getYear();
            // getMonth is 0-based; adding 1 gives the calendar month, so 15 August 1995 becomes
            // "15-08-1995".
            int mLastMonth = datePicker.getMonth() + 1;
            int mLastDay = datePicker.getDayOfMonth();
            String date = String.format(Locale.getDefault(), "%02d-%02d-%04d", mLastDay, mLastMonth, mLastYear);

            callback.call(date);
        });
    }

    public void setOnCancelListener(SimpleCallback callback) {
        // The cancel callback runs before the dialog is dismissed.
        builder.onNegative((dialog, which) -> {
            callback.call();
            dialog.dismiss();
        });
    }

    /**
     * Each call builds a new dialog from the same builder and picker.
     */
    public void show() {
        builder.build().show();
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
    }
}
