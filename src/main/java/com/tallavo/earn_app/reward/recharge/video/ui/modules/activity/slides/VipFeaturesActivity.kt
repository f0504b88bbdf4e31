/*
 * Shows a paged tour of VIP features: eight slides in a ViewPager, with next, skip and done
 * buttons whose visibility follows the selected page. Callers start it through present, whose
 * boolean travels as the "CONFIG" extra and decides whether skip may appear. onCreate builds the
 * adapter, registers the activity as the page listener and wires the buttons, and onPageSelected
 * then keeps currentPosition and the buttons in step. Done ends the screen with RESULT_OK.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.activity.slides

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.tallavo.earn_app.reward.recharge.video.R
import com.tallavo.earn_app.reward.recharge.video.ui.modules.activity.BaseContextActivity
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.vipFeatures.SlideFragment
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.vipFeatures.SlidesFragmentAdapter
import kotlinx.android.synthetic.main.features_root_layout.*

class VipFeaturesActivity : BaseContextActivity(), ViewPager.OnPageChangeListener {

    // Index of the selected page, changed only in onPageSelected; the next button advances from
    // it.
    private var currentPosition = 0
    private var fromSlide = 0
    private var defaultFirstItem = 0
    private var canSkip = false
    private lateinit var slidesFragmentAdapter: SlidesFragmentAdapter

    companion object {
        /**
         * The extra key has to match the one read in onCreate, otherwise canSkip falls back to its
         * default there.
         */
        fun present(context: Context, canSkip: Boolean) {
            val intent = Intent(context, VipFeaturesActivity::class.java)
            intent.putExtra("CONFIG", canSkip)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.features_root_layout)
        // With no "CONFIG" extra, skip is allowed, because the default is true.
        canSkip = intent.getBooleanExtra("CONFIG", true)
        fromSlide = intent.getIntExtra("KEY_NUMBER", 0)
        // The order of adding is the order shown; the last entry, the sales slide, is the only
        // page that shows the done button.
        val slidesFragmentList = arrayListOf<Fragment>()
        slidesFragmentList.add(SlideFragment.newInstance(R.layout.about_profile_slide_fragment))
        slidesFragmentList.add(SlideFragment.newInstance(R.layout.about_gif_slide_fragment))
        slidesFragmentList.add(SlideFragment.newInstance(R.layout.about_dark_theme_slide_fragment))
        slidesFragmentList.add(SlideFragment.newInstance(R.layout.about_tasks_fragment))
        slidesFragmentList.add(SlideFragment.newInstance(R.layout.about_likes_slide_fragment))
        slidesFragmentList.add(SlideFragment.newInstance(R.layout.about_chat_ban_slide_fragment))
        slidesFragmentList.add(SlideFragment.newInstance(R.layout.about_chat_slide_fragment))
        slidesFragmentList.add(SlideFragment.newInstance(R.layout.about_sales_slide_fragment))
        slidesFragmentAdapter = SlidesFragmentAdapter(slidesFragmentList, supportFragmentManager)
        slidesViewPager.adapter = slidesFragmentAdapter
        // The activity itself receives page changes, so onPageSelected drives the button states
        // from here on.
        slidesViewPager.addOnPageChangeListener(this)
        // defaultFirstItem is never reassigned, so the pager always opens on the first slide.
        slidesViewPager.setCurrentItem(defaultFirstItem)
        // Sets the skip button's starting state from canSkip; every later change comes from
        // onPageSelected.
        skipBtn.visibility = if (canSkip) View.VISIBLE else View.GONE
        skipBtn.setOnClickListener {
            onSkipPressed()
        }
        nextBtn.setOnClickListener {
            // This button is hidden on the last slide, so currentPosition + 1 cannot go past the
            // final index through it.
            slidesViewPager.setCurrentItem(currentPosition + 1, true)
        }
        doneBtn.setOnClickListener {
            onDonePressed()
        }
    }

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        currentPosition = position
        // With eight slides, count - 1 is 7, so only index 7 swaps next for done and hides skip;
        // indexes 0 to 6 show next, and they show skip only when canSkip is true.
        if (position == slidesFragmentAdapter.count - 1) {
            nextBtn.visibility = View.GONE
            doneBtn.visibility = View.VISIBLE
            skipBtn.visibility = View.GONE
        } else {
            nextBtn.visibility = View.VISIBLE
            doneBtn.visibility = View.GONE
            skipBtn.visibility = if (canSkip) View.VISIBLE else View.GONE
        }
    }

    public override fun onResume() {
        super.onResume()
        val decorView = window.decorView
        // These flags hide the navigation bar in sticky immersive mode; setting them in onResume
        // applies them again each time the screen comes back to the front.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

    fun onDonePressed() {
        // RESULT_OK reaches a caller only if the activity was started for a result, which present
        // does not do.
        setResult(Activity.RESULT_OK)
        finish()
    }

    fun onSkipPressed() {
        // Skip does not close the screen; it scrolls to the last slide, where onPageSelected then
        // shows done.
        slidesViewPager.setCurrentItem(slidesFragmentAdapter.count - 1, true)
    }

}
