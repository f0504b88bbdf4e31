/*
 * Shows a scrolling feed of user news events (name, status and avatar changes, friends, gifts,
 * VIP, quiz and wheel wins, badges, chests, birthdays, photos, chat bans) and turns taps on them
 * into screen changes, photo views or delete requests. Each item's type string picks a layout
 * resource, the layout id picks a view holder subclass, and every subclass first runs the shared
 * header binding in BaseNewsViewHolder before filling its own text, icon and button. All holders
 * share one LocalFragmentReplacer owned by the adapter, and the adapter's listener setters push
 * into it, so listeners set at any time reach holders that already exist. Moderator mode and image
 * width are read only when a holder is created.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.userNews

import android.content.Context
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.tallavo.earn_app.reward.recharge.video.R
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.NewsLetterItem
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.ProfileData
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.UserPhoto
import com.tallavo.earn_app.reward.recharge.video.helpers.Config
import com.tallavo.earn_app.reward.recharge.video.helpers.PopupMenuHelper
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils
import com.tallavo.earn_app.reward.recharge.video.helpers.glide.GlideInstance
import com.tallavo.earn_app.reward.recharge.video.helpers.interfaces.FragmentReplacer
import com.tallavo.earn_app.reward.recharge.video.ui.modules.custom.BadgeView
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.chest_box.ChestBoxFragmentKT
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.custom_views.RoundedImageView
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.gifts.GiftRootFragment
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.gifts.buygift.BuyGiftFragment
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.newProfile.NewProfileFragment
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.quiz.QuizMainFragment
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.ruletka.RuletkaFragment
import com.klinker.android.link_builder.Link
import com.klinker.android.link_builder.LinkBuilder
import java.io.IOException
import pl.droidsonroids.gif.GifDrawable

/**
 * Holds the news list and the shared LocalFragmentReplacer; the caller sets the listeners, isModer
 * and imageWidth, then feeds data through updateData.
 */
