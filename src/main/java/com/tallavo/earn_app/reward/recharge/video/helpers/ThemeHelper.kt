/*
 * Picks the app theme from the in-app dark setting in Config, and separately reports whether the
 * system configuration is in night mode; the two answers can disagree.
 */
package com.tallavo.earn_app.reward.recharge.video.helpers

import android.app.Activity
import android.content.res.Configuration.UI_MODE_NIGHT_MASK
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import androidx.appcompat.app.AppCompatActivity
import com.tallavo.earn_app.reward.recharge.video.R

class ThemeHelper {

    fun applyTheme(activity: AppCompatActivity) {
        val theme = when {
            Config.isDarkOn() -> R.style.AppThemeDark
            else -> R.style.AppTheme_NoActionBar
        }
        // setTheme only affects views inflated afterwards, so this must run before the activity
        // sets its content view.
        activity.setTheme(theme)
    }


    fun isDarkTheme(activity: Activity): Boolean {
        // Masks out the night bits, for example uiMode 0x21 AND 0x30 gives 0x20, which is
        // UI_MODE_NIGHT_YES.
        return activity.resources.configuration.uiMode and UI_MODE_NIGHT_MASK == UI_MODE_NIGHT_YES
    }

    private fun isAtLeastP() = SDK_INT >= Build.VERSION_CODES.P

    private fun isAtLeastL() = SDK_INT >= Build.VERSION_CODES.LOLLIPOP

}
