/*
 * Base for intro-slide screens built on AppIntro2 that passes its base context through
 * LocaleHelper and, on creation, lets content draw behind a transparent status bar. setWindowFlag
 * edits the window's layout flags and is what onCreate uses for the steps that depend on API
 * level, while getColorFrom resolves a color resource against this activity.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.activity.slides

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.tallavo.earn_app.reward.recharge.video.helpers.LocaleHelper
import com.github.paolorotolo.appintro.AppIntro2

abstract class SlidesActivity : AppIntro2() {

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }

    /**
     * Sets or clears only the given bits and leaves the others alone: with flags 0b0101 and bits
     * 0b0100, on keeps 0b0101 and off gives 0b0001; the attributes are then written back so the
     * window applies the change.
     */
    fun setWindowFlag(activity: Activity, bits: Int, on: Boolean) {
        val winParams = activity.window.attributes
        if (on) {
            winParams.flags = winParams.flags or bits
        } else {
            winParams.flags = winParams.flags and bits.inv()
        }
        activity.window.attributes = winParams
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // API 19 and 20 have no status bar color setting, so the translucent flag is how content
        // is shown under the bar there.
        if (Build.VERSION.SDK_INT in 19..20) {
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
        }
        if (Build.VERSION.SDK_INT >= 19) {
            // From API 19 on, these flags let the layout extend under the status bar while keeping
            // the insets stable.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        //make fully Android Transparent Status bar
        if (Build.VERSION.SDK_INT >= 21) {
            // The translucent flag is cleared because statusBarColor has no effect while it is
            // set; the transparent color then makes the bar fully see-through.
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            window.statusBarColor = Color.TRANSPARENT
        }
    }

    fun getColorFrom(colorRes: Int): Int {
        return ContextCompat.getColor(this, colorRes)
    }

}