class UserNewsRVAdapter(
    context: Context,
) : RecyclerView.Adapter<UserNewsRVAdapter.BaseNewsViewHolder>() {

    /**
     * Setting this also stores it on localReplacer, which is what the moderator delete menu in
     * every row actually calls; a null value makes deletes do nothing.
     */
    var menuClickedListener: OnMenuClickedListener? = null
        set(value) {
            // The backing field only keeps the value readable; rows never read it directly.
            field = value
            localReplacer.menuClickedListener = value
        }

    /**
     * Copied into each holder in onCreateViewHolder, so set this before the list first creates
     * rows; holders already built keep the value they were given.
     */
    var isModer: Boolean = false
    /**
     * Height in pixels given to the photo in avatar and new-photo rows; like isModer, it is passed
     * in only when those holders are created.
     */
    var imageWidth: Int = 0

    /**
     * Mirrored into localReplacer, whose showImage is what photo rows call when their picture is
     * tapped.
     */
    var clicklistener: OnImageClickedListener? = null
        set(value) {
            field = value
            localReplacer.clicklistener = clicklistener
        }

    /**
     * Mirrored into localReplacer; every navigation from a row (profiles, chests, quiz, wheel,
     * gifts) goes through this replacer, and with none set those taps do nothing.
     */
    var externalReplacer: FragmentReplacer? = null
        set(value) {
            field = value
            localReplacer.externalReplacer = value
        }

    /**
     * Returns a layout resource id as the view type, so onCreateViewHolder can inflate it
     * directly; any type string not listed falls back to common_news_item.
     */
    override fun getItemViewType(position: Int): Int {
        // A new news type needs an entry here and a matching branch in onCreateViewHolder, or it
        // is shown by the plain base holder.
        return when (dataList[position].type) {
            "changeName" -> R.layout.news_new_user_name_item
            "addFriend" -> R.layout.news_add_friend_item
            "changeAvatar" -> R.layout.news_new_avatar_item
            "changeStatus" -> R.layout.news_new_status_item
            "gift" -> R.layout.news_gift_item
            "vip" -> R.layout.news_user_become_vip_item
            "quizWinner" -> R.layout.news_quiz_winner_item
            "badge" -> R.layout.news_new_badge_item
            "chest" -> R.layout.news_chest_item
            "megaChest" -> R.layout.news_mega_chest_item
            "birthday" -> R.layout.news_user_birthday_item
            "newPhoto" -> R.layout.news_new_photo_item
            "fortuneWheelWinner" -> R.layout.news_fortune_wheel_winner_item
            "chatBanned" -> R.layout.news_user_banned_in_chat_item
            "progress" -> R.layout.progress_list_item
            else -> R.layout.common_news_item
        }
    }

    /**
     * Maps the layout id from getItemViewType back to its holder class; the two when blocks must
     * name the same layouts.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BaseNewsViewHolder {
        // The view type is the layout resource itself, so it is inflated with no further lookup.
        val view = LayoutInflater.from(viewGroup.context).inflate(viewType, viewGroup, false)

        // Every holder gets the same localReplacer and the current isModer; only the avatar and
        // photo holders also take imageWidth.
        return when (viewType) {
            // The progress row skips all header binding; see ProgressViewHolder.
            R.layout.progress_list_item -> ProgressViewHolder(view, isModer, localReplacer)
            R.layout.news_new_user_name_item -> NewUserNameViewHolder(view, isModer, localReplacer)
            R.layout.news_new_status_item -> NewUserStatusViewHolder(view, isModer, localReplacer)
            R.layout.news_gift_item -> SendGiftViewHolder(view, isModer, localReplacer)
            R.layout.news_new_avatar_item -> UserChangeAvatarViewHolder(view, isModer, localReplacer, imageWidth)
            R.layout.news_add_friend_item -> UserAddFriendViewHolder(view, isModer, localReplacer)
            R.layout.news_user_become_vip_item -> UserBecomeVipViewHolder(view, isModer, localReplacer)
            R.layout.news_quiz_winner_item -> QuizWinnerViewHolder(view, isModer, localReplacer)
            R.layout.news_new_badge_item -> UserGotBadgeViewHolder(view, isModer, localReplacer)
            R.layout.news_chest_item -> OpenChestViewHolder(view, isModer, localReplacer)
            R.layout.news_mega_chest_item -> OpenMegaChestViewHolder(view, isModer, localReplacer)
            R.layout.news_user_birthday_item -> UserBirthdayViewHolder(view, isModer, localReplacer)
            R.layout.news_new_photo_item -> UserAddPhotoViewHolder(view, isModer, localReplacer, imageWidth)
            R.layout.news_fortune_wheel_winner_item -> FortuneWheelWinnerViewHolder(view, isModer, localReplacer)
            R.layout.news_user_banned_in_chat_item -> UserBannedViewHolder(view, isModer, localReplacer)
            else -> BaseNewsViewHolder(view, isModer, localReplacer)
        }
    }

    /**
     * Counts every item, including any progress placeholder item the caller puts in the list.
     */
    override fun getItemCount(): Int = dataList.size

    /**
     * Dispatches to the subclass bindItem; each one rebinds every view it touches, because holders
     * are recycled across items of the same type.
     */
    override fun onBindViewHolder(holder: BaseNewsViewHolder, position: Int) {
        holder.bindItem(dataList[position])
    }

    /**
     * Keeps the given list itself rather than a copy, so later edits the caller makes to that list
     * show up only after another notify call.
     */
    fun updateData(newData: MutableList<NewsLetterItem>) {
        dataList = newData
        // Rebinds every visible row, because no per-item diff is worked out here.
        notifyDataSetChanged()
    }

    /**
     * Public and replaceable; getItemViewType, getItemCount and onBindViewHolder all index into
     * whichever list is current.
     */
    var dataList: MutableList<NewsLetterItem> = ArrayList()
    private val glideInstance: RequestManager = GlideInstance.get(context)
    /**
     * A single instance shared by all holders; the property setters above write into it, which
     * lets rows built before a listener was set use it later.
     */
    private var localReplacer: LocalFragmentReplacer = LocalFragmentReplacer()
    /**
     * Read once when the adapter is built; later changes to the public token are not reflected
     * here.
     */
    val userId: String? = Config.getPublicToken()

    /**
     * Binds the header shared by all news layouts: author name and avatar, VIP border, relative
     * date, default news text and the moderator delete menu. Subclasses call super.bindItem first
     * and then overwrite newsText or other views.
     */
    open class BaseNewsViewHolder(
        view: View,
        var isModer: Boolean,
        var fragmentReplacer: LocalFragmentReplacer,
    ) :
        RecyclerView.ViewHolder(view), ViewHolderBinder {
        // Each holder keeps its own Glide request manager for the row's views, used here to clear
        // the photo view.
        protected val glideInstance = GlideInstance.get(view.context)

        protected lateinit var itemData: NewsLetterItem

        /** A recycled photo row drops the photo and the tap of the row it showed before. */
        protected fun clearNewsPhoto() {
            val photo = itemView.findViewById<AppCompatImageView>(R.id.newsPhoto)
            // Cancels any Glide load still pending for this view, so a slow image from the
            // previous item cannot land in the reused row.
            glideInstance.clear(photo)
            photo.setImageDrawable(null)
            photo.setOnClickListener(null)
        }

        // Every view it touches is reset on each call, so a recycled row never keeps the previous
        // item's avatar, border, listeners or hidden text.
        override fun bindItem(itemData: NewsLetterItem) {

            // The item is read through the parameter rather than a stored field, so each listener
            // captures the item bound at that moment.
            itemView.apply {
                //User info(Avatar,name,avatar_border)
                findViewById<AppCompatTextView>(R.id.name).text =
                    itemData.client?.name //User name
                // A null createdAt falls back to 0, the epoch; times are measured against
                // Utils.getRightTime() at one-second resolution, so an event 30 seconds old reads
                // as a span of 30 seconds.
                findViewById<AppCompatTextView>(R.id.date).text =
                    DateUtils.getRelativeTimeSpanString(itemData.createdAt ?: 0L, Utils.getRightTime(), DateUtils.SECOND_IN_MILLIS)
                // The raw type string is a placeholder; subclasses replace it, so for an unknown
                // type or a missing payload this is the text that shows.
                findViewById<AppCompatTextView>(R.id.newsText).text = itemData.type
                // Restored on every bind because the photo holder sets it to GONE, and the hidden
                // state would otherwise carry over to the next item.
                findViewById<AppCompatTextView>(R.id.newsText).visibility = View.VISIBLE
                // Clears the old bitmap first so the previous author's face does not show while
                // Glide loads; the default avatar covers both loading and a failed or null URL.
                findViewById<RoundedImageView>(R.id.avatar).setImageBitmap(null)
                GlideInstance.get(itemView.context).load(itemData.client?.picture)
                    .apply(
                        RequestOptions()
                            .placeholder(R.drawable.ic_default_avatar)
                            .error(R.drawable.ic_default_avatar)
                    )
                    .into(findViewById<RoundedImageView>(R.id.avatar))

                // The border is cleared on every bind and loaded again only when vipData exists,
                // so non-VIP authors show no frame.
                findViewById<AppCompatImageView>(R.id.avatarBorder).setImageBitmap(null)
                //If user have border
                itemData.client?.vipData?.let {
                    GlideInstance.get(itemView.context)
                        .load(itemData.client?.vipData?.avatarBorder)
                        .into(findViewById<AppCompatImageView>(R.id.avatarBorder))
                }

                // The avatar and the name both open the author's profile, built from whatever
                // client fields are present; any of them may be null.
                findViewById<RelativeLayout>(R.id.avatar_wrapper).setOnClickListener {
                    fragmentReplacer.openUserProfile(
                        ProfileData
                            (itemData.client?.id, itemData.client?.name, itemData.client?.picture, itemData.client?.vipData),
                        isMessageFromUser(itemData.client?.id)
                    )
                }
                findViewById<AppCompatTextView>(R.id.name).setOnClickListener {
                    fragmentReplacer.openUserProfile(
                        ProfileData
                            (itemData.client?.id, itemData.client?.name, itemData.client?.picture, itemData.client?.vipData),
                        isMessageFromUser(itemData.client?.id)
                    )
                }

                //Admin message options
                findViewById<AppCompatImageButton>(R.id.modersMenu).visibility =
                    if (isModer) View.VISIBLE else View.GONE

                // Visible only to moderators; it builds a new popup each time it is tapped.
                findViewById<AppCompatImageButton>(R.id.modersMenu).setOnClickListener {
                    val popupMenu = PopupMenuHelper.makePopup(it)
                    popupMenu.inflate(R.menu.news_admin_menu)
                    // Any item in news_admin_menu triggers the delete, because the item id is
                    // never checked.
                    popupMenu.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
                        override fun onMenuItemClick(item: MenuItem): Boolean {
                            // A row with no id makes no delete request, but the click is still
                            // reported as handled.
                            itemData.id?.let { id ->
                                fragmentReplacer.deleteItem(id)
                            }
                            return true
                        }
                    })
                    popupMenu.show()
                }
            }
        }

        // True when the given id equals Config.getPublicToken(); two nulls also count as equal.
        fun isMessageFromUser(userId: String?): Boolean {
            return userId == Config.getPublicToken()
        }

        companion object {
            /**
             * One GIF shared by every holder in the process; photo rows create it on first need
             * and use it as their loading placeholder, and it stays null if loading fails.
             */
            var koinAnimated: GifDrawable? = null
        }

    }

    /**
     * Shows the author's old name in the header and the new name as a link in the text.
     */
    open class NewUserNameViewHolder(
        view: View,
        isModer: Boolean,
        localReplacer: LocalFragmentReplacer,
    ) : BaseNewsViewHolder(view, isModer, localReplacer) {

        override fun bindItem(itemData: NewsLetterItem) {
            super.bindItem(itemData)
            itemView.apply {
                // Both names must be present; otherwise the base binding stays, with the current
                // name in the header and the type string as text.
                itemData.payload?.let { payload ->
                    if (payload.name == null) return@let
                    if (payload.oldName == null) return@let
                    // The header name, set to the current name by super.bindItem, is replaced with
                    // the old one, so the row reads as the old name becoming the new one.
                    itemView.findViewById<AppCompatTextView>(R.id.name).text = payload.oldName //Old user name in header

                    findViewById<AppCompatTextView>(R.id.newsText).text =
                        Utils.fromHtml(Utils.format(R.string.news_text_change_name, payload.name))

                    // Takes the link color from the theme attribute on newer API levels and from a
                    // fixed color otherwise.
                    val newNameLinkColor = if (Utils.isAtLeastL()) findViewById<AppCompatTextView>(R.id.newsText).run {
                        Utils.getAttributeColor(this.context, R.attr.tvColorPrimary)
                    } else Utils.getColor(R.color.primaryTextBlack) // Fallback color below API 21
                    //Add click listener to new name
                    LinkBuilder.on(findViewById<AppCompatTextView>(R.id.newsText))
                        .addLink(Link(payload.name) //Name for click
                            .setTextColor(newNameLinkColor)
                            .setUnderlined(true)
                            .setBold(true)
                            .setOnClickListener(object : Link.OnClickListener {
                                // The linked new name opens the author's own profile, the same one
                                // the header opens.
                                override fun onClick(clickedText: String) {
                                    fragmentReplacer.openUserProfile(
                                        ProfileData
                                            (itemData.client?.id, itemData.client?.name, itemData.client?.picture, itemData.client?.vipData),
                                        isMessageFromUser(itemData.client?.id)
                                    )
                                }
                            })).build()



                }
            }

        }

    }

    /**
     * Replaces the default text with the author's new status.
     */
    class NewUserStatusViewHolder(
        view: View,
        isModer: Boolean,
        localReplacer: LocalFragmentReplacer,
    ) : BaseNewsViewHolder(view, isModer, localReplacer) {

        override fun bindItem(itemData: NewsLetterItem) {
            super.bindItem(itemData)
            itemView.apply {
                // A null status returns from the whole bindItem, not just the let block, so the
                // type string stays as the text.
                itemData.payload?.let { payload ->
                    if (payload.status == null) return
                    findViewById<AppCompatTextView>(R.id.newsText).text =
                        Utils.format(R.string.news_text_change_status, payload.status!!)
                }
            }
        }

    }

    /**
     * Fixed text with the substring VIP turned into a link to the author's profile.
     */
    class UserBecomeVipViewHolder(
        view: View,
        isModer: Boolean,
        fragmentReplacer: LocalFragmentReplacer,
    ) : BaseNewsViewHolder(view, isModer, fragmentReplacer) {


        override fun bindItem(itemData: NewsLetterItem) {
            super.bindItem(itemData)
            itemView.apply {
                findViewById<AppCompatTextView>(R.id.newsText).text =
                    Utils.getString(R.string.user_become_vip)

                // LinkBuilder finds the literal "VIP" in the bound text, so the link appears only
                // if the user_become_vip string contains those letters.
                LinkBuilder.on(findViewById<AppCompatTextView>(R.id.newsText))
                    .addLink(Link("VIP")
                        .setTextColor(ContextCompat.getColor(findViewById<AppCompatTextView>(R.id.newsText).context, R.color.colorAccent))
                        .setUnderlined(true)
                        .setOnClickListener(object : Link.OnClickListener {
                            override fun onClick(clickedText: String?) {
                                // Goes straight to onReplace rather than openUserProfile and uses
                                // only the client id, which must be present when the link is
                                // tapped.
                                fragmentReplacer.onReplace(NewProfileFragment.newInstance(ProfileData(itemData.client!!.id)))
                            }
                        })

                    ).build()
            }
        }

    }

    /**
     * Names the friend who was added and links that name to the friend's profile, not the
     * author's.
     */
    class UserAddFriendViewHolder(
        view: View,
        isModer: Boolean,
        fragmentReplacer: LocalFragmentReplacer,
    ) : BaseNewsViewHolder(view, isModer, fragmentReplacer) {


        override fun bindItem(itemData: NewsLetterItem) {
            super.bindItem(itemData)
            itemView.apply {
                // Without a payload the default type text stays and no link is made.
                itemData.payload?.let { payload ->
                    findViewById<AppCompatTextView>(R.id.newsText).text =
                        Utils.format(R.string.user_add_to_friend, payload.name)

                    LinkBuilder.on(findViewById<AppCompatTextView>(R.id.newsText))
                        .addLink(Link(payload.name) //Name for click
                            .setTextColor(ContextCompat.getColor(findViewById<AppCompatTextView>(R.id.newsText).context, R.color.colorAccent))
                            .setUnderlined(true)
                            .setOnClickListener(object : Link.OnClickListener {
                                // The profile is built from the friend's fields in the payload;
                                // the payload id must be present when the link is tapped.
                                override fun onClick(clickedText: String?) {
                                    fragmentReplacer.openUserProfile(
                                        ProfileData(payload.id, payload.name, payload.picture, payload.vipData),
                                        isMessageFromUser(payload.id!!)
                                    )
                                }
                            })).build()
                }
            }
        }

    }

    /**
     * Shows a new photo posted by the author as a square-ish image in place of the text; tapping
     * it asks the image listener to show it.
     */
    class UserAddPhotoViewHolder(
        view: View,
        isModer: Boolean,
        fragmentReplacer: LocalFragmentReplacer,
        val imageWidth: Int,
    ) : BaseNewsViewHolder(view, isModer, fragmentReplacer) {

        /**
         * clearNewsPhoto runs first so that a row whose new item has no payload or thumbnail shows
         * no image and does not react to taps.
         */
        override fun bindItem(itemData: NewsLetterItem) {
            super.bindItem(itemData)
            itemView.apply {
                // Runs before the payload check, so the reset happens even when the item has no
                // payload.
                clearNewsPhoto()
                itemData.payload?.let { payload ->
                    findViewById<AppCompatTextView>(R.id.newsText).visibility = View.GONE // Disable text


                    // All photo setup depends on a thumbnail URL; without one the text stays
                    // hidden and the photo stays empty.
                    if (payload.thumbUrl != null) {
                        // Height is set to the adapter's imageWidth; the width comes from the
                        // layout.
                        findViewById<AppCompatImageView>(R.id.newsPhoto).layoutParams.height = imageWidth
                        try {
                            // Creates the shared placeholder GIF only once; an IOException is
                            // printed and the load goes on with a null placeholder.
                            if (koinAnimated == null) { //Loading gif if not loaded before
                                koinAnimated = GifDrawable(findViewById<AppCompatImageView>(R.id.newsPhoto).resources, R.drawable.koin_animated)
                            }
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }

                        // The thumbnail is loaded for display while the full URL is kept for the
                        // tap; a failed load shows ic_image_placeholder.
                        GlideInstance.get(findViewById<AppCompatImageView>(R.id.newsPhoto).context).load(payload.thumbUrl)
                            .apply(
                                RequestOptions()
                                    .placeholder(koinAnimated)
                                    .error(R.drawable.ic_image_placeholder)
                            )
                            .into(findViewById<AppCompatImageView>(R.id.newsPhoto))

                        // Requires the client id, a numeric payload id and the full url to be
                        // present when tapped; the payload id is converted to Long for UserPhoto.
                        findViewById<AppCompatImageView>(R.id.newsPhoto).setOnClickListener {
                            fragmentReplacer.showImage(itemData.client!!.id!!, UserPhoto(payload.id!!.toLong(), payload.url!!, payload.thumbUrl))
                        }
                    }

                }
            }
        }

    }

    /**
     * Like the new-photo row, but keeps a fixed avatar-change text above the picture instead of
     * hiding the text.
     */
    class UserChangeAvatarViewHolder(
        view: View,
        isModer: Boolean,
        fragmentReplacer: LocalFragmentReplacer,
        val imageWidth: Int,
    ) : BaseNewsViewHolder(view, isModer, fragmentReplacer) {

        override fun bindItem(itemData: NewsLetterItem) {
            super.bindItem(itemData)
            itemView.apply {
                // Clears the previous picture and tap handler before any payload check, so rows
                // with no thumbnail show nothing.
                clearNewsPhoto()
                itemData.payload?.let { payload ->
                    findViewById<AppCompatTextView>(R.id.newsText).setText(R.string.change_avatar_news_text)


                    // The text is already set at this point, so a missing thumbnail still leaves a
                    // readable row.
                    if (payload.thumbUrl != null) {
                        // Square-ish sizing from the adapter's imageWidth, the same rule the
                        // new-photo row uses.
                        findViewById<AppCompatImageView>(R.id.newsPhoto).layoutParams.height = imageWidth
                        try {
                            // Shares the same lazily created GIF placeholder as the new-photo row.
                            if (koinAnimated == null) { //Loading gif if not loaded before
                                koinAnimated = GifDrawable(findViewById<AppCompatImageView>(R.id.newsPhoto).resources, R.drawable.koin_animated)
                            }
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }

                        // Loads the thumbnail; the full url travels only to the tap handler.
                        GlideInstance.get(findViewById<AppCompatImageView>(R.id.newsPhoto).context).load(payload.thumbUrl)
                            .apply(
                                RequestOptions()
                                    .placeholder(koinAnimated)
                                    .error(R.drawable.ic_image_placeholder)
                            )
                            .into(findViewById<AppCompatImageView>(R.id.newsPhoto))

                        // The same conditions as the new-photo tap: client id, a numeric payload
                        // id and the url must exist.
                        findViewById<AppCompatImageView>(R.id.newsPhoto).setOnClickListener {
                            fragmentReplacer.showImage(itemData.client!!.id!!, UserPhoto(payload.id!!.toLong(), payload.url!!, payload.thumbUrl))
                        }
                    }

                }
            }
        }

    }

    /**
     * Chest-opening row whose icon and button both open the chest screen.
     */
    class OpenChestViewHolder(
        view: View,
        isModer: Boolean,
        fragmentReplacer: LocalFragmentReplacer,
    ) : BaseNewsViewHolder(view, isModer, fragmentReplacer) {
        /**
         * The icon size is not reset here; a recycled view of this layout keeps whatever size it
         * already had.
         */
        override fun bindItem(itemData: NewsLetterItem) {
            super.bindItem(itemData)
            itemView.apply {
                // The icon and click targets are set on every bind, whatever the payload holds.
                findViewById<AppCompatImageView>(R.id.newsIcon).setImageResource(R.drawable.ic_chest_box)
                findViewById<AppCompatImageView>(R.id.newsIcon).setOnClickListener {
                    fragmentReplacer.onReplace(ChestBoxFragmentKT())
                }

                findViewById<AppCompatButton>(R.id.newsActionBtn).setText(R.string.check_my_chest)
                findViewById<AppCompatButton>(R.id.newsActionBtn).setOnClickListener {
                    fragmentReplacer.onReplace(ChestBoxFragmentKT())
                }

                // With no reward the text stays as the type string from the base binding.
                itemData.payload?.let {
                    // The reward goes through Utils.roundDown_2f before it is put into the chest
                    // text.
                    val totalReward = it.reward ?: return@let
                    findViewById<AppCompatTextView>(R.id.newsText).text =
                        Utils.format(R.string.news_text_open_chest, Utils.roundDown_2f(totalReward))
                }
            }

        }

    }

    /**
     * Like the chest row, with a larger icon and the mega-chest wording.
     */
    class OpenMegaChestViewHolder(
        view: View,
        isModer: Boolean,
        fragmentReplacer: LocalFragmentReplacer,
    ) : BaseNewsViewHolder(view, isModer, fragmentReplacer) {
        override fun bindItem(itemData: NewsLetterItem) {
            super.bindItem(itemData)
            itemView.apply {
                // The size is applied in every bind as 130 dp, converted to pixels for the current
                // density.
                findViewById<AppCompatImageView>(R.id.newsIcon).layoutParams.width = Utils.dip2px(context, 130f)
                findViewById<AppCompatImageView>(R.id.newsIcon).layoutParams.height = Utils.dip2px(context, 130f)
                findViewById<AppCompatImageView>(R.id.newsIcon).setImageResource(R.drawable.ic_chest_box)
                findViewById<AppCompatImageView>(R.id.newsIcon).setOnClickListener {
                    fragmentReplacer.onReplace(ChestBoxFragmentKT())
                }

                findViewById<AppCompatButton>(R.id.newsActionBtn).setText(R.string.check_my_chest)
                findViewById<AppCompatButton>(R.id.newsActionBtn).setOnClickListener {
                    fragmentReplacer.onReplace(ChestBoxFragmentKT())
                }

                // A missing reward leaves the base type text.
                itemData.payload?.let {
                    // The reward is passed through Utils.roundDown_2f, the same as in the normal
                    // chest row.
                    val totalReward = it.reward ?: return@let
                    findViewById<AppCompatTextView>(R.id.newsText).text =
                        Utils.format(R.string.news_text_open_mega_chest, Utils.roundDown_2f(totalReward))
                }
            }
        }

    }

    /**
     * Fortune wheel win: shows the amount won and the bet, and the button opens the wheel screen.
     */
    class FortuneWheelWinnerViewHolder(
        view: View,
        isModer: Boolean,
        fragmentReplacer: LocalFragmentReplacer,
    ) : BaseNewsViewHolder(view, isModer, fragmentReplacer) {
        /**
         * The icon and button are set on every bind, so they appear even when the payload is
         * incomplete.
         */
        override fun bindItem(itemData: NewsLetterItem) {
            super.bindItem(itemData)
            itemView.apply {
                findViewById<AppCompatImageView>(R.id.newsIcon).setImageResource(R.drawable.ic_slot_machine)

                findViewById<AppCompatButton>(R.id.newsActionBtn).setText(R.string.open_roulette)
                findViewById<AppCompatButton>(R.id.newsActionBtn).setOnClickListener {
                    fragmentReplacer.onReplace(RuletkaFragment())
                }
                // Both reward and bet must be present; if either is missing the text stays as the
                // type string.
                itemData.payload?.let {
                    val totalReward = it.reward ?: return@let
                    val bet = it.bet ?: return@let
                    // The reward is formatted with balance_f after Utils.roundDown_2f, while the
                    // bet is passed as an Int to balance_d.
                    val rewardString = Utils.format(R.string.balance_f, Utils.roundDown_2f(totalReward))
                    val betString = Utils.format(R.string.balance_d, bet.toInt())
                    findViewById<AppCompatTextView>(R.id.newsText).text =
                        Utils.format(R.string.news_text_ruletka_winn, rewardString, betString)
                }
            }
        }

    }

    /**
     * Quiz win row: place and reward in the text plus a medal for places one to five.
     */
    class QuizWinnerViewHolder(
        view: View,
        isModer: Boolean,
        fragmentReplacer: LocalFragmentReplacer,
    ) : BaseNewsViewHolder(view, isModer, fragmentReplacer) {
        /**
         * The button always opens the quiz screen, whatever the payload holds.
         */
        override fun bindItem(itemData: NewsLetterItem) {
            super.bindItem(itemData)
            itemView.apply {
                findViewById<AppCompatButton>(R.id.newsActionBtn).setOnClickListener {
                    fragmentReplacer.onReplace(QuizMainFragment())
                }

                // Reward and place are both required before the text or the medal change.
                itemData.payload?.let {

                    val totalReward = it.reward ?: return@let
                    if (it.place == null) return@let
                    val stringReward = Utils.format(R.string.balance_f, Utils.roundDown_2f(totalReward))

                    // Places 1 to 5 map to ordinal strings; any other place uses -1 so that the
                    // check further down falls back to the plain number.
                    val stringResPlace = when (it.place) {
                        1 -> R.string.first
                        2 -> R.string.second
                        3 -> R.string.third
                        4 -> R.string.fourth
                        5 -> R.string.fifth
                        else -> -1
                    }
                    // For example, place 2 shows the second string, while place 7 shows "7".
                    val stringPlace = if (stringResPlace > 0) Utils.getString(stringResPlace) else it.place.toString()

                    findViewById<AppCompatTextView>(R.id.newsText).text =
                        Utils.format(R.string.news_text_quiz_winn, stringPlace, stringReward)

                    // The same place range picks a medal image; any other place gets -1.
                    val medalDrawableRes = when (it.place) {
                        1 -> R.drawable.ic_medal_gold
                        2 -> R.drawable.ic_medal_silver
                        3 -> R.drawable.ic_medal_bronze
                        4 -> R.drawable.ic_medal_four
                        5 -> R.drawable.ic_medal_five
                        else -> -1
                    }

                    // A place outside one to five clears the medal, so a recycled row does not
                    // keep another winner's medal.
                    if (medalDrawableRes > 0) {
                        findViewById<AppCompatImageView>(R.id.medalIcon).setImageResource(medalDrawableRes)
                    } else {
                        findViewById<AppCompatImageView>(R.id.medalIcon).setImageDrawable(null)
                    }

                }
            }
        }

    }

    /**
     * Gift row: shows the gift image, names the receiver, and lets the viewer buy the same gift.
     */
    class SendGiftViewHolder(
        view: View,
        isModer: Boolean,
        fragmentReplacer: LocalFragmentReplacer,
    ) : BaseNewsViewHolder(view, isModer, fragmentReplacer) {
        /**
         * Icon size, image, both listeners and the button text are reset before the payload is
         * read, so a row without a present shows an empty, inert icon and button.
         */
        override fun bindItem(itemData: NewsLetterItem) {
            super.bindItem(itemData)
            itemView.apply {
                // 120 dp square, applied on every bind like in the mega-chest row.
                findViewById<AppCompatImageView>(R.id.newsIcon).layoutParams.width = Utils.dip2px(context, 120f)
                findViewById<AppCompatImageView>(R.id.newsIcon).layoutParams.height = Utils.dip2px(context, 120f)
                findViewById<AppCompatImageView>(R.id.newsIcon).setImageDrawable(null)
                findViewById<AppCompatImageView>(R.id.newsIcon).setOnClickListener(null)
                findViewById<AppCompatButton>(R.id.newsActionBtn).setOnClickListener(null)
                findViewById<AppCompatButton>(R.id.newsActionBtn).setText(R.string.send_the_same)

                // The gift image and purchase actions depend on present; the receiver text is
                // handled separately below.
                itemData.payload?.let { payload ->
                    val present = payload.present
                    if (present != null) {
                        GlideInstance.get(context).load(present.url)
                            .apply(
                                RequestOptions()
                                    .placeholder(R.drawable.ic_image_placeholder)
                                    .error(R.drawable.ic_image_placeholder)
                            )
                            .into(findViewById<AppCompatImageView>(R.id.newsIcon))

                        // The button and the icon both open the buy screen for this gift id, with
                        // null as the second argument.
                        findViewById<AppCompatButton>(R.id.newsActionBtn).setOnClickListener {
                            fragmentReplacer.onReplace(BuyGiftFragment.getInstance(present.present_id, null))
                        }

                        findViewById<AppCompatImageView>(R.id.newsIcon).setOnClickListener {
                            fragmentReplacer.onReplace(BuyGiftFragment.getInstance(present.present_id, null))
                        }
                    }
                }
                // The receiver text and link need a receiver; without one the type string stays.
                itemData.payload?.let { payload ->
                    payload.receiver?.let { receiver ->
                        findViewById<AppCompatTextView>(R.id.newsText).text =
                            Utils.format(R.string.news_text_gift, receiver.name)

                        LinkBuilder.on(findViewById<AppCompatTextView>(R.id.newsText))
                            .addLink(Link(receiver.name) //Name for click
                                .setTextColor(ContextCompat.getColor(findViewById<AppCompatTextView>(R.id.newsText).context, R.color.colorAccent))
                                .setUnderlined(true)
                                .setOnClickListener(object : Link.OnClickListener {
                                    // Opens the receiver's profile, not the sender's; isMe is
                                    // worked out from the receiver id.
                                    override fun onClick(clickedText: String?) {
                                        fragmentReplacer.openUserProfile(
                                            ProfileData(receiver.id, receiver.name, receiver.picture, receiver.vipData),
                                            isMessageFromUser(receiver.id)
                                        )
                                    }
                                })).build()
                    }
                }
            }
        }

    }

    /**
     * Shows a fixed badge text plus a tinted badge card built from the payload's badge string.
     */
    class UserGotBadgeViewHolder(
        view: View,
        isModer: Boolean,
        localReplacer: LocalFragmentReplacer,
    ) : BaseNewsViewHolder(view, isModer, localReplacer) {

        override fun bindItem(itemData: NewsLetterItem) {
            super.bindItem(itemData)
            itemView.apply {

                findViewById<AppCompatTextView>(R.id.newsText).setText(R.string.got_new_badge)

                // If the payload or the badge string is missing, the card's visibility is not
                // changed here.
                itemData.payload?.let { payload ->
                    val badgeString = payload.badge
                    if (badgeString != null) {

                        // Returns null for badge strings it cannot map, and that case hides the
                        // card.
                        val badge = BadgeView.constructBadgeModel(badgeString)

                        if (badge != null) {
                            findViewById<LinearLayoutCompat>(R.id.badgeCard).visibility = View.VISIBLE

                            // The background drawable must exist in resources, since the non-null
                            // assertion would throw otherwise.
                            val drawable = ContextCompat.getDrawable(findViewById<LinearLayoutCompat>(R.id.badgeCard).context, R.drawable.user_badge_bg)!!
                            // mutate() gives this row its own drawable state, so the tint does not
                            // spread to other views using the same resource.
                            val drawableWrapped = DrawableCompat.wrap(drawable.mutate())
                            DrawableCompat.setTint(drawableWrapped, ContextCompat.getColor(
                                findViewById<LinearLayoutCompat>(R.id.badgeCard).context, badge.colorRes
                            ))

                            findViewById<LinearLayoutCompat>(R.id.badgeCard).background = drawableWrapped
                            // Tapping the card shows the badge description as a toast; it does not
                            // navigate.
                            findViewById<LinearLayoutCompat>(R.id.badgeCard).setOnClickListener {
                                Utils.showToast(badge.descriptionRes)
                            }

                            findViewById<AppCompatTextView>(R.id.badgeTitle).setText(badge.titleRes)

                        } else { //Hide badge if unknown
                            findViewById<LinearLayoutCompat>(R.id.badgeCard).visibility = View.GONE
                        }

                    }
                }

            }

        }
    }

    /**
     * For User ban message
     */
    class UserBannedViewHolder(
        view: View,
        isModer: Boolean,
        localReplacer: LocalFragmentReplacer,
    ) : BaseNewsViewHolder(view, isModer, localReplacer) {

        /**
         * Chat ban row: the text depends on the number of days, and the action button is hidden.
         */
        override fun bindItem(itemData: NewsLetterItem) {
            super.bindItem(itemData)
            itemView.apply {
                // A null days value leaves the base type text.
                itemData.payload?.let { payload ->
                    val days = payload.days
                    if (days != null) {
                        // Zero days means a permanent ban; any other count fills the plural form,
                        // so days 3 puts the plural day string for 3 into
                        // user_banned_in_chat_for_s.
                        findViewById<AppCompatTextView>(R.id.newsText).text = if (days == 0) Utils.fromHtml(Utils.getString(R.string.user_banned_in_chat_forever)) else
                            Utils.fromHtml(Utils.format(R.string.user_banned_in_chat_for_s, Utils.getPluralString(R.plurals.day, days)))

                    }
                }

                //Disable action button
                findViewById<AppCompatButton>(R.id.newsActionBtn).visibility = View.GONE
                // Set on every bind, so the shield icon is shown whether or not the payload is
                // present.
                findViewById<AppCompatImageView>(R.id.newsIcon).setImageResource(R.drawable.ic_shield_police)
            }
        }

    }

    /**
     * Loading placeholder row; it is created only for the progress type.
     */
    open class ProgressViewHolder(
        view: View,
        isModer: Boolean,
        localReplacer: LocalFragmentReplacer,
    ) : BaseNewsViewHolder(view, isModer, localReplacer) {

        /**
         * Deliberately does not call super.bindItem, so none of the header views are looked up or
         * filled for this layout.
         */
        override fun bindItem(itemData: NewsLetterItem) {

        }

    }

    /**
     * Birthday row: fixed text and a cake icon, with the icon and the button both opening the gift
     * screen.
     */
    class UserBirthdayViewHolder(
        view: View,
        isModer: Boolean,
        localReplacer: LocalFragmentReplacer,
    ) : BaseNewsViewHolder(view, isModer, localReplacer) {

        override fun bindItem(itemData: NewsLetterItem) {
            super.bindItem(itemData)
            itemView.apply {
                findViewById<AppCompatTextView>(R.id.newsText).setText(R.string.user_celebrates_birthday)
                findViewById<AppCompatImageView>(R.id.newsIcon).setImageResource(R.drawable.ic_birthday_cake)

                findViewById<AppCompatImageView>(R.id.newsIcon).setOnClickListener {
                    // The gift screen gets Config.getPublicToken(), the same value
                    // isMessageFromUser compares against, not the id of the author of the row.
                    fragmentReplacer.onReplace(GiftRootFragment.getInstance(Config.getPublicToken()))
                }

                findViewById<AppCompatButton>(R.id.newsActionBtn).setText(R.string.send_gift)
                findViewById<AppCompatButton>(R.id.newsActionBtn).setOnClickListener {
                    fragmentReplacer.onReplace(GiftRootFragment.getInstance(Config.getPublicToken()))
                }

            }
        }

    }

    /**
     * Forwards view holder actions to the adapter's listeners
     */
    class LocalFragmentReplacer {

        /**
         * Set by the adapter's clicklistener setter; while it is null, photo taps do nothing.
         */
        var clicklistener: OnImageClickedListener? = null

        /**
         * Set by the adapter's externalReplacer setter; every navigation from a row passes through
         * it.
         */
        var externalReplacer: FragmentReplacer? = null

        var menuClickedListener: OnMenuClickedListener? = null

        /**
         * Drops the fragment without any error when no external replacer is set.
         */
        fun onReplace(fragment: Fragment) {
            externalReplacer?.onReplace(fragment)
        }

        /**
         * Always opens NewProfileFragment with the given data; the isMe flag does not change where
         * it goes.
         */
        fun openUserProfile(profileData: ProfileData, isMe: Boolean) {
            onReplace(NewProfileFragment.newInstance(profileData))
        }

        /**
         * The token here is the photo owner's client id, passed on as given.
         */
        fun showImage(publicToken: String, photo: UserPhoto) {
            clicklistener?.onImageClicked(publicToken, photo)
        }

        /**
         * Forwards the news item id from the moderator menu; with no listener set the request is
         * lost.
         */
        fun deleteItem(id: String) {
            menuClickedListener?.onItemDelete(id)
        }

    }

    /**
     * Interface for news image click interaction
     */
    interface OnImageClickedListener {
        /**
         * publicToken is the id of the user who owns the photo, and photo holds the numeric id,
         * full url and thumbnail url.
         */
        fun onImageClicked(publicToken: String, photo: UserPhoto)
    }

    interface OnMenuClickedListener {
        /**
         * Receives the id of the news item a moderator chose to delete; the adapter itself does
         * not remove the row.
         */
        fun onItemDelete(id: String)
    }

    /**
     * Each holder uses this to fill its views from one news item; onBindViewHolder calls it for
     * every position.
     */
    interface ViewHolderBinder {
        fun bindItem(itemData: NewsLetterItem)
    }

}
