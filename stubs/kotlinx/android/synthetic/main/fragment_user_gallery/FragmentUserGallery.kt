// Stand-in for the kotlin-android-extensions synthetic properties of layout fragment_user_gallery
// (the compiler plugin does not run in this build): each property is findViewById of the same id
// in the fragment's view.
package kotlinx.android.synthetic.main.fragment_user_gallery

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.tallavo.earn_app.reward.recharge.video.R

val Fragment.photosRefreshLayout: SwipeRefreshLayout get() = requireView().findViewById<SwipeRefreshLayout>(R.id.photosRefreshLayout)!!
val Fragment.userPhotosList: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.userPhotosList)!!
val Fragment.addPhotosBtn: View get() = requireView().findViewById<View>(R.id.addPhotosBtn)!!
val Fragment.photosPlaceText: TextView get() = requireView().findViewById<TextView>(R.id.photosPlaceText)!!
val Fragment.photosPlaceHolder: View get() = requireView().findViewById<View>(R.id.photosPlaceHolder)!!
