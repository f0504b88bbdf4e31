/*
 * Maps a UserPhoto list to URL strings and serves one ImageGalleryFragment per URL. POSITION_NONE
 * makes the pager rebuild every page after updateImages.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.photos

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.tallavo.earn_app.reward.recharge.video.dataModels.other.UserPhoto

class ImagesPagerAdapter(frManager: FragmentManager) : FragmentStatePagerAdapter(frManager)
{
    var pagesList: ArrayList<String> = ArrayList()

    override fun getItem(i: Int): ImageGalleryFragment
    {
        return ImageGalleryFragment.newInstance(pagesList[i])
    }

    override fun getCount(): Int
    {
        return pagesList.size
    }

    override fun getItemPosition(`object`: Any): Int
    {
        return POSITION_NONE
    }

    fun updateImages(imagesList: List<UserPhoto>)
    {
        pagesList.clear()
        // Throws NullPointerException if any photo has a null url; clear() empties the old list
        // object first, which any other holder of that list also sees.
        pagesList = ArrayList(imagesList.map { it.url!! })

        notifyDataSetChanged()
    }
}
