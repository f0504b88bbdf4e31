/*
 * Supplies one ImageFragment per image string to a view pager, passing the same cropCircle flag to
 * every page. updateImages swaps in a new list, and because getItemPosition returns POSITION_NONE,
 * each existing page is rebuilt after that change.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.newProfile

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class SkinsImagesPagerAdapter(frManager: FragmentManager, cropCircle: Boolean)
    : FragmentStatePagerAdapter(frManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    var pagesList: ArrayList<Fragment> = ArrayList()
    var imagesList: ArrayList<String> = ArrayList()
    val cropCircle: Boolean

    override fun getItem(i: Int): Fragment {
        return ImageFragment.newInstance(imagesList[i], cropCircle)
    }

    override fun getCount(): Int {
        return imagesList.size
    }

    /**
     * Tells the pager no old fragment keeps its place, forcing every page to be recreated on
     * notifyDataSetChanged.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }


    fun updateImages(imagesList: ArrayList<String>)
    {
        this.imagesList = imagesList
        notifyDataSetChanged()
    }

    init {
        this.cropCircle = cropCircle
    }
}
