/*
 * Shows gallery items in a RecyclerView, where each item's type picks either a photo cell or a
 * loading row. The list is replaced through setListItems, which redraws every row, or through
 * setGalleryData, which leaves the refresh to the caller. Photo cells are filled by data binding,
 * made square at itemSize, and pass clicks to the optional listener.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.photos.user.gallery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.tallavo.earn_app.reward.recharge.video.BR
import com.tallavo.earn_app.reward.recharge.video.R
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.GalleryItem
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.UserPhoto
import com.tallavo.earn_app.reward.recharge.video.databinding.GalleryItemBinding
import com.tallavo.earn_app.reward.recharge.video.helpers.interfaces.OnItemClickListener
import com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter.BaseViewHolder

class GalleryImageAdapter : RecyclerView.Adapter<BaseViewHolder>() {
    private var galleryData: List<GalleryItem> = arrayListOf()
    private var onItemClickListener: OnItemClickListener<UserPhoto>? = null
    /**
     * Side length applied to both the image and its tint overlay. It stays 0 until setItemSize is
     * called, and only cells bound after that call get the new size.
     */
    private var itemSize: Int = 0

    /**
     * Replaces the list without notifying the adapter, so the rows on screen change only after a
     * later notify call or rebind.
     */
    fun setGalleryData(galleryData: List<GalleryItem>) {
        this.galleryData = galleryData
    }

    fun getOnItemClickListener(): OnItemClickListener<UserPhoto>? {
        return onItemClickListener
    }

    fun setOnItemClickListener(listener: OnItemClickListener<UserPhoto>?) {
        this.onItemClickListener = listener
    }

    fun getItemSize(): Int {
        return itemSize
    }

    fun setItemSize(itemSize: Int) {
        this.itemSize = itemSize
    }

    fun getGalleryData(): List<GalleryItem> {
        return this.galleryData
    }

    fun setListItems(listItems: List<GalleryItem>) {
        this.galleryData = listItems
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // The item's type is returned as the view type, so it must be a value that
        // onCreateViewHolder maps to a layout.
        return galleryData[position].type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // view type 0 is a photo, 1 is the loading indicator
        val layoutRes = when (viewType) {
            0 -> R.layout.gallery_item
            1 -> R.layout.progress_list_item
            else -> 0
        }

        // Inflated without attaching to the parent, because RecyclerView adds the view itself. A
        // layout that yields no binding throws here.
        val binding = DataBindingUtil.bind<ViewDataBinding>(
            LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        ) ?: throw NullPointerException()
        return BaseViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return galleryData.size
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Rows with no photo, such as the loading row, get no binding and no click handler.
        val item = galleryData[position].userPhoto

        item?.let {
            // 59 is the generated binding variable id for the photo
            holder.bindView(BR.userPhoto, item)

            when (holder.binding) {
                is GalleryItemBinding -> {
                    val binding = holder.binding as GalleryItemBinding

                    binding.run {
                        imageView.apply {
                            // Both views get the same size, so the tint matches the image. For
                            // example, an itemSize of 300 makes each view 300 by 300.
                            layoutParams!!.width = itemSize
                            layoutParams!!.height = itemSize
                        }

                        imageTint.apply {
                            layoutParams!!.width = itemSize
                            layoutParams!!.height = itemSize
                        }
                    }
                }
            }

            // The listener is read when the click happens, so a listener set after binding still
            // gets the click. The position passed is the one captured at bind time.
            holder.itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    getOnItemClickListener()?.onItemClick(view, position, it)
                }
            })
        }
    }
}
