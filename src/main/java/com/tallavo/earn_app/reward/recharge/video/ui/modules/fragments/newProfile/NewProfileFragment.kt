/*
 * Shows a user's profile (avatar, badges, photo grid, gifts, referrals and a VIP banner) and, when
 * the profile belongs to the signed-in user, lets them edit it and buy or customise VIP. onCreate
 * reads the ProfileData argument and builds two models: ProfileDataVM for data binding, and
 * ProfileFragmentViewModel, whose vmState is handled by ProfileStateObserver. Clicks do one of
 * three things: open other fragments through onReplace, show dialogs whose callbacks call into the
 * view model, or open the VIP skins dialog. Selections in that dialog edit
 * profileDataVM.profileData.vipData in place until they are saved, paid for or cancelled. Card
 * payment goes through Google Play Billing: launchBilling, then onPurchasesUpdated, then
 * acknowledgeSubscription, and finally handlePurchase hands the purchase token to the view model.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.newProfile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.afollestad.materialdialogs.MaterialDialog
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.asksira.bsimagepicker.BSImagePicker
import com.bumptech.glide.Glide
import com.tallavo.earn_app.reward.recharge.video.BR
import com.tallavo.earn_app.reward.recharge.video.R
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.Badge
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.ProfileData
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.UserPhoto
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.VipData
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.VipSkins
import com.tallavo.earn_app.reward.recharge.video.databinding.NewProfileFragmentBinding
import com.tallavo.earn_app.reward.recharge.video.helpers.Config
import com.tallavo.earn_app.reward.recharge.video.helpers.DialogManager
import com.tallavo.earn_app.reward.recharge.video.helpers.PickImageHelper
import com.tallavo.earn_app.reward.recharge.video.helpers.PopupMenuHelper
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils
import com.tallavo.earn_app.reward.recharge.video.helpers.glide.GlideInstance
import com.tallavo.earn_app.reward.recharge.video.helpers.interfaces.FragmentReplacer
import com.tallavo.earn_app.reward.recharge.video.helpers.interfaces.OnBackPressedListener
import com.tallavo.earn_app.reward.recharge.video.ui.modules.activity.slides.VipFeaturesActivity
import com.tallavo.earn_app.reward.recharge.video.ui.modules.custom.BadgeView
import com.tallavo.earn_app.reward.recharge.video.ui.modules.custom.GridItemDecoration
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.abstractions.AbstractFragment
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.badges.BadgesFragment
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.chat.MegaChatFragment
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.gifts.GiftCategoriesFragment
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.gifts.ReceivedGiftsFragment
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.photos.GalleryViewDialog
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.photos.OnAvatarSetListener
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.photos.OnPhotoDeletedListener
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.photos.user.gallery.UserGalleryFragment
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.referrals.ReferralsFragment
import com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter.SimpleRVBindingAdapter
import com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models.ViewModelState

import java.util.ArrayList
import java.util.HashMap

import kotlin.jvm.JvmStatic
import kotlin.random.Random

/**
 * Implements the dialog, popup, image-picker and billing callbacks itself, so the objects it
 * creates can report back to it directly.
 */
