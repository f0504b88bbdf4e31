/*
 * Turns a list of integer badge ids into Badge models and shows each one as a tinted, clickable
 * card in a RecyclerView. initDataForAdapter fills the shared badges list, onCreateViewHolder
 * inflates profile_badge_item, and onBindViewHolder hands the model at that position to
 * BadgeViewHolder. Tapping a card shows the badge description through SingleToast.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.newProfile

import android.graphics.drawable.Drawable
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
import com.tallavo.earn_app.reward.recharge.video.ui.modules.custom.BadgeView

class ProfileBadgesAdapter: RecyclerView.Adapter<ProfileBadgesAdapter.BadgeViewHolder>() {

    /**
     * Replaces everything shown; ids for which constructBadgeModel returns null are skipped, so
     * for three ids with one null result only two cards appear.
     */
    fun initDataForAdapter(list: List<Int>) {
        this.badges.clear()
        for (badge in list) {
            val badgeModel = BadgeView.constructBadgeModel(badge)

            if (badgeModel != null)
                this.badges.add(badgeModel)
        }
        // A full refresh is used because the whole list was rebuilt rather than edited item by
        // item.
        notifyDataSetChanged()
    }

    /**
     * Positions index this list directly, so any outside change to it needs a notify call before
     * the next layout.
     */
    val badges: ArrayList<Badge> = ArrayList()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BadgeViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.profile_badge_item,
            parent, false
        )

        return BadgeViewHolder(
            itemView
        )
    }

    override fun getItemCount(): Int {
        return badges.size
    }

    override fun onBindViewHolder(holder: BadgeViewHolder, position: Int) {
        holder.bindView(badges[position])
    }

    init {
        SingleToast.clearToast()
    }

    class BadgeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    {
        fun bindView(badgeModel: Badge)
        {
            itemView.findViewById<TextView>(R.id.badge_title).setText(badgeModel.titleRes)

            // mutate() gives this card its own drawable state, so tinting it does not recolour
            // other drawables loaded from badge_bg; the !! throws if the resource cannot be
            // loaded.
            val drawable: Drawable = DrawableCompat.wrap(ContextCompat.getDrawable(itemView.context, R.drawable.badge_bg)!!.mutate())
            DrawableCompat.setTint(drawable, Utils.getColor(badgeModel.colorRes))
            itemView.findViewById<View>(R.id.badge_card).background = drawable
            // The listener is set again on every bind, so a recycled card always shows the
            // description of the badge it now displays.
            itemView.findViewById<View>(R.id.badge_card).setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View)
                {
                    SingleToast.makeText(itemView.context, badgeModel.descriptionRes).show()
                }
            })
        }
    }
}
