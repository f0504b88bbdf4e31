/*
 * Shows one image from a URL in a PhotoView page. newInstance stores the URL in the fragment
 * arguments under ARG_IMAGE_URL, onCreate reads it back, and onViewCreated loads it through
 * GlideInstance with a spinning progress drawable as placeholder and a white-tinted placeholder
 * icon on error. With no URL in the arguments nothing is loaded.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.photos

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import com.bumptech.glide.request.RequestOptions
import com.tallavo.earn_app.reward.recharge.video.R
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils
import com.tallavo.earn_app.reward.recharge.video.helpers.glide.GlideInstance
import com.github.chrisbanes.photoview.PhotoView

class ImageGalleryFragment() : Fragment() {

    var imageUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reading from arguments lets the URL come back after the fragment is recreated by the
        // system, where a plain field would be lost.
        arguments?.let {
            imageUrl = it.getString(ARG_IMAGE_URL)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_image_gallery, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        imageUrl?.let {

            // Stroke width and radius are in pixels; start() is needed or the spinner would not
            // animate while the image loads.
            val drawable = CircularProgressDrawable(requireView().findViewById<PhotoView>(R.id.imageView).context).apply {
                strokeWidth = 8f
                centerRadius = 60f
                setColorSchemeColors(Utils.getColor(R.color.whiteColor))
                start()
            }

            // context!! relies on the fragment being attached, which holds while onViewCreated
            // runs.
            val placeHolder = Utils.tintDrawable(ContextCompat.getDrawable(this.context!!, R.drawable.ic_image_placeholder),
            ContextCompat.getColor(this.context!!, R.color.white)
            )

            // The spinner shows until the load finishes, and the tinted icon replaces it if the
            // load fails.
            GlideInstance.load(this.context, it)
                .apply(RequestOptions()
                    .placeholder(drawable)
                    .error(placeHolder))
                .into(requireView().findViewById<PhotoView>(R.id.imageView))
        }

    }

    companion object {
        /**
         * Key shared by newInstance and onCreate; both must use it for the URL to arrive.
         */
        const val ARG_IMAGE_URL = "url"

        @JvmStatic
        fun newInstance(imageUrl: String) =
            ImageGalleryFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_IMAGE_URL, imageUrl)
                }
            }
    }
}
