package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.badges

import android.view.View
import android.view.ViewGroup
import androidx.databinding.BaseObservable
import androidx.databinding.BindingAdapter
import com.tallavo.earn_app.reward.recharge.video.R
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.Badge
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils
import com.tallavo.earn_app.reward.recharge.video.ui.modules.custom.StripedView

/**
 * Binds one Badge to a list row. Progress-bar sizing lives in the companion binding adapter and
 * the row text and icons come from the members here.
 */
class BadgeVM(val badge: Badge) : BaseObservable() {
    companion object {
        @JvmStatic
        @BindingAdapter("str_backgroundColor")
        fun setBackGroundColor(view: StripedView, badge: Badge) {
            // The full-progress width, read at each bind from the wrapper, which spans the full bar
            // whatever width an earlier bind gave this view, so a turned screen's bars scale against
            // its own width.
            val defaultWidth = (view.parent as View).width
            // A badge with a target and no progress gets an empty bar of zero width.
            if (badge.target > 0 && badge.value == 0) {
                view.setPercentage(0f)
                view.layoutParams!!.width = 0
            } else if (badge.target > 0 && badge.value > 0 && badge.value < badge.target) {
                // Example: value 3, target 12 gives 0.25; with defaultWidth 400 that makes
                // newWidth 100.
                val percentage = (badge.value / badge.target.toFloat())
                val newWidth = percentage * defaultWidth
                // Short bars are raised to minWidthDp so a small amount of progress stays visible,
                // while the stripe percentage stays exact.
                if (Utils.px2dip(view.context, newWidth) < minWidthDp) {
                    view.setPercentage(percentage)
                    view.layoutParams!!.width = (minWidthDp * view.resources.displayMetrics.density).toInt()
                } else {
                    view.setPercentage(percentage)
                    view.layoutParams!!.width = newWidth.toInt()
                }
                Utils.p("new width " + view.context.getString(badge.titleRes) + " newWidth = " + newWidth + " percent=" + percentage)
            } else {
                // This covers no target (target <= 0) and value >= target. Both draw a full bar.
                view.setPercentage(1f)
                view.layoutParams!!.width = ViewGroup.LayoutParams.MATCH_PARENT
            }
            // With a colorRes of 0 the view keeps its current color.
            if (badge.colorRes > 0)
                view.updateViewColor(badge.colorRes)
        }
        val minWidthDp = 16
    }

    fun badgeTitle(): String {
        var badgeTitle = Utils.getString(badge.titleRes)
        // Only badges with a target get the "value of target" suffix. The rest show the bare
        // title.
        if (badge.target > 0) {
            badgeTitle += " - " + Utils.format(R.string.n_from_m, badge.value, badge.target)
        }
        return badgeTitle
    }

    /**
     * A negative type marks a header row.
     */
    fun showHeader(): Boolean = badge.type < 0

    val badgeStateIcon: Int
        get() = if (badge.isAchieved) R.drawable.ic_achived_green else R.drawable.ic_cross_red


    val badgeRoundIcon: Int
        get() = if (badge.isAchieved) R.drawable.circle_stroke_green else R.drawable.circle_stroke_red

}
