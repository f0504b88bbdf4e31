/*
 * A data-binding view model for a profile screen. It wraps a nullable ProfileData and an isMe flag
 * and turns them into visibility flags, formatted count strings and string resource ids for the
 * layout, and it routes clicks to other fragments through a FragmentReplacer. Setting profileData
 * or avatarProgress calls notifyChange, so every bound property is re-read. The companion holds
 * binding adapters that style the gift and message buttons and load gift, badge, VIP and
 * background images with Glide, and it keeps static state (the animated coin placeholder and the
 * last background URL) that all instances share. Being a LifecycleObserver, it drops the replacer
 * on ON_DESTROY and resets the cached background URL on ON_STOP, but only once it is added to a
 * lifecycle.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.newProfile

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.BindingAdapter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.tallavo.earn_app.reward.recharge.video.R
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.ProfileData
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.VipData
import com.tallavo.earn_app.reward.recharge.video.helpers.Config
import com.tallavo.earn_app.reward.recharge.video.helpers.SingleToast
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils
import com.tallavo.earn_app.reward.recharge.video.helpers.glide.GlideInstance
import com.tallavo.earn_app.reward.recharge.video.helpers.interfaces.FragmentReplacer
import com.tallavo.earn_app.reward.recharge.video.ui.modules.custom.BadgeView
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.custom_views.RoundedImageView
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.gifts.ReceivedGiftsFragment
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.referrals.ReferralsFragment
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.statistic.UserStatFragment
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.transactions.others.TransactionsFragment
import com.google.android.material.button.MaterialButton
import java.io.IOException
import kotlin.jvm.JvmStatic
import pl.droidsonroids.gif.GifDrawable

@Suppress("unused")
class ProfileDataVM() : BaseObservable(), LifecycleObserver {

    /**
     * A plain field with no notification, so changing it after binding refreshes nothing until the
     * next notifyChange.
     */
    var isMe: Boolean = false

    /**
     * The setter notifies only when the reference is replaced; editing fields of the same
     * ProfileData object, as updateAvatar does, needs its own notifyChange.
     */
    var profileData: ProfileData? = null
        set(value) {
            field = value
            notifyChange()
        }

    /**
     * profileData is assigned before isMe, so its notifyChange fires while isMe is still false,
     * but no listener can be attached to an object still under construction.
     */
    constructor(profileData: ProfileData, isMe: Boolean) : this() {
        this.profileData = profileData
        this.isMe = isMe
    }

    /**
     * The scrim is shown only for VIP profiles, that is, when vipData is present.
     */
    @Bindable
    fun getScrimVisibility() = profileData?.vipData != null

    /**
     * False when there is no profile, no status, or a status made only of whitespace.
     */
    @Bindable
    fun getStatusVisibility() = profileData?.status?.isNotBlank() ?: false

    /**
     * Returns an empty string rather than null when the profile or its URL is missing.
     */
    fun userAvatar(): String {
        val avatarUrl = profileData?.avatarUrl
        return avatarUrl ?: ""
    }

    fun userAvatarBorder(): String {
        val border = profileData?.vipData?.avatarBorder
        return border ?: ""
    }

    fun vipBadge(): String {
        val badge = profileData?.vipData?.vipBadge
        return badge ?: ""
    }

    /**
     * Unlike its siblings this returns null, which loadImageBackground treats like an empty URL
     * and answers with the default background.
     */
    fun userBackground(): String? {
        return profileData?.vipData?.vipBackground
    }

    /**
     * Target of the navigation clicks; while null, every click handler that uses it does nothing.
     * Cleared in deinitAll.
     */
    var fragmentReplacer: FragmentReplacer? = null


    /**
     * While true, both gifAvatarVisible and imageAvatarVisible return false, hiding the avatar
     * during an upload.
     */
    var avatarProgress: Boolean = false
        set(value) {
            field = value
            notifyChange()
        }

    /**
     * Mutates the URL inside the existing ProfileData, so the setter does not fire. Clearing
     * avatarProgress notifies once and the explicit call notifies again. With no profile, only the
     * progress flag is cleared.
     */
    fun updateAvatar(newAvatarUrl: String) {
        profileData?.let {
            it.avatarUrl = newAvatarUrl
        }
        avatarProgress = false
        notifyChange()
    }

    /**
     * Kotlin evaluates the arguments of a safe call only when fragmentReplacer is non-null, so
     * profileData!! is reached only then; at that point an unloaded profile throws.
     */
    fun referralsClicked(view: View) {
        fragmentReplacer?.onReplace(ReferralsFragment.newInstance(profileData!!.publicToken, isMe))
    }

    fun balanceClicked(view: View) {
        fragmentReplacer?.onReplace(TransactionsFragment.newInstance(profileData!!.publicToken))
    }

    fun totalIncomeClicked(view: View) {
        fragmentReplacer?.onReplace(UserStatFragment.newInstance(profileData!!, isMe))
    }

    /**
     * Runs on ON_DESTROY and drops the replacer so this model no longer points at the hosting
     * screen.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun deinitAll() {
        Utils.p("ProfileDataVM", "deinitAll()")
        fragmentReplacer = null
    }

    fun giftsBtnTitle(): Int {
        return if (isMe) R.string.my_gifts else R.string.gifts
    }

    fun giftsCountTitle(): String {
        // The elvis return yields an empty string when either the profile or giftsCount is null.
        return profileData?.giftsCount?.toString() ?: return ""
    }

    fun photosCountTitle(): String {
        // Returns "" with no profile but "0" when only the images object is missing, so the label
        // still shows a count.
        return if (profileData == null) "" else (profileData?.images?.count ?: 0).toString()
    }

    fun achievementsCountTitle(): String {
        return if (profileData == null) "" else (profileData?.badges?.size ?: 0).toString()
    }

    /**
     * True only on the user's own profile when the badge list exists and is non-empty.
     */
    fun achievementsBtnVisible(): Boolean {
        return if (profileData?.badges != null) {
            profileData!!.badges!!.size > 0 && isMe
        } else {
            false
        }
    }

    /**
     * The extension test is case-sensitive, so "a.gif" with progress off gives true here and false
     * in imageAvatarVisible, while "a.GIF" goes to the image view. Both are false when the URL is
     * null.
     */
    fun gifAvatarVisible(): Boolean {
        return profileData?.avatarUrl?.let {
            it.endsWith(".gif") && !avatarProgress
        } ?: false
    }


    fun imageAvatarVisible(): Boolean {
        return profileData?.avatarUrl?.let {
            !it.endsWith(".gif") && !avatarProgress
        } ?: false
    }

    /**
     * Gated on photos being non-null but decided by images.count, not by the size of the photos
     * list.
     */
    fun photosBtnVisible(): Boolean {
        return if (profileData?.images?.photos != null) {
            profileData!!.images!!.count > 0
        } else {
            false
        }
    }

    /**
     * Uses a strictly greater test: 1000 views print as "1000", while 2500 views pass 2 to
     * thousand_d through integer division of an integer count.
     */
    val profileViewsString: String
        @Bindable
        get() {
            val profileData = profileData ?: return ""
            val totalViews = profileData.profileViews
            return if (totalViews > 1000) {
                Utils.format(R.string.thousand_d, totalViews / 1000)
            } else {
                totalViews.toString()
            }
        }

    /**
     * Falls back to "0" rather than "" so the likes counter never shows blank.
     */
    val profileLikesString: String
        @Bindable
        get() {
            val profileData = profileData ?: return "0"
            return profileData.likes.toString()
        }

    val profileVipLikesString: String
        @Bindable
        get() {
            val profileData = profileData ?: return "0"
            return profileData.likesVip.toString()
        }

    /**
     * Above 1000, the value from Utils.roundDown_2f is divided by 1000 and truncated with toInt,
     * so a rounded income of 2345.6 passes 2 to total_earned. Otherwise the rounded value goes to
     * balance_f.
     */
    val incomeString: String
        @Bindable
        get() {
            val profileData = profileData ?: return ""

            if (profileData.totalIncome > 1000) {
                val income = Utils.roundDown_2f(profileData.totalIncome)
                val op = (income / 1000).toInt()
                return Utils.format(R.string.total_earned, op)
            } else {
                val op = Utils.roundDown_2f(profileData.totalIncome)
                return Utils.format(R.string.balance_f, op)
            }
        }


    /**
     * Same thousands rule as profileViewsString: 1500 referrals pass 1, while 1000 prints as
     * "1000".
     */
    val referralsString: String
        @Bindable
        get() {
            val profileData = profileData ?: return ""
            val referrals = profileData.referralsCount
            return if (referrals > 1000) {
                Utils.format(R.string.thousand_d, referrals / 1000)
            } else {
                referrals.toString()
            }
        }

    /**
     * Available balance is balance minus holdedBalance; -1 marks a missing profile. For the
     * EASY_CASH app name it is truncated to a whole number, so 12.9 minus 0 gives 12.0.
     */
    val actualBalance: Float
        get() {
            val profileData = profileData ?: return -1f
            return if (Config.getAppName() == "EASY_CASH") {
                (profileData.balance - profileData.holdedBalance).toInt().toFloat()
            } else {
                Utils.roundDown_2f(profileData.balance - profileData.holdedBalance)
            }
        }

    val balanceString: String
        @Bindable
        get() {
            // Any negative value, whether the -1 marker or a negative available balance, renders
            // as an empty string.
            val actualBalance = actualBalance
            return if (actualBalance < 0) {
                ""
            } else {
                Utils.format(R.string.balance_f, actualBalance)
            }
        }

    fun isConfirmedFriend(): Boolean {
        return profileData?.friendStatus == "confirmed"
    }

    /**
     * Messaging is enabled only for a confirmed friendship.
     */
    fun messBtnEnabled(): Boolean {
        return isConfirmedFriend()
    }

    /**
     * Friend buttons are hidden on the user's own profile, without a profile, and when
     * friendStatus is "undefined".
     */
    fun getButtonsVisibility(): Boolean {
        return profileData != null && !isMe && profileData!!.friendStatus != "undefined"
    }

    /**
     * An icon is wanted only for the confirmed, incoming and outgoing friendship states.
     */
    fun needDrawable(): Boolean {
        return profileData?.friendStatus == "confirmed" || profileData?.friendStatus == "incoming" || profileData?.friendStatus == "outgoing"
    }

    fun friendBtnText(): String {
        val profileData = profileData ?: return ""

        // The first matching predicate wins, so canBeFriend takes precedence over the other
        // states. If none matches, the empty string resource is used.
        return when {
            profileData.canBeFriend() -> Utils.getString(R.string.add_to_friend)
            profileData.isConfirmedFriend() -> Utils.getString(R.string.friendship)
            profileData.isIncomingFriend() -> Utils.getString(R.string.incoming_request)
            profileData.isOutgoingFriend() -> Utils.getString(R.string.request_sended)
            else -> Utils.getString(R.string.empty_string)
        }
    }

    /**
     * Reads slots 0 to 2 directly, so presents must hold at least three entries. The placeholder
     * shows when all three are empty, and buttonGiftsVisibility is its inverse. Both are false
     * when presents is null.
     */
    fun giftsPlaceHolderVisibility(): Boolean {
        return profileData?.presents?.let {
            it[0] == null && it[1] == null && it[2] == null
        } ?: false
    }

    fun buttonGiftsVisibility(): Boolean {
        return profileData?.presents?.let {
            !(it[0] == null && it[1] == null && it[2] == null)
        } ?: false
    }

    fun buttonPhotosVisibility(): Boolean {
        val photos = profileData?.images?.photos
        return (photos != null && photos.isNotEmpty())
    }

    /**
     * The title shows whenever the images object exists, even with no photos. The gifts and
     * achievements titles follow the same rule.
     */
    fun titlePhotosVisibility(): Boolean {
        return profileData?.images?.let { true } ?: false
    }

    fun titleGiftsVisibility(): Boolean {
        return profileData?.presents?.let { true } ?: false
    }

    fun titleAchievementsVisibility(): Boolean {
        return profileData?.badges?.let { true } ?: false
    }

    fun achievementsBtnVisibility(): Boolean {
        // The double negation makes this true when badges is null or empty on the user's own
        // profile, the opposite of achievementsBtnVisible.
        return !(!profileData?.badges.isNullOrEmpty()) && isMe
    }

    fun addPhotoBtnVisibility(): Boolean {
        // True on the user's own profile when there are no photos, offering an upload.
        return !(!profileData?.images?.photos.isNullOrEmpty()) && isMe
    }

    fun placeholderPhotosVisibility(): Boolean {
        // The placeholder shows only when images exists but photos is null or empty; a missing
        // images object shows nothing.
        return profileData?.images != null && profileData?.images?.photos.isNullOrEmpty()
    }

    /**
     * The VIP promotion banner appears only on the user's own profile when they have no VIP data.
     */
    fun vipBannerVisibility(): Boolean {
        return profileData?.vipData == null && isMe
    }

    fun vipBadgeVisibility(): Boolean {
        return profileData?.vipData != null
    }

    fun vipBorderVisibility(): Boolean {
        return profileData?.vipData != null
    }

    fun giftsPlaceHolderTitle(): Int {
        return if (isMe) R.string.gifts_place_holder_text else R.string.profile_gifts_place_holder
    }

    fun photosPlaceHolderTitle(): Int {
        return if (isMe) R.string.my_photos_place_holder else R.string.user_photos_place_holder
    }

    fun giftsPlaceHolderBtnTitle(): Int {
        return if (isMe) R.string.open_chats else R.string.action_gift
    }

    fun badgesPlaceHolderVisibility(): Boolean {
        // A null badge list compares unequal to 0, so the placeholder shows only for a present but
        // empty list.
        return profileData?.badges?.size == 0
    }

    /**
     * Only the owner can open the gifts list; the tapped slot position is passed through.
     */
    fun showGiftsList(view: View, position: Int) {
        if (isMe) {
            fragmentReplacer?.onReplace(ReceivedGiftsFragment.getInstanceForProfile(ReceivedGiftsFragment.MODE_PROFILE_PLACE, profileData!!.publicToken, position))
        }
    }

    fun showProfileViews(view: View) {
        profileData?.let {
            if (isMe) {
                // The plural suffix is appended to the prefix string rather than formatted into
                // it.
                SingleToast.makeText(view.context, Utils.getString(R.string.profile_views_number) + Utils.getPluralString(R.plurals.times, it.profileViews))
                        .show()
            } else {
                SingleToast.makeText(view.context, Utils.getString(R.string.profile_views_number_another) + Utils.getPluralString(R.plurals.times, it.profileViews))
                        .show()
            }
        }
    }

    fun showLikesMessage(view: View) {
        profileData?.let {
            if (isMe) {
                // The plural phrase for the count is placed into the owner's or the visitor's
                // template through Utils.format.
                SingleToast.makeText(view.context, Utils.format(R.string.your_likes_count, Utils.getPluralString(R.plurals.likes, it.likes)))
                        .show()
            } else {
                SingleToast.makeText(view.context, Utils.format(R.string.user_likes_count, Utils.getPluralString(R.plurals.likes, it.likes)))
                        .show()
            }
        }
    }

    fun showVipLikesMessage(view: View) {
        profileData?.let {
            if (isMe) {
                SingleToast.makeText(view.context, Utils.format(R.string.your_vip_likes_count, Utils.getPluralString(R.plurals.likes, it.likesVip)))
                        .show()
            } else {
                SingleToast.makeText(view.context, Utils.format(R.string.user_vip_likes_count, Utils.getPluralString(R.plurals.likes, it.likesVip)))
                        .show()
            }
        }
    }

    fun showVipMessage(view: View) {
        val title = if (isMe) R.string.you_are_vip else R.string.user_is_vip
        SingleToast.makeText(view.context, title).show()
    }

    companion object {
        /**
         * All three attributes must be bound together. The view is hidden when presents is null,
         * empty or shorter than place. A filled slot loads the gift image, while an empty slot
         * shows a tinted placeholder only on the owner's profile when any of slots 0 to 2 holds a
         * gift. For example, presents [g, null, null] at place 1 shows the placeholder for the
         * owner and hides the view for visitors.
         */
        @BindingAdapter("user_var", "user_gifts", "gift_place")
        @JvmStatic
        fun setUserGift(view: ImageView, isMe: Boolean, userProfile: ProfileData?, place: Int) {
            val giftView = view
            val gifts = userProfile?.presents
            if (gifts != null && gifts.isNotEmpty() && place < gifts.size) {
                giftView.visibility = View.VISIBLE
                if (gifts[place] != null) {
                    try {
                        // The coin GIF is decoded once and shared by every gift view. If decoding
                        // throws IOException it stays null, and Glide then gets a null
                        // placeholder.
                        if (koinAnimated == null) {
                            koinAnimated = GifDrawable(giftView.resources, R.drawable.koin_animated_half_size)
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }

                    // Removes the MULTIPLY filter the empty-slot branch may have left on this view
                    // during an earlier bind.
                    giftView.clearColorFilter()
                    giftView.visibility = View.VISIBLE
                    GlideInstance.get(giftView.context).load(gifts[place]!!.imageUrl)
                            .apply(RequestOptions().placeholder(koinAnimated as Drawable?).error(R.drawable.ic_image_placeholder))
                            .into(giftView)
                } else {
                    if (isMe && (gifts[0] != null || gifts[1] != null || gifts[2] != null)) {
                        giftView.visibility = View.VISIBLE
                        giftView.setImageResource(R.drawable.ic_gift_placeholder_green)
                        // Uses MULTIPLY with colorPrimaryDark to recolor the green placeholder,
                        // and 4dp padding shrinks the icon inside its slot.
                        giftView.setColorFilter(ContextCompat.getColor(giftView.context, R.color.colorPrimaryDark), PorterDuff.Mode.MULTIPLY)

                        val gap = Utils.dip2px(view.context, 4f)
                        giftView.setPadding(gap, gap, gap, gap)
                    } else {

                        giftView.visibility = View.GONE
                    }
                }
            } else {
                giftView.visibility = View.GONE
            }
        }

        @BindingAdapter("gift_btn_style")
        @JvmStatic
        fun setGiftBtnStyle(mb: MaterialButton, birthday: Boolean) {
            // Birthday uses red_pastel and a cake icon. Otherwise the theme attribute
            // greenButtonColor is resolved; a resourceId of 0, meaning no resource reference,
            // falls back to colorPrimary. The stroke, icon and icon tint all share this color.
            val cl: Int
            if (birthday) {
                cl = R.color.red_pastel
            } else {
                val outValue = TypedValue()
                mb.context.theme.resolveAttribute(R.attr.greenButtonColor, outValue, true)
                cl = if (outValue.resourceId > 0) outValue.resourceId else R.color.colorPrimary
            }

            val sl = ColorStateList.valueOf(ContextCompat.getColor(mb.context, cl))
            mb.strokeColor = sl
            val icon = if (birthday) R.drawable.ic_cake_variant else R.drawable.ic_gift_new
            mb.icon = Utils.tintDrawable(ContextCompat.getDrawable(mb.context, icon), ContextCompat.getColor(mb.context, cl))
            mb.iconTint = sl
        }


        @BindingAdapter("is_friend")
        @JvmStatic
        fun setMessageBtnStyle(mb: MaterialButton, isFriend: Boolean) {
            // Friends get the theme green, with the same colorPrimary fallback; non-friends get
            // gray_light_color on the stroke and the message icon.
            val cl: Int
            if (isFriend) {
                val outValue = TypedValue()
                mb.context.theme.resolveAttribute(R.attr.greenButtonColor, outValue, true)
                cl = if (outValue.resourceId > 0) outValue.resourceId else R.color.colorPrimary
            } else {
                cl = R.color.gray_light_color
            }

            val sl = ColorStateList.valueOf(ContextCompat.getColor(mb.context, cl))
            mb.strokeColor = sl
            val icon = R.drawable.ic_message_new
            mb.icon = Utils.tintDrawable(ContextCompat.getDrawable(mb.context, icon), ContextCompat.getColor(mb.context, cl))
            mb.iconTint = sl
        }

        /**
         * A single static GifDrawable reused as the placeholder in every gift view of every
         * instance.
         */
        private var koinAnimated: GifDrawable? = null

        @BindingAdapter("my_badge")
        @JvmStatic
        fun setUserBadge(badge: LinearLayoutCompat, userProfile: ProfileData?) {
            val fin = userProfile?.badges
            if (fin != null && fin.isNotEmpty()) {
                val badgeInfo = BadgeView.constructBadgeModel(fin[0] as Int) ?: run {
                    badge.visibility = View.GONE
                    return
                }
                badge.visibility = View.VISIBLE
                val bg = ContextCompat.getDrawable(badge.context, R.drawable.user_badge_bg)!!
                val tintedBackground = DrawableCompat.wrap(bg.mutate())
                DrawableCompat.setTint(tintedBackground, ContextCompat.getColor(badge.context, badgeInfo.colorRes))
                badge.background = tintedBackground
                badge.setOnClickListener {
                    Utils.showToast(badgeInfo.descriptionRes)
                }
            } else {
                badge.visibility = View.GONE
            }
        }

        @BindingAdapter("my_badge_text")
        @JvmStatic
        fun setUserBadgeText(badge: TextView, userProfile: ProfileData?) {
            val fin = userProfile?.badges
            if (fin != null && fin.isNotEmpty()) {
                // An unrecognized badge id returns early, leaving whatever text the view already
                // had.
                val badgeInfo = BadgeView.constructBadgeModel(fin[0] as Int) ?: return
                badge.setText(badgeInfo.titleRes)
            } else {
                badge.setText(R.string.empty_string)
            }
        }

        @BindingAdapter("vip_image_url")
        @JvmStatic
        fun loadImage(view: ImageView, url: String?) {
            // A null or empty URL clears and hides the view. Otherwise the old drawable is cleared
            // so it does not show while the crossfade load runs.
            if (url == null || TextUtils.isEmpty(url)) {
                view.setImageDrawable(null)
                view.visibility = View.GONE
                return
            }

            view.setImageDrawable(null)
            view.visibility = View.VISIBLE
            GlideInstance.load(view.context, url)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(view)
        }

        /**
         * Captured from the view's height on the first background load while still 0.
         * clearCompanionData does not reset it.
         */
        var oldHeight = 0
        /**
         * The last background URL handed to Glide, shared across all instances. It is reset by an
         * empty URL and by clearCompanionData, after which the same URL loads again.
         */
        var oldImage: String = ""

        @BindingAdapter("bg_image_url")
        @JvmStatic
        fun loadImageBackground(view: ImageView, url: String?) {
            if (url == null || TextUtils.isEmpty(url)) {
                view.setImageResource(R.drawable.profile_top_view_bg)
                oldImage = ""
                return
            }

            // Skip reloading the background that is already shown
            if (oldImage.isNotEmpty() && oldImage == url) {
                return
            }
            // Recorded before the load starts, so a repeat bind with the same URL is skipped even
            // if that load has not finished.
            oldImage = url

            if (oldHeight == 0) {
                oldHeight = view.height
            }
            view.setImageDrawable(null)
            // KitKat and newer use MATRIX scaling; older releases use FIT_XY.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                view.scaleType = ImageView.ScaleType.MATRIX
            } else {
                view.scaleType = ImageView.ScaleType.FIT_XY
            }

            GlideInstance.load(view.context, url)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(view)

        }

        @BindingAdapter("bg_scrim")
        @JvmStatic
        fun showBackgroundScrim(view: View, vipData: VipData?) {
            // VIP profiles get the bottom scrim drawable; others have their background removed.
            if (vipData != null) {
                view.setBackgroundResource(R.drawable.scrim_bottom)
            } else {
                view.background = null
            }
        }

        @BindingAdapter("avatar_border")
        @JvmStatic
        fun setAvatarBorder(view: RoundedImageView, vipData: VipData?) {
            // VIP users have a separate border image, so the drawn border is set to 0. Everyone
            // else gets a 3dp border converted to pixels.
            if (vipData != null) {
                view.setBorderWidth(0f)
            } else {
                view.setBorderWidth(Utils.dip2px(view.context, 3f).toFloat())
            }
        }

        /**
         * Resets only oldImage; oldHeight and the coin GIF are kept.
         */
        fun clearCompanionData() {
            oldImage = ""
        }

    }

    /**
     * On ON_STOP of any observed instance, the shared background URL is cleared, so the next bind
     * reloads the background instead of skipping it.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun deinitCompanionData() {
        Utils.p("ProfileDataVM", "deinitCompanionData()")
        clearCompanionData()
    }
}