class NewProfileFragment : AbstractFragment(), FragmentReplacer, OnBackPressedListener, PopupMenu.OnMenuItemClickListener, VipSkinPreviewListener,
    PurchasesUpdatedListener, BSImagePicker.OnSingleImageSelectedListener, BSImagePicker.ImageLoaderDelegate {

    private val TAG = NewProfileFragment::class.java.simpleName

    internal lateinit var binding: NewProfileFragmentBinding
    /**
     * Filled in onCreate from the arguments or saved state; a fragment not created through
     * newInstance leaves it uninitialised, and onCreate then fails when building ProfileDataVM.
     */
    internal lateinit var profileData: ProfileData
    /**
     * Bound to the layout in onCreateView; it also gets this fragment as its fragmentReplacer so
     * it can open screens.
     */
    internal lateinit var profileDataVM: ProfileDataVM
    private val badgesAdapter by lazy { ProfileBadgesAdapter() }
    /**
     * Starts with an empty list; onCreateView attaches it to the photo grid with the
     * profile_image_item layout.
     */
    internal val photosAdapter by lazy { SimpleRVBindingAdapter<UserPhoto>(ArrayList()) }
    private var gallerySelecting = false
    /**
     * Set by editAvatar and read in onSingleImageSelected, where it sends the picked image to
     * editAvatar instead of uploadPhoto.
     */
    private var avatarSelecting = false

    internal var vipSkins: VipSkins? = null
    /**
     * Snapshot that onCancelled copies back into the profile, undoing any skin previews.
     */
    internal var vipData: VipData? = null

    internal lateinit var viewModel: ProfileFragmentViewModel

    internal val gnomeId = 8
    /**
     * Taken from the GOAL argument, so it is null when the single-argument newInstance was used;
     * the buy_vip menu item sets it to GOAL_FEATURES.
     */
    internal var goal: String? = null
    /**
     * True when the shown profile's public token equals the one stored in Config; it gates
     * billing, the edit menu, the badges screen and the gift holder button.
     */
    internal var isMe = false

    /**
     * Most recent VipSkinsDialog opened by showVipDialog.
     */
    private var skinsDialog: VipSkinsDialog? = null
    /**
     * Initialised only in initBilling, which runs only for the user's own profile, so
     * launchBilling, acknowledgeSubscription and queryPurchases depend on isMe being true.
     */
    private lateinit var billingClient: BillingClient
    /**
     * Filled asynchronously by querySkuDetails once billing setup succeeds; launchBilling looks
     * the SKU up here and fails over to an error when it is missing.
     */
    private var mSkuDetailsMap = HashMap<String, SkuDetails>()
    /**
     * The only subscription SKU that is queried, launched and acknowledged; purchases of any other
     * SKU are ignored.
     */
    private val vipSkuId: String = "vip"

    /**
     * Purchases Play already reports as acknowledged; acknowledgeSubscription collects them here
     * instead of sending them through handlePurchase.
     */
    internal var purchasesToCheck = ArrayList<Purchase>()
    /**
     * Image sources read from R.array.vip_banners in initBanner; the list stays empty until then.
     */
    private var bannersList: List<String> = emptyList()
    /**
     * Index of the banner on screen: 0 makes a banner click load the skins, and any other value
     * opens VipFeaturesActivity.
     */
    internal var bannerIndex = 0

    companion object {
        const val GOAL_FEATURES = "FEATURES"
        const val GOAL_PAYING = "PAYING"

        /**
         * Bundle keys; USER is also written by onSaveInstanceState, so both creation paths read it
         * the same way.
         */
        private const val USER = "USER"
        private const val GOAL = "GOAL"
        private const val IS_ME = "IS_ME"

        @JvmStatic
        fun newInstance(profileData: ProfileData): NewProfileFragment {
            val fragment = NewProfileFragment()
            val args = Bundle()
            args.putSerializable(USER, profileData)
            fragment.arguments = args
            return fragment
        }

        @JvmStatic
        fun newInstance(profileData: ProfileData, goal: String): NewProfileFragment {
            val fragment = NewProfileFragment()
            val args = Bundle()
            args.putSerializable(USER, profileData)
            args.putString(GOAL, goal)
            fragment.arguments = args
            return fragment
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        toolbarTitle = R.string.empty_string

        // Arguments are read first; if saved state exists, it then overwrites the same three
        // fields.
        arguments?.let {
            profileData = it.getSerializable(USER) as ProfileData
            goal = it.getString(GOAL)
            isMe = Config.getPublicToken().equals(profileData!!.publicToken)
        }

        savedInstanceState?.let {
            profileData = it.getSerializable(USER) as ProfileData
            goal = it.getString(GOAL)
            isMe = Config.getPublicToken().equals(profileData!!.publicToken)
        }

        // Both models are created and added as lifecycle observers here, before onCreateView binds
        // profileDataVM to the layout.
        profileDataVM = ProfileDataVM(profileData, isMe)
        lifecycle.addObserver(profileDataVM)
        profileDataVM.fragmentReplacer = this

        viewModel = ViewModelProvider(this).get(ProfileFragmentViewModel::class.java)
        lifecycle.addObserver(viewModel)
        // ProfileStateObserver is given the fragment itself, so it can react to each vmState value
        // using the fragment's views and methods.
        viewModel.vmState.observe(this, ProfileStateObserver(this))

        if (isMe) {
            initBilling()
        }

        // Shows the shared progress dialog while the view model's flag is true and hides it when
        // the flag turns false.
        viewModel.dialogProgressState.observe(this, {
            if (it)
                DialogManager.Instance.showProgressDialog(context)
            else
                DialogManager.Instance.hide()
        })

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.new_profile_fragment, container, false
        )

        binding!!.profileVM = profileDataVM

        // Badges and photos both use three-column grids; the photo grid also gets 4 dp spacing,
        // converted to pixels for this screen's density.
        binding.badgesList.layoutManager = GridLayoutManager(binding.badgesList.context, 3)
        binding.badgesList.adapter = badgesAdapter

        binding.userPhotosList.layoutManager = GridLayoutManager(binding.userPhotosList.context, 3)
        binding.userPhotosList.addItemDecoration(GridItemDecoration(Utils.dip2px(binding.userPhotosList.context, 4f), 3))
        photosAdapter
            .bindRecyclerView(binding.userPhotosList, R.layout.profile_image_item)
            // data binding variable id of the item
            .bindWithVariable(BR.picture)
            .setOnItemClickListener(object : SimpleRVBindingAdapter.OnItemClickListener<UserPhoto> {
                // Opens the full-screen gallery at the tapped position, passing the profile's
                // photo list, total count and moderator flag (from its badges); the two listeners
                // forward deletions and avatar changes to the view model.
                override fun onItemClick(v: View?, pos: Int, item: UserPhoto?) {
                    GalleryViewDialog(
                        profileData.publicToken,
                        profileData.images.photos,
                        pos,
                        profileData.images.count,
                        BadgeView.isModer(profileData.badges)
                    ).apply {
                        onPhotoDeletedListener = this@NewProfileFragment.onPhotoDeletedListener
                        onAvatarSetListener = this@NewProfileFragment.onAvatarSetListener
                        show(this@NewProfileFragment.mainActivity.supportFragmentManager, "GalleryViewDialog")
                    }
                }
            })

        binding.addPhotosBtn.setOnClickListener(AvatarClickListener(this))
        binding.messagingBtn.setOnClickListener { onClickBtnMessage(it) }
        binding.makePresentBtn.setOnClickListener { onClickPresentBtn(it) }
        binding.btnSendFrshipReq.setOnClickListener { onClickBtnFriend(it) }
        binding.showAllGiftsBtn.setOnClickListener { showGiftsList(it) }
        binding.giftsCountBtn.setOnClickListener { showGiftsList(it) }
        binding.giftsArrowBtn.setOnClickListener { showGiftsList(it) }
        binding.showAllPhotosBtn.setOnClickListener { showGallery(it) }
        binding.photosCountBtn.setOnClickListener { showGallery(it) }
        binding.photosArrowBtn.setOnClickListener { showGallery(it) }
        // On the user's own profile this closes the profile and switches to the chat tab; on
        // anyone else's it opens gift categories, like makePresentBtn.
        binding.makeGiftHolderBtn.setOnClickListener {
            if (isMe) {
                mainActivity.onBackPressed()
                mainActivity.selectTab(R.id.navigation_chat)
            } else {
                onClickPresentBtn(it)
            }
        }
        binding.achievementsTitle.setOnClickListener { showBadgesFragment() }
        binding.achievementsCountBtn.setOnClickListener { showBadgesFragment() }
        binding.achievementsArrowBtn.setOnClickListener { showBadgesFragment() }
        binding.showAchievementsBtn.setOnClickListener { showBadgesFragment() }
        binding.referralsWrapper.setOnClickListener {
            ReferralsFragment.newInstance(
                profileData.publicToken, isMe
            ).let {
                onReplace(it)
            }
        }
        binding.btnBack.setOnClickListener { mainActivity.onBackPressed() }
        binding.btnMenu.setOnClickListener { showPopupMenu(it) }

        binding.avatarProfile.setOnClickListener {
            showPhoto()
        }

        binding.avatarProfileGif.setOnClickListener {
            showPhoto()
        }

        binding.refreshLayout.setColorSchemeColors(Utils.getColor(R.color.colorAccent))
        // Pull-to-refresh repeats the same stats request that onActivityCreated makes.
        binding.refreshLayout.setOnRefreshListener {
            viewModel.loadUserStat(profileData.publicToken)
        }

        // Runs after inflation because initBanner sets a click listener on binding.vipBanner.
        initBanner()

        return binding!!.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mainActivity.hideAppBar()

        // First stats load for the shown profile; its results arrive through vmState.
        viewModel.loadUserStat(profileData.publicToken!!)

        val metrics = DisplayMetrics()
        mainActivity.windowManager.defaultDisplay.getMetrics(metrics)
        // Banner height is a fixed fraction of the screen height; for example, a 2200 px tall
        // display gives 200 px.
        binding.vipBanner.layoutParams.height = metrics.heightPixels / 11
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 11 is the request code that both the buy_vip item and the banner use to start
        // VipFeaturesActivity; on RESULT_OK the skins are loaded again.
        if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
            viewModel.loadSkins()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onStart() {
        super.onStart()
        // The back-press listener is registered only between onStart and onStop, so goBack is
        // called only while this fragment is started.
        mainActivity.setBackPressedListener(this)
    }

    override fun onStop() {
        super.onStop()
        mainActivity.setBackPressedListener(null)
    }

    /**
     * Passes badge ids straight to the badges grid adapter.
     */
    fun initDataForAdapter(ids: List<Int>) {
        badgesAdapter.initDataForAdapter(ids)
    }

    /**
     * Null fragments are ignored; any other fragment is pushed onto the back stack, and the app
     * bar height is reset.
     */
    override fun onReplace(fragment: Fragment?) {
        if (fragment != null) {
            mainActivity.replaceFragmentAndDeepDown(fragment)
            mainActivity.setDefaultAppBarHeight()
        }
    }

    /**
     * Resets the app bar height, which onActivityCreated hid, before returning true.
     */
    override fun goBack(): Boolean {
        mainActivity.setDefaultAppBarHeight()
        return true
    }

    /**
     * Does nothing on other users' profiles. Until the rules are marked viewed, a rules alert with
     * RulesCallback appears instead of the edit menu.
     */
    private fun showPopupMenu(v: View) {
        if (isMe) {
            if (!Config.getProfileRulesViewed()) {
                val text = Utils.format(R.string.profile_rules, Utils.getString(R.string.app_name))
                DialogManager.Instance.showAlert(context, R.string.read_the_rules, Utils.fromHtml(text), RulesCallback())
            } else {
                val menu = PopupMenuHelper.makePopup(v)
                menu.inflate(R.menu.edit_menu)

                profileDataVM.profileData?.let {
                    // A birthday raises the threshold. For example, with isBirthday true, two
                    // badges keep edit_badge hidden and three show it; without a birthday, two
                    // badges are enough.
                    val startPos = if (it.isBirthday) 2 else 1
                    if (it.badges != null && it.badges!!.size > startPos)
                        menu.menu.findItem(R.id.edit_badge).isVisible = true

                    // With VIP data present, the edit and info items replace the buy item.
                    if (it.vipData != null) {
                        menu.menu.findItem(R.id.edit_vip_data).isVisible = true
                        menu.menu.findItem(R.id.vip_data_info).isVisible = true
                        menu.menu.findItem(R.id.buy_vip).isVisible = false
                    }
                }

                menu.setOnMenuItemClickListener(this)
                menu.show()
            }
        }
    }

    /**
     * Always returns true, so every click counts as handled, including ids that match no branch.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.buy_vip -> {
                goal = GOAL_FEATURES
                val intent = Intent(context!!, VipFeaturesActivity::class.java)
                intent.putExtra("CONFIG", true)
                startActivityForResult(intent, 11)
            }

            R.id.edit_avatar -> {
                editAvatar()
            }

            R.id.edit_nik_name -> {
                tryChangeNik()
            }

            R.id.edit_status -> {
                changeStatus()
            }

            R.id.edit_badge -> {
                selectBadge()
            }

            R.id.edit_vip_data -> {
                viewModel.loadSkins()
            }

            R.id.vip_data_info -> {
                showVipInfo()
            }

            R.id.vip_features -> {
                VipFeaturesActivity.present(context!!, true)
            }

        }
        return true
    }

    /**
     * Removes all items from the options menu before the superclass call, so the toolbar shows
     * none on this screen.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
        super.onCreateOptionsMenu(menu, inflater)
    }

    private fun tryChangeNik() {
        profileData?.let {
            // changeNameIn of 0 means a rename is allowed: a confirmation alert leads to
            // changeNik. Any other value is formatted by getPrettyLeftTime into a wait message.
            if (it.changeNameIn == 0) {
                DialogManager.Instance.showAlert(
                    context,
                    R.string.attention,
                    R.string.warning_set_name,
                    { dialog, which ->
                        changeNik()
                    })
            } else {
                val message = Utils.format(
                    R.string.can_change_name_in,
                    Utils.getPrettyLeftTime(it.changeNameIn)
                )
                DialogManager.Instance.showErrorMessage(context, R.string.error, message, false)
            }
        }

    }

    private fun editAvatar() {
        avatarSelecting = true
        PickImageHelper().selectPhoto(context, childFragmentManager) {
            // Only VIP users may set a GIF avatar; others get a VipRequired state posted instead
            // of an upload.
            if (it.path.endsWith(".gif") && !Config.isVip()) {
                viewModel.vmState.postValue(ViewModelState.VipRequired())
            } else {
                profileDataVM.avatarProgress = true
                viewModel.editAvatar(it.uri, it.path)
            }
        }
    }

    /**
     * BSImagePicker result: viewModel.onImagesSelected turns the URI into a path, and nothing is
     * sent when it returns null.
     */
    override fun onSingleImageSelected(uri: Uri?, tag: String?) {
        profileDataVM.avatarProgress = true

        var path = viewModel.onImagesSelected(uri!!)
        if (path != null) {
            // The avatarSelecting flag picks the upload type and is cleared after an avatar edit.
            if (avatarSelecting) {
                viewModel.editAvatar(uri, path)
                avatarSelecting = false
            } else
                viewModel.uploadPhoto(uri, path)
        }

    }

    /**
     * Image-loader delegate that BSImagePicker uses to draw its thumbnails with Glide.
     */
    override fun loadImage(imageUri: Uri, ivImage: ImageView) {
        Glide.with(ivImage.context).load(imageUri).into(ivImage)
    }

    /**
     * Cleaning example: "\tAnn\n  Lee " loses the tab and newline, giving "Ann  Lee ". The single
     * pass then turns the double space into one, giving "Ann Lee ", and trim gives "Ann Lee". That
     * pass is not repeated, so four spaces in a row become two.
     */
    private fun changeNik() {
        DialogManager.Instance.showInputDialog(
            context,
            R.string.input_new_name,
            R.string.name,
            3,
            32,
            MaterialDialog.InputCallback { dialog, input ->
                val clear = input.toString()
                    .replace("\r", "")
                    .replace("\n", "")
                    .replace("\t", "")
                    .replace("\u1160", " ")
                    .replace("  ", " ")
                // The length check runs on the cleaned, trimmed text, because cleaning can make
                // the input shorter than what the dialog accepted.
                val nik = clear.trim()
                Utils.p(TAG, "new nik name ->$nik length=${nik.length}")
                // A name too short once trimmed gets the message and is not sent; the input dialog
                // closes on OK either way (material-dialogs' autoDismiss).
                if (nik.length < 3) {
                    DialogManager.Instance.showErrorMessage(
                        context,
                        R.string.attention,
                        R.string.error_short_nikname,
                        false
                    )
                } else {
                    dialog.dismiss()
                    viewModel.changeNik(nik)
                }

            })
    }

    /**
     * The 140 value and the ChangeStatusInputCallback are handed to the input dialog; the
     * callback, holding this fragment, handles what was entered.
     */
    private fun changeStatus() {
        DialogManager.Instance.showInputDialog(
            context,
            R.string.input_status,
            R.string.your_status,
            140,
            ChangeStatusInputCallback(this)
        )
    }

    /**
     * items and allBadges are filled together, and badges whose model is null are skipped in both,
     * so index i of the title list matches index i of the badge list. The -1 preselects nothing.
     */
    private fun selectBadge() {
        profileData?.let {
            val items = ArrayList<String>()
            val allBadges = ArrayList<Badge>()
            it.badges.forEach {
                val badgeModel = BadgeView.constructBadgeModel(it)
                if (badgeModel != null) {
                    allBadges.add(badgeModel)
                    items.add(Utils.getString(badgeModel.titleRes))
                }
            }

            DialogManager.Instance.themedBuilder(context!!)
                .title(R.string.select_badge)
                .items(items)
                .itemsCallbackSingleChoice(
                    -1,
                    BadgeSelectCallback(it, allBadges, this)
                ).build().show()
        }
    }

    /**
     * Returns silently when no profile is loaded; only confirmed friends open a chat, which gets
     * the profile's room id and name.
     */
    private fun onClickBtnMessage(v: View) {
        profileDataVM.profileData ?: return

        if (profileDataVM.isConfirmedFriend()) {
            MegaChatFragment.newInstance(
                3, profileDataVM.profileData!!.roomId,
                v.context.getString(R.string.title_chat_single),
                profileDataVM.profileData!!.name,
                profileDataVM.isConfirmedFriend()
            ).also { onReplace(it) }
        } else {
            Utils.showToast(R.string.you_cant_write_message)
        }
    }

    private fun onClickPresentBtn(v: View) {
        GiftCategoriesFragment.getInstance(profileData.publicToken!!).also { onReplace(it) }
    }

    private fun showGiftsList(v: View) {
        ReceivedGiftsFragment.getInstance(ReceivedGiftsFragment.MODE_USER_GIFTS, profileData.publicToken!!).also { onReplace(it) }
    }

    private fun showGallery(v: View) {
        UserGalleryFragment.newInstance(
            profileData.publicToken,
            isMe,
            BadgeView.isModer(profileData.badges)
        ).also { onReplace(it) }
    }

    /**
     * Only the user's own badges screen can be opened; on other profiles the click does nothing.
     */
    private fun showBadgesFragment() {
        if (isMe) {
            BadgesFragment().also { onReplace(it) }
        }
    }

    /**
     * The friendship state picks the menu: confirmed gets the delete menu, incoming gets the
     * request menu, and outgoing gets the cancel menu. With none of these, menuId stays 0 and a
     * friendship request is sent directly.
     */
    private fun onClickBtnFriend(v: View) {
        profileData?.let {
            var menuId = 0
            if (it.isConfirmedFriend()) {
                menuId = R.menu.delete_friend_menu
            } else if (it.isIncomingFriend()) {
                menuId = R.menu.income_request_menu
            } else if (it.isOutgoingFriend()) {
                menuId = R.menu.cancel_friend_request
            }

            if (menuId > 0) {
                // FriendMenuClickListener gets the profile, the popup, this fragment and the
                // anchor view, so it can act on whichever item is chosen.
                PopupMenuHelper.makePopup(v, 5).apply {
                    inflate(menuId)
                    setOnMenuItemClickListener(
                        FriendMenuClickListener(
                            it,
                            this,
                            this@NewProfileFragment,
                            v
                        )
                    )
                    show()
                }
            } else {
                viewModel.sendFriendshipRequest(it.publicToken)
            }
        }
    }

    /**
     * The gallery opens at index 0 only when the first photo is flagged as the avatar; otherwise
     * the view model is asked for the avatar.
     */
    fun showPhoto() {
        val photos = profileData?.images?.photos
        if (photos != null && !photos.isEmpty() && photos.first.isAvatar) {
            GalleryViewDialog(
                profileData!!.publicToken,
                photos,
                0, profileData.images.count, BadgeView.isModer(profileData.badges)
            ).apply {
                onPhotoDeletedListener = this@NewProfileFragment.onPhotoDeletedListener
                onAvatarSetListener = this@NewProfileFragment.onAvatarSetListener
                show(this@NewProfileFragment.mainActivity.supportFragmentManager, "GalleryViewDialog")
            }
        } else {
            viewModel.getAvatar()
        }
    }

    /**
     * Ignores the deleted index and lets the view model react to the deletion.
     */
    var onPhotoDeletedListener: OnPhotoDeletedListener = object : OnPhotoDeletedListener {
        override fun onPhotoDeleted(currentItem: Int) {
            viewModel.onPhotoDeleted()
        }
    }

    var onAvatarSetListener: OnAvatarSetListener = object : OnAvatarSetListener {
        override fun onAvatarSet(image: UserPhoto) {
            viewModel.editAvatar(image)
        }
    }


    /**
     * expireIn is in seconds. Days win, then hours, then minutes, and each is a whole total, not a
     * remainder. For example, 90000 gives 1 day, 7200 gives 2 hours, and 150 gives 2 minutes.
     */
    fun showVipInfo() {
        val days = profileData!!.expireIn / 86400
        val hours = profileData!!.expireIn / 3600
        val minutes = profileData!!.expireIn / 60

        var humForm =
            if (days > 0) Utils.getPluralString(R.plurals.day, days) else if (hours > 0) Utils.getPluralString(
                R.plurals.hour,
                hours
            ) else Utils.getPluralString(R.plurals.minute, minutes)

        val message = Utils.format(R.string.vip_info_mess_s, humForm)
        DialogManager.Instance.showMessage(context, R.string.attention, message)
    }

    /**
     * Preview only: the profile's vipData is changed in place and notifyChange redraws the
     * bindings. Nothing is stored until onSaveData or a payment, and onCancelled restores the
     * snapshot.
     */
    override fun onBorderSelected(imageUrl: String) {
        profileDataVM.profileData?.let {
            it.vipData?.avatarBorder = imageUrl
        }
        profileDataVM.notifyChange()
    }

    override fun onBadgeSelected(imageUrl: String) {
        profileDataVM.profileData?.let {
            it.vipData?.vipBadge = imageUrl
        }
        profileDataVM.notifyChange()
    }

    override fun onBackgroundSelected(imageUrl: String) {
        profileDataVM.profileData?.let {
            it.vipData?.vipBackground = imageUrl
        }
        profileDataVM.notifyChange()
    }

    /**
     * Copies the fragment's vipData snapshot back over the previewed one, then redraws.
     */
    override fun onCancelled() {
        profileDataVM.profileData?.let {
            it.vipData = vipData
        }
        profileDataVM.notifyChange()
    }

    /**
     * Card payment starts the Play billing flow; any other type pays from the balance with the
     * vipData currently being previewed.
     */
    override fun onPayment(payType: VipSkinsDialog.VipPayType) {
        if (payType == VipSkinsDialog.VipPayType.BY_CARD) {
            launchBilling(vipSkuId)
        } else {
            DialogManager.Instance.showProgressDialog(context)
            profileDataVM.profileData?.let {
                it.vipData?.let { vipData ->
                    viewModel.subscribeFromBalance(vipData)
                }
            }
        }
    }

    /**
     * Sends the previewed vipData to the view model for saving.
     */
    override fun onSaveData() {
        profileDataVM.profileData?.let {
            it.vipData?.let { vipData ->
                viewModel.setVipData(vipData)
            }
        }
    }

    /**
     * Only the profile is stored; onCreate reads it back under the same USER key.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable(USER, profileData!!)
        super.onSaveInstanceState(outState)
    }

    /**
     * The old VIP data goes to the dialog, and this fragment is its skins listener, so selections
     * come back through onBorderSelected, onBadgeSelected, onBackgroundSelected, onCancelled,
     * onPayment and onSaveData.
     */
    internal fun showVipDialog(vipS: VipSkins, reason: VipSkinsDialog.Reason, oldVip: VipData?) {
        VipSkinsDialog(vipS, reason).also {
            skinsDialog = it
            it.setOldVip(oldVip)
            it.setSkinsListener(this)
            it.show(mainActivity.supportFragmentManager, "VipSkinsDialog")
        }
    }

    /**
     * On OK, each purchase of the VIP SKU is acknowledged. User cancellation reverts the preview
     * and shows a toast. Any other code reverts the preview and shows a mapped message or, when
     * unmapped, the code plus Play's debug message.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        Utils.p(TAG, "onPurchasesUpdated()  responseCode->${billingResult.responseCode} debugMessage->${billingResult.debugMessage} purchases=$purchases")
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                if (purchase.sku == vipSkuId) {
                    acknowledgeSubscription(purchase)
                }
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            onCancelled()
            Utils.showToast(R.string.vip_payment_cancelled)
        } else {
            onCancelled()
            val messId = handleGPBillingError(billingResult.responseCode)
            val text = if (messId > 0) {
                Utils.getString(messId)
            } else
                Utils.format(R.string.billing_error, billingResult.responseCode) + ". " + billingResult.debugMessage

            DialogManager.Instance.showErrorMessage(mainActivity, R.string.error, text, false)
        }
    }

    /**
     * Expects the profile to hold vipData (the !! throws otherwise); the SKU, token and that data
     * go to the view model.
     */
    private fun handlePurchase(purchase: Purchase) {
        DialogManager.Instance.showProgressDialog(context)
        val sku = purchase.sku
        val purchaseToken = purchase.purchaseToken
        val oldVip = profileDataVM.profileData?.vipData!!
        viewModel.subscribeFromGoogle(sku, purchaseToken, oldVip)
    }

    /**
     * Only PURCHASED purchases are handled, so pending ones are left alone. An unacknowledged
     * purchase is acknowledged with Play and, on OK, passed to handlePurchase; an acknowledged one
     * is only collected in purchasesToCheck.
     */
    fun acknowledgeSubscription(purchase: Purchase) {
        Utils.p(TAG, "acknowledgeSubscription()  ${purchase.originalJson} ")
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged) {

                DialogManager.Instance.showProgressDialog(context)
                val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken).setDeveloperPayload(purchase.developerPayload).build()

                // The progress dialog is hidden whatever the result; when the result is not OK,
                // nothing further happens.
                billingClient.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
                    DialogManager.Instance.hide()
                    Utils.p(
                        TAG,
                        "acknowledgeSubscription()  responseCode->${billingResult.responseCode} debugMessage->${billingResult.debugMessage} "
                    )
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        handlePurchase(purchase)
                    }
                }
            } else {
                // already acknowledged
                purchasesToCheck.add(purchase)
            }
        }
    }

    /**
     * Purchase updates from this client go to this fragment's onPurchasesUpdated;
     * enablePendingPurchases is required when building a BillingClient with this library.
     */
    private fun initBilling() {
        billingClient = BillingClient.newBuilder(context!!)
            .setListener(this)
            .enablePendingPurchases()
            .build()

        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingServiceDisconnected() {
                Utils.p(TAG, "onBillingServiceDisconnected()")
            }

            // Once setup succeeds, SKU details are fetched asynchronously and existing VIP
            // subscriptions are run through acknowledgeSubscription again. A disconnect is only
            // logged.
            override fun onBillingSetupFinished(billingResult: BillingResult?) {
                if (billingResult?.responseCode == BillingClient.BillingResponseCode.OK) {
                    querySkuDetails()
                    queryPurchases()?.let {
                        for (purch in it) {
                            Utils.p(TAG, "existed purchase -> $purch")

                            val productId = purch.sku

                            if (TextUtils.equals(vipSkuId, productId))
                                acknowledgeSubscription(purch)
                        }
                    }
                }
            }

        })
    }


    /**
     * Asks for details of the VIP SKU alone, as a subscription, and stores each returned entry by
     * its SKU.
     */
    private fun querySkuDetails() {
        val params = SkuDetailsParams.newBuilder()
        val skuList = ArrayList<String>()
        skuList.add(vipSkuId)

        params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS)

        billingClient.querySkuDetailsAsync(params.build()) { billingResult, skuDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
                for (skuDetails in skuDetailsList) {
                    mSkuDetailsMap.put(skuDetails.sku, skuDetails)
                }
            }
        }
    }


    /**
     * Returns Play's cached subscription purchases; the list can be null, which the caller handles
     * with a safe call.
     */
    private fun queryPurchases(): List<Purchase>? {
        val result = billingClient.queryPurchases(BillingClient.SkuType.SUBS)
        return result.purchasesList
    }

    /**
     * Without stored SKU details, because the query has not finished or it failed, the preview is
     * reverted and an error shown instead of a flow. The flow's outcome arrives later in
     * onPurchasesUpdated.
     */
    private fun launchBilling(skuId: String) {
        if (mSkuDetailsMap[skuId] != null) {
            val flowParams = BillingFlowParams.newBuilder().setSkuDetails(mSkuDetailsMap[skuId]).build()
            billingClient.launchBillingFlow(mainActivity, flowParams) // Returns value indicating result of request
        } else {
            onCancelled()
            DialogManager.Instance.showErrorMessage(
                context,
                R.string.error,
                Utils.getString(R.string.no_available_purchases),
                false
            )
        }
    }

    /**
     * Hands the given purchases to the view model for checking.
     */
    internal fun checkPurchases(purchases: List<Purchase>) {
        viewModel.checkPurchase(purchases)
    }


    /**
     * Needs the inflated binding, so it is called from onCreateView.
     */
    private fun initBanner() {
        bannersList = context!!.resources.getStringArray(R.array.vip_banners).toList()

        // the first banner opens the skins dialog, the others the VIP features screen
        binding.vipBanner.setOnClickListener {
            if (bannerIndex == 0) {
                viewModel.loadSkins()
            } else {
                val intent = Intent(context!!, VipFeaturesActivity::class.java)
                intent.putExtra("CONFIG", true)
                startActivityForResult(intent, 11)
            }
        }
    }

    /**
     * Picks a random banner and records its index, which decides what a click does. bannersList
     * must be non-empty, because Random.nextInt(0, 0) throws, so this must run after initBanner.
     */
    internal fun loadBanner() {
        bannerIndex = Random.nextInt(0, bannersList.size)
        GlideInstance
            .load(context, bannersList[bannerIndex])
            .into(binding.vipBanner)
    }

    /**
     * These accessors expose the fragment's binding, models and profile to other code in the
     * module.
     */
    internal fun bindingOf() = binding

    internal fun viewModelOf() = viewModel

    internal fun profileDataVMOf() = profileDataVM

    internal fun profileDataOf() = profileData

    /**
     * Maps three Play response codes to messages and gives -1 for every other code, which
     * onPurchasesUpdated treats as no mapped message.
     */
    private fun handleGPBillingError(code: Int) = when (code) {
        BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> R.string.billing_not_supported
        BillingClient.BillingResponseCode.SERVICE_TIMEOUT -> R.string.billing_time_out
        BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> R.string.error_subscription_already_owned
        else -> -1
    }
}
