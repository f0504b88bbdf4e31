/*
 * Dialog for a date preference that shows a spinner date picker, seeded from the preference's
 * stored dd-MM-yyyy string and bounded between 1 January 1950 and 1 January five years before the
 * current year. onCreate parses the stored date into day, month and year fields, onBindDialogView
 * builds the picker from them, and onDialogClosed reads the picker back, formats a new dd-MM-yyyy
 * string and, if the preference's change listener accepts it, passes it to
 * Utils.sendActionToRestService. The month field holds 1 to 12 throughout and is shifted to and
 * from the 0-based Calendar month only where it meets the picker.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.activity.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.preference.PreferenceDialogFragmentCompat;

import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.helpers.Config;
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.custom.spinnerdatepicker.DatePicker;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.custom.spinnerdatepicker.OnDateChangedListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

public class DatePreferenceDialog extends PreferenceDialogFragmentCompat implements OnDateChangedListener {

    private DatePicker datePicker;

    /**
     * Day, month (1-based) and year, filled from the stored string in onCreate and overwritten
     * from the picker on a positive close.
     */
    private int mLastDay;

    private int mLastMonth;

    private int mLastYear;

    /**
     * ARG_KEY is the base class argument that getPreference uses to look the preference up by key,
     * so the key must name a DatePreference or the cast in getDatePreference fails.
     */
    public static DatePreferenceDialog newInstance(String key) {
        final DatePreferenceDialog fragment = new DatePreferenceDialog();
        final Bundle bundle = new Bundle(1);
        bundle.putString(ARG_KEY, key);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String date = getDatePreference().getDate();

        // With no stored date the fallback is today's day and month five years back, e.g. 10 June
        // 2024 gives "10-06-2019", which is then parsed like a stored value.
        if (date == null || date.isEmpty() ) {
            Calendar calendar = new GregorianCalendar(
                    Calendar.getInstance().get(Calendar.YEAR) - 5,
                    Calendar.getInstance().get(Calendar.MONTH),
                    Calendar.getInstance().get(Calendar.DATE)
            );
            date = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(calendar.getTime());
        }

        mLastYear = getYear(date);
        mLastMonth = getMonth(date);
        mLastDay = getDay(date);
    }

    @Override
    protected View onCreateDialogView(Context context) {
        return super.onCreateDialogView(context);
    }

    @Override
    protected void onBindDialogView(View view) {
        super.onBindDialogView(view);

        final Calendar minDate = new GregorianCalendar(1950, 0, 1);
        final Calendar maxDate = new GregorianCalendar(Calendar.getInstance().get(Calendar.YEAR) - 5, 0, 1);
        // mLastMonth is 1-based, so "07-03-1990" gives GregorianCalendar(1990, 2, 7).
        final Calendar currentDate = new GregorianCalendar(mLastYear, mLastMonth - 1, mLastDay);

        int theme = Config.isDarkOn() ? R.style.NumberPickerStyleLight : R.style.NumberPickerStyle;
        // The dialog view is cast to ViewGroup, so the preference's dialog layout needs a
        // ViewGroup root; in dark mode the picker gets NumberPickerStyleLight, otherwise
        // NumberPickerStyle.
        datePicker = new DatePicker((ViewGroup) view, theme);
        datePicker.setMinDate(minDate.getTimeInMillis());
        datePicker.setMaxDate(maxDate.getTimeInMillis());
        datePicker.init(currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DAY_OF_MONTH), true, this);
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
    }

    @Override
    public void onDialogClosed(boolean positiveResult) {
        if (positiveResult) {
            mLastYear = datePicker.getYear();
            // The picker month is 0-based; adding 1 turns March (2) back into 3, so the example
            // above comes out as "07-03-1990" again.
            mLastMonth = datePicker.getMonth() + 1;
            mLastDay = datePicker.getDayOfMonth();
            String date = String.format(Locale.US, "%02d-%02d-%04d", mLastDay, mLastMonth, mLastYear);

            final DatePreference preference = getDatePreference();
            // Sending happens only when the change listener accepts; the date is stored (Config)
            // once the server confirms it.
            if (preference.callChangeListener(date)) {
                Utils.sendActionToRestService(getContext(),
                        "com.peltelin.easymoneycore.io_package.Const.Service.ACTION_SET_BIRTHDAY", "DATA", date);
            }
        }
    }

    private DatePreference getDatePreference() {
        return (DatePreference) getPreference();
    }

    private int getYear(String dateStr) {
        // These parsers expect exactly dd-MM-yyyy; fewer than three parts throws
        // ArrayIndexOutOfBoundsException and a non-numeric part throws NumberFormatException.
        String[] pieces = dateStr.split("-");
        return Integer.parseInt(pieces[2]);
    }

    private int getMonth(String dateStr) {
        String[] pieces = dateStr.split("-");
        return Integer.parseInt(pieces[1]);
    }

    private int getDay(String dateStr) {
        String[] pieces = dateStr.split("-");
        return Integer.parseInt(pieces[0]);
    }
}
