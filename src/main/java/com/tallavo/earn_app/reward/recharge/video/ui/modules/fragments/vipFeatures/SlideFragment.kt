/*
 * Shows one pager slide whose layout resource travels in the fragment arguments under "KEY_ID":
 * newInstance writes it, onCreate reads it back into layoutRes, and onCreateView inflates it. Only
 * the about_gif_slide_fragment layout gets extra work, which is an animated image loaded into its
 * slideImage view after the view exists.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.vipFeatures

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment

import com.tallavo.earn_app.reward.recharge.video.R
import com.tallavo.earn_app.reward.recharge.video.helpers.glide.GlideInstance

class SlideFragment : Fragment() {
    var layoutRes: Int = R.layout.fragment_slide

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is read from arguments rather than passed to a constructor, so the chosen
        // layout survives the framework recreating the fragment; without arguments the
        // fragment_slide default stays.
        arguments?.let { layoutRes = it.getInt("KEY_ID") }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(layoutRes, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (layoutRes == R.layout.about_gif_slide_fragment) {
            GlideInstance.get(context).load(R.drawable.gif_in_avatar_example)
                .into(requireView().findViewById<AppCompatImageView>(R.id.slideImage))
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(layoutRes: Int): SlideFragment {
            val sampleSlide = SlideFragment()

            val args = Bundle()
            args.putInt("KEY_ID", layoutRes)
            sampleSlide.arguments = args

            return sampleSlide
        }
    }
}
