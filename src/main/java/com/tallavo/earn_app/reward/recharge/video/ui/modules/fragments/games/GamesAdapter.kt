/*
 * Shows a flat list of game group titles and games in a RecyclerView. Each item's layout resource
 * ID doubles as its view type, so onCreateViewHolder inflates it directly and wraps it in a
 * BindingHolder. Binding picks the data binding variable from the item's kind. Clicks are
 * forwarded to whatever OnItemClickListener is set at the moment of the click.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.games

import com.tallavo.earn_app.reward.recharge.video.BR

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter.BaseViewHolder
import com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter.BindingHolder

class GamesAdapter(var data: MutableList<GameListItem>)
    : RecyclerView.Adapter<BaseViewHolder>() {

    var clickListener: OnItemClickListener? = null

    var itemSize: Int = 0
    protected var variableId:Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return BindingHolder(DataBindingUtil.bind(view))
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Replaces the whole list and redraws every row; null becomes an empty list.
     */
    fun updateData(newData: MutableList<GameListItem>?) {
        data = newData?: ArrayList()
        notifyDataSetChanged()
    }

    /**
     * Returns the item's layout resource, which onCreateViewHolder inflates as-is.
     */
    override fun getItemViewType(position: Int) = if (data.size > 0) data[position].resource else 0

    override fun onBindViewHolder( holder: BaseViewHolder, position: Int)   {
        // data binding variable ids of the title and game item layouts
        variableId = when (data[position]) {
            is GameListItem.TitleItem -> BR.title
            is GameListItem.GameItem -> BR.game
        }
        holder.bindView(variableId,data[position])
        // The listener is read when the click happens, so setting clickListener to null silences
        // clicks without rebinding rows.
        holder.itemView.setOnClickListener { view -> clickListener?.onItemClick(view,position,data[position]) }
    }

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int, item : GameListItem)
    }
}
