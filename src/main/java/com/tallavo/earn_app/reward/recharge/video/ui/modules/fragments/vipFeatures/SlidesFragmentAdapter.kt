/*
 * Feeds a view pager from a list of ready-made fragment instances: a position indexes the list
 * directly and the count is the list's size. Replacing or appending to the list calls
 * notifyDataSetChanged so the pager reads the count again.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.vipFeatures

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import java.util.ArrayList

class SlidesFragmentAdapter(
    var pagesList: ArrayList<Fragment>,
    frManager: FragmentManager
) : FragmentPagerAdapter(frManager) {

    var imagesList: ArrayList<String> = ArrayList()

    override fun getItem(position: Int): Fragment {
        return pagesList[position]
    }

    override fun getCount(): Int = pagesList.size

    fun updateImages(pagesList: ArrayList<Fragment>) {
        this.pagesList = pagesList
        notifyDataSetChanged()
    }

    fun add(fragment: Fragment) {
        pagesList.add(fragment)
        notifyDataSetChanged()
    }
}
