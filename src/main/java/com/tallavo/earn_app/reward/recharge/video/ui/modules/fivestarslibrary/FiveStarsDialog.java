/*
 * Shows a star-rating dialog either when usage thresholds are met or whenever asked. A launch
 * count and the first-launch time are kept in their own SharedPreferences file, together with a
 * disabled flag. The conditional path updates these on every call and shows the dialog from the
 * fifth call onward, once three days have passed since the first. It keeps showing on later calls
 * until a rating is submitted or "never" is chosen. A rating of 4 or 5 opens the app's Google Play
 * page, and a lower one opens the help screen through a FragmentReplacer.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fivestarslibrary;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;

import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.helpers.DialogManager;
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils;
import com.tallavo.earn_app.reward.recharge.video.helpers.interfaces.FragmentReplacer;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.CategoryHelpFragment;

/**
 * Просьба оценить приложение звёздами. 4-5 звёзд — страница приложения в Google Play,
 * меньше — экран поддержки. С условиями показывается не раньше LAUNCHES_UNTIL_PROMPT вызовов
 * и DAYS_UNTIL_PROMPT дней с первого, и больше не показывается после оценки или "Не спрашивать".
 */
public class FiveStarsDialog {
    static final String PREFS = "five_stars_dialog";
    static final String KEY_FIRST_LAUNCH = "first_launch";
    static final String KEY_LAUNCHES = "launches";
    static final String KEY_DISABLED = "disabled";
    static final int LAUNCHES_UNTIL_PROMPT = 5;
    static final long DAYS_UNTIL_PROMPT = 3;
    static final int GOOD_RATING = 4;

    private FiveStarsDialog() {
    }

    public static void showAppRaterWithConditions(Context context, long nowMillis) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // Once disabled, calls no longer update the counters.
        if (prefs.getBoolean(KEY_DISABLED, false)) return;
        long firstLaunch = prefs.getLong(KEY_FIRST_LAUNCH, 0);
        // A stored 0 marks a first call; the current time is saved from then on as the start of
        // the waiting period.
        if (firstLaunch == 0) {
            firstLaunch = nowMillis;
        }
        int launches = prefs.getInt(KEY_LAUNCHES, 0) + 1;
        prefs.edit().putLong(KEY_FIRST_LAUNCH, firstLaunch).putInt(KEY_LAUNCHES, launches).apply();
        // Three days is 3 × 86,400,000 = 259,200,000 ms. Both conditions must hold, so the fifth
        // call on the first day shows nothing.
        if (launches >= LAUNCHES_UNTIL_PROMPT && nowMillis - firstLaunch >= DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000L) {
            // The help screen can only be opened when the context itself implements
            // FragmentReplacer; otherwise a low rating just closes the prompt.
            show(context, context instanceof FragmentReplacer ? (FragmentReplacer) context : null, true);
        }
    }

    public static void showAppRaterAnyWay(Context context, FragmentReplacer replacer) {
        // This path ignores the disabled flag and the counters, and its negative button is a plain
        // cancel.
        show(context, replacer, false);
    }

    private static void show(Context context, FragmentReplacer replacer, boolean withNever) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        View view = LayoutInflater.from(context).inflate(R.layout.five_stars_dialog, null);
        RatingBar ratingBar = view.findViewById(R.id.five_stars_rating);
        DialogManager.Instance.getCustomDialogBuilder(context, R.string.rate_app_title, view)
                .positiveText(R.string.rate_app_rate)
                .negativeText(withNever ? R.string.rate_app_never : R.string.action_cancel)
                .onPositive((dialog, which) -> {
                    // Half stars are rounded, so 3.5 stars becomes 4 and counts as a good rating.
                    int stars = Math.round(ratingBar.getRating());
                    // With no stars chosen the flag is not set, so the conditional prompt will
                    // appear again.
                    if (stars == 0) return;
                    // Any nonzero rating stops the conditional prompt, including a rating
                    // submitted from showAppRaterAnyWay.
                    prefs.edit().putBoolean(KEY_DISABLED, true).apply();
                    if (stars >= GOOD_RATING) {
                        Utils.openAppPageOnGooglePlay(context.getPackageName());
                    } else if (replacer != null) {
                        replacer.onReplace(CategoryHelpFragment.getInstance());
                    }
                })
                .onNegative((dialog, which) -> {
                    // Only the "never" button disables the prompt; a plain cancel leaves it
                    // active.
                    if (withNever) prefs.edit().putBoolean(KEY_DISABLED, true).apply();
                })
                .build()
                .show();
    }
}
