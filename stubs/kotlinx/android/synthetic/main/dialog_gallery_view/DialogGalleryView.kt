// Stand-in for the kotlin-android-extensions synthetic properties of layout dialog_gallery_view
// (the compiler plugin does not run in this build): each property is findViewById of the same id
// in the fragment's view.
package kotlinx.android.synthetic.main.dialog_gallery_view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.tallavo.earn_app.reward.recharge.video.R

val Fragment.closeButton: View get() = requireView().findViewById<View>(R.id.closeButton)!!
val Fragment.likesView: View get() = requireView().findViewById<View>(R.id.likesView)!!
val Fragment.photosViewPager: ViewPager get() = requireView().findViewById<ViewPager>(R.id.photosViewPager)!!
val Fragment.galleryMenuButton: View get() = requireView().findViewById<View>(R.id.galleryMenuButton)!!
val Fragment.likeButton: ImageView get() = requireView().findViewById<ImageView>(R.id.likeButton)!!
val Fragment.likeVipButton: ImageView get() = requireView().findViewById<ImageView>(R.id.likeVipButton)!!
val Fragment.likesCountTitle: TextView get() = requireView().findViewById<TextView>(R.id.likesCountTitle)!!
val Fragment.likesVipCountTitle: TextView get() = requireView().findViewById<TextView>(R.id.likesVipCountTitle)!!
val Fragment.photosCountTitle: TextView get() = requireView().findViewById<TextView>(R.id.photosCountTitle)!!
