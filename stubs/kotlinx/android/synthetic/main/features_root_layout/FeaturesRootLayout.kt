// Stand-in for the kotlin-android-extensions synthetic properties of layout features_root_layout
// (the compiler plugin does not run in this build): each property is findViewById of the same id.
package kotlinx.android.synthetic.main.features_root_layout

import android.app.Activity
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.tallavo.earn_app.reward.recharge.video.R

val Activity.slidesViewPager: ViewPager get() = findViewById<ViewPager>(R.id.slidesViewPager)!!
val Activity.skipBtn: View get() = findViewById<View>(R.id.skipBtn)!!
val Activity.nextBtn: View get() = findViewById<View>(R.id.nextBtn)!!
val Activity.doneBtn: View get() = findViewById<View>(R.id.doneBtn)!!
