/*
 * A plain RecyclerView adapter over the mutable badges list: each row shows the badge title and a
 * card tinted with the badge color, and a tap on the card shows a toast with the badge
 * description. Callers fill badges directly and must notify the adapter themselves, since nothing
 * here does.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.badges

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.tallavo.earn_app.reward.recharge.video.R
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.Badge
import com.tallavo.earn_app.reward.recharge.video.helpers.SingleToast
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils

class BadgesRVAdapter : RecyclerView.Adapter<BadgesRVAdapter.BadgeViewHolder>() {

    val badges: ArrayList<Badge> = arrayListOf()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BadgeViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.fragment_badges, parent, false)
        return BadgeViewHolder(view)

    }


    override fun getItemCount(): Int {
        return badges.size
    }

    override fun onBindViewHolder(holder: BadgeViewHolder, position: Int) {
        val badgeModel = badges[position]
        holder.bindView(badgeModel)
    }


    class BadgeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindView(badgeModel: Badge) {
            itemView.findViewById<TextView>(R.id.badge_title).setText(badgeModel.titleRes)

            val bg = ContextCompat.getDrawable(itemView.context, R.drawable.badge_bg)
            // mutate gives this row its own drawable state, so the tint does not spread to other
            // users of badge_bg.
            val wrappedDrawable = DrawableCompat.wrap(bg!!.mutate())
            DrawableCompat.setTint(wrappedDrawable, Utils.getColor(badgeModel.colorRes))

            itemView.findViewById<View>(R.id.badge_card).background = wrappedDrawable
            // The listener captures the badge from this bind, so a rebind replaces it with the new
            // badge's description.
            itemView.findViewById<View>(R.id.badge_card).setOnClickListener {
                SingleToast.makeText(itemView.context, badgeModel.descriptionRes).show()
            }
        }
    }
}
