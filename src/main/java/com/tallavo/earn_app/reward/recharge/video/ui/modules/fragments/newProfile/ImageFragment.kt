/*
 * Shows a single image from a URL in a fragment, optionally cut to a circle. Callers build it
 * through newInstance, which stores the URL and the crop flag in the arguments. onCreate reads
 * them back into fields before onCreateView inflates the layout and loads the image with Glide.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.newProfile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.bumptech.glide.request.RequestOptions
import com.tallavo.earn_app.reward.recharge.video.R
import com.tallavo.earn_app.reward.recharge.video.databinding.VipSkinItemBinding
import com.tallavo.earn_app.reward.recharge.video.helpers.glide.GlideInstance

class ImageFragment : Fragment() {

    var imageUrl: String? = null
    var cropCircle: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The keys must match the ones written in newInstance; without arguments the URL stays
            // null and the crop flag stays false.
            imageUrl = it.getString("DATA")
            cropCircle = it.getBoolean("OPTION")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<VipSkinItemBinding>(
            inflater,
            R.layout.vip_skin_item,
            container,
            false
        )

        // The same placeholder serves for loading and for failure, with circle cropping added only
        // when the flag is set.
        val options = (if (cropCircle) RequestOptions().circleCrop() else RequestOptions())
            .placeholder(R.drawable.ic_image_placeholder)
            .error(R.drawable.ic_image_placeholder)

        GlideInstance.load(binding.skinImage.context, imageUrl)
            .apply(options)
            .into(binding.skinImage)

        return binding.root
    }

    companion object {
        @JvmStatic
        fun newInstance(imageUrl: String, cropCircle: Boolean) =
            ImageFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("DATA", imageUrl)
                    putBoolean("OPTION", cropCircle)
                }
            }
    }
}
