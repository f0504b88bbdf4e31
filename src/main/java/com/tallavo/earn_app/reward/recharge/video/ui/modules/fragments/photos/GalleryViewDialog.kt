package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.photos

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.ViewPager

import com.afollestad.materialdialogs.MaterialDialog
import com.tallavo.earn_app.reward.recharge.video.MyApp
import com.tallavo.earn_app.reward.recharge.video.R
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.PhotosResponse
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.UserPhoto
import com.tallavo.earn_app.reward.recharge.video.helpers.CapturePhotoUtils
import com.tallavo.earn_app.reward.recharge.video.helpers.Config
import com.tallavo.earn_app.reward.recharge.video.helpers.DialogManager
import com.tallavo.earn_app.reward.recharge.video.helpers.LocaleHelper
import com.tallavo.earn_app.reward.recharge.video.helpers.PopupMenuHelper
import com.tallavo.earn_app.reward.recharge.video.helpers.RealmHelper
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils
import com.tallavo.earn_app.reward.recharge.video.helpers.glide.GlideInstance
import com.tallavo.earn_app.reward.recharge.video.network.app4offer.RestClient
import com.tallavo.earn_app.reward.recharge.video.network.client_log.ClientLogPool
import com.tallavo.earn_app.reward.recharge.video.network.client_log.ErrorClientLog
import com.google.android.material.snackbar.Snackbar

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

import com.tallavo.earn_app.reward.recharge.video.helpers.PermissionsHelper
import com.tallavo.earn_app.reward.recharge.video.helpers.interfaces.OnResponseListener

import kotlinx.android.synthetic.main.dialog_gallery_view.*

import kotlin.math.max

/**
 * Pages follow imagesList order; allItems == -1 marks a single-photo view with no known total,
 * which hides the counter and the delete and avatar menu items.
 */
class GalleryViewDialog constructor(val publicToken: String,
                                    var imagesList: MutableList<UserPhoto>,
                                    var position: Int = 0,
                                    var allItems: Int = -1,
                                    var isUserModer: Boolean = false) : DialogFragment(), ViewPager.OnPageChangeListener {

    /**
     * The avatar, when given, is shown as an extra first page, so every page index is one ahead of
     * its imagesList index.
     */
    constructor(publicToken: String, avatar: UserPhoto? = null, imagesList: MutableList<UserPhoto>, position: Int, allItems: Int, isUserModer: Boolean) : this(publicToken, imagesList, position, allItems, isUserModer) {
        this.avatar = avatar
    }

    /**
     * For the FragmentManager when the screen is re-created: the photos and listeners are not kept,
     * so a restored dialog closes at once.
     */
    constructor() : this("", mutableListOf())

    private lateinit var restClient: RestClient
    var avatar: UserPhoto? = null
    private lateinit var pagerAdapter: ImagesPagerAdapter
    private var loading = false

    /**
     * Holds every request tied to this dialog so it can be cancelled when the dialog's view is destroyed.
     */
    val compositeDisposable = CompositeDisposable()
    val isVip = Config.isVip()
    /**
     * Evaluated once at construction, so later changes to the stored token, VIP or moderator state
     * are not seen by an open dialog.
     */
    val isMe = publicToken == Config.getPublicToken()
    val isModer = Config.isModer()

    var onAvatarSetListener: OnAvatarSetListener? = null
    var onPhotoDeletedListener: OnPhotoDeletedListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
        setStyle(STYLE_NO_TITLE, if (Config.isDarkOn()) R.style.GalleryThemeDark else R.style.GalleryTheme)
        isCancelable = true
        restClient = RestClient(Utils.getMetaData(context, "app4offer_api_key", ""),
                Utils.getAndroidId(context), LocaleHelper.getLocaleHeader(context), MyApp.getInstance().cache)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_gallery_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        closeButton.setOnClickListener { it -> dismiss() }

        // A lone photo with no total is fetched again by id to get its like data; the likes row
        // stays hidden until that reply arrives.
        if (this.allItems == -1 && imagesList.size == 1) {
            getPhotoBy(imagesList[0].id)
            likesView.visibility = View.INVISIBLE
        }
        val pagerAdapter = ImagesPagerAdapter(childFragmentManager)
        if (avatar != null) {
            val list = ArrayList<UserPhoto>()
            list.add(avatar!!)
            list.addAll(imagesList)
            pagerAdapter.updateImages(list)
        } else {
            pagerAdapter.updateImages(imagesList)
        }
        this.pagerAdapter = pagerAdapter
        photosViewPager.adapter = pagerAdapter
        photosViewPager.addOnPageChangeListener(this)
        // Setting currentItem does not report a page that is already current, so the first page's
        // counter and likes are filled in by hand below.
        photosViewPager.currentItem = this.position
        onPageSelected(position)
        galleryMenuButton.visibility = if (imagesList.size > 0) View.VISIBLE else View.GONE
        galleryMenuButton.setOnClickListener {
            showPopup(it)
        }

        likeButton.setOnClickListener {
            toggleLike(photosViewPager.currentItem)
        }

        likesCountTitle.setOnClickListener {
            if (likeButton.isEnabled) {
                toggleLike(photosViewPager.currentItem)
            }
        }

        likeVipButton.setOnClickListener {
            toggleVipLike(photosViewPager.currentItem)
        }

        likesVipCountTitle.setOnClickListener {
            toggleVipLike(photosViewPager.currentItem)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear() keeps the container usable if the view is created again; dispose() in
        // onDestroy makes any later add cancel at once.
        compositeDisposable.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
    }

    /**
     * Maps a pager index to its photo, e.g. with an avatar page 0 is the avatar and page 3 is
     * imagesList[2].
     */
    fun getCurrentPhoto(currentItem: Int): UserPhoto {
        return if (avatar != null) {
            if (currentItem == 0) avatar!! else imagesList[currentItem - 1]
        } else {
            imagesList[currentItem]
        }
    }

    /**
     * Optimistic update: the photo is toggled and redrawn right after the request is sent, and the
     * error handler toggles it back.
     */
    private fun toggleLike(currentItem: Int) {
        if (isMe) {
            Utils.showToast(R.string.not_allowed_to_set_like_to_self)
            return
        }
        likeButton.isEnabled = false
        // The success handler reassigns only this local, so the shown state keeps coming from the
        // list entry toggled below.
        var current = getCurrentPhoto(currentItem)
        if (!current.liked) {
            compositeDisposable.add(restClient.setLike(current.id).subscribe({
                likeButton.isEnabled = true
                current = it
                updateLikes(currentItem)
            }, {
                handleSetLikeError(currentItem, current, it)
            }))
        } else {
            compositeDisposable.add(restClient.deleteLike(current.id).subscribe({
                likeButton.isEnabled = true
                current = it
                updateLikes(currentItem)
            }, {
                handleSetLikeError(currentItem, current, it)
            }))
        }
        current.toggleLike()
        updateLikes(currentItem)
    }

    /**
     * The local rollback always happens; logging, the error message and the redraw run only while
     * the dialog is visible.
     */
    fun handleSetLikeError(currentItem: Int, current: UserPhoto, throwable: Throwable) {
        current.toggleLike()
        if (isVisible) {
            ClientLogPool.add(ErrorClientLog("failed to toggle like", throwable.message))
            Utils.handleError(throwable)
            likeButton.isEnabled = true
            updateLikes(currentItem)
        }
    }

    /**
     * Same optimistic flow as toggleLike, also limited to VIP users.
     */
    private fun toggleVipLike(currentItem: Int) {
        if (isMe) {
            Utils.showToast(R.string.not_allowed_to_set_like_to_self)
            return
        }
        if (!isVip) {
            Utils.showToast(R.string.not_allowed_to_set_vip_like)
            return
        }
        likeVipButton.isEnabled = false
        var current = getCurrentPhoto(currentItem)
        if (!current.likedVip) {
            compositeDisposable.add(restClient.setLikeVip(current.id).subscribe({
                likeVipButton.isEnabled = true
                current = it
                updateLikes(currentItem)
            }, {
                handleSetLikeVipError(currentItem, current, it)
            }))
        } else {
            compositeDisposable.add(restClient.deleteLikeVip(current.id).subscribe({
                likeVipButton.isEnabled = true
                current = it
                updateLikes(currentItem)
            }, {
                handleSetLikeVipError(currentItem, current, it)
            }))
        }
        current.toggleVipLike()
        updateLikes(currentItem)
    }

    fun handleSetLikeVipError(currentItem: Int, current: UserPhoto, throwable: Throwable) {
        current.toggleVipLike()
        if (isVisible) {
            ClientLogPool.add(ErrorClientLog("failed to toggle VIP like", throwable.message))
            Utils.handleErrorDefault(throwable)
            likeVipButton.isEnabled = true
            updateLikes(currentItem)
        }
    }

    private fun updateLikes(currentItem: Int) {
        val photo = getCurrentPhoto(currentItem)
        Utils.p("updateLikes ${photo.id} ${photo.liked}")
        likesCountTitle.text = photo.likes.toString()
        likesVipCountTitle.text = photo.likesVip.toString()
        likeButton.setImageResource(if (photo.liked) R.drawable.ic_like_red else R.drawable.ic_no_like_white)
        likeVipButton.setImageResource(if (photo.likedVip) R.drawable.ic_like_gold else R.drawable.ic_no_like_gold)
    }

    /**
     * The total counts the avatar page too, e.g. allItems 10 with an avatar at page 2 shows 3 of
     * 11.
     */
    private fun updateCountTitle(currentItem: Int, allItems: Int) {
        if (allItems != -1) {
            photosCountTitle.text = Utils.format(R.string.n_from_m,
                    (currentItem + 1),
                    if (avatar != null) allItems + 1 else allItems)
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        updateCountTitle(position, allItems)
        updateLikes(position)
        // Prefetches once the page is within two of the end of the loaded list and the server has
        // more, e.g. with 30 loaded of 100, page 28 loads the next batch after the last id.
        if (imagesList.size < allItems && position + 2 >= imagesList.size) {
            loadMorePhotos(publicToken, imagesList.last().id)
        }
    }

    fun loadMorePhotos(userToken: String, lastId: Long) {
        // Only one page request runs at a time; swiping further while it loads adds no second
        // request.
        if (loading) {
            return
        }
        loading = true
        compositeDisposable.add(restClient.getImagesList(userToken, lastId, 30).subscribe({ it: PhotosResponse? ->
            loading = false
            imagesList.addAll(it!!.photos)
            pagerAdapter.updateImages(if (avatar != null) listOf(avatar!!) + imagesList else imagesList)
        }, {
            ClientLogPool.add(ErrorClientLog("failed to load More Photos", it.message))
            loading = false
            Utils.handleErrorDefault(it)
        }))
    }

    fun getPhotoBy(photoId: Long) {
        compositeDisposable.add(restClient.getUserPhoto(photoId).subscribe({
            // Replaces the partial photo with the full record; updateLikes(0) is right here
            // because this path runs only for a single photo.
            imagesList[0] = it
            likesView.visibility = View.VISIBLE
            updateLikes(0)
        }, {
            Utils.handleErrorDefault(it)
        }))
    }

    fun setAsAvatar(currentItem: UserPhoto) {
        DialogManager.Instance.showProgressDialog(context)
        compositeDisposable.add(restClient.setAsAvatar(currentItem.id).subscribe({
            RealmHelper.updateUserAvatar(context, it.thumbUrl)
            onAvatarSetListener?.onAvatarSet(it)
            DialogManager.Instance.hide()
            Utils.showToast(R.string.set_image_success)
        }, {
            ClientLogPool.add(ErrorClientLog("failed to set photo as avatar", it.message))
            DialogManager.Instance.hide()
            Utils.handleErrorDefault(it)
        }))
    }


    private fun showPopup(anchor: View) {
        // 0 while the avatar page is shown, otherwise 1
        val avatarOffset = if (avatar != null) if (photosViewPager.currentItem == 0) 0 else 1 else 1
        val photo = getCurrentPhoto(photosViewPager.currentItem)
        val popup = PopupMenuHelper.makePopup(anchor)
        popup.inflate(R.menu.gallery_menu)

        // Owner delete needs a known total because finishPhotoDeleting decrements allItems.
        popup.menu.findItem(R.id.item_delete)?.isVisible = (isMe && avatarOffset != 0 && allItems != -1)
        popup.menu.findItem(R.id.item_set_as_avatar)?.isVisible = (isMe && !photo.isAvatar && avatarOffset != 0 && (allItems != -1))
        popup.menu.findItem(R.id.item_delete_by_moder)?.isVisible = (!isMe && isModer && !isUserModer && avatarOffset != 0 && (allItems != -1))
        popup.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.item_download -> {
                    PermissionsHelper.requestStoragePermissions(activity, object : OnResponseListener {
                        override fun onSuccess() {
                            savePhoto(photo)
                        }

                        override fun onError() {
                        }
                    })
                }
                R.id.item_set_as_avatar -> {
                    setAsAvatar(photo)
                }
                R.id.item_delete -> {
                    showConfirmDialog(R.string.attention, R.string.confirm_delete_photo, MaterialDialog.SingleButtonCallback { _, _ ->
                        deletePhoto(photosViewPager.currentItem)
                    })
                }
                R.id.item_delete_by_moder -> {
                    getReasons()
                }
            }
            false
        }
        popup.show()
    }

    internal fun showConfirmDialog(messageTitleRes: Int, messageBodyRes: Int, callback: MaterialDialog.SingleButtonCallback) {
        DialogManager.Instance.showMessageWithIcon(context, messageTitleRes, messageBodyRes,
                R.drawable.ic_report_problem_gold, R.string.ok_btn, R.string.action_cancel,
                callback, null, false)
    }

    private fun deletePhoto(currentItem: Int, reason: String? = null) {
        val photo = getCurrentPhoto(currentItem)
        DialogManager.Instance.showProgressDialog(context)
        // A null reason is an owner delete; a reason key comes from the moderator flow and adds a
        // thank-you to the message.
        compositeDisposable.add(restClient.deletePhoto(photo.id, reason).subscribe(Action {
            DialogManager.Instance.hide()
            var message = Utils.getString(R.string.photo_deleted)
            if (reason != null) {
                message += " ${Utils.getString(R.string.thanks_for_keeping_discipline)}"
            }
            Utils.showToast(message)
            finishPhotoDeleting(currentItem)
        }, Consumer {
            ClientLogPool.add(ErrorClientLog("failed to delete photo ${photo.id}", it.message))
            DialogManager.Instance.hide()
            Utils.handleErrorDefault(it)
        }))
    }

    private fun finishPhotoDeleting(currentItem: Int) {
        if (avatar != null) {
            // Converts the pager index back to an imagesList index when the avatar page sits in
            // front.
            imagesList.removeAt(currentItem - 1)
            val list = ArrayList<UserPhoto>()
            list.add(avatar!!)
            list.addAll(imagesList)
            pagerAdapter.updateImages(list)
        } else {
            imagesList.removeAt(currentItem)
            pagerAdapter.updateImages(imagesList)
        }
        allItems--
        if (pagerAdapter.count > 0) {
            // Detaching and reattaching the adapter makes the ViewPager rebuild its pages instead
            // of keeping the removed photo's page.
            photosViewPager.adapter = null
            photosViewPager.adapter = pagerAdapter
            // Steps back one page, never below 0, e.g. deleting page 0 stays on page 0.
            photosViewPager.currentItem = max(0, currentItem - 1)
            onPageSelected(photosViewPager.currentItem)
            onPhotoDeletedListener?.onPhotoDeleted(max(0, currentItem - 1))
        } else {
            // With nothing left the dialog closes; the index passed may be -1 when the first page
            // was deleted.
            onPhotoDeletedListener?.onPhotoDeleted(currentItem - 1)
            dismiss()
        }
    }

    private fun showReasonsDialog(reasons: Map<String, String>) {
        val list = reasons.values
        // Taken before the dialog opens so the chosen reason applies to the photo that was shown
        // when the menu was used.
        val currentPhotoIndex = photosViewPager.currentItem
        DialogManager.Instance.themedBuilder(context!!)
                .title(R.string.select_reason)
                .negativeText(R.string.action_cancel)
                .items(list)
                .itemsCallbackSingleChoice(-1) { dialog, itemView, position, text ->
                    dialog.dismiss()
                    // Relies on the map's keys and values iterating in the same order, so a
                    // value's position also picks its key.
                    deletePhoto(currentPhotoIndex, reasons.keys.toList()[position])
                    false
                }
                .build()
                .show()
    }

    internal fun getReasons() {
        DialogManager.Instance.showProgressDialog(context)
        compositeDisposable.add(restClient.getDeleteReasons().subscribe({
            DialogManager.Instance.hide()
            showReasonsDialog(it)
        }, {
            ClientLogPool.add(ErrorClientLog("failed to get delete reasons", it.message))
            DialogManager.Instance.hide()
            Utils.handleErrorDefault(it)
        }))
    }

    internal fun savePhoto(currentItem: UserPhoto) {
        // Throws if the photo has no url.
        val photoUrl = currentItem.url!!
        Utils.p("GalleryViewDialog", "saving photo -> $photoUrl")
        // GIFs are written to disk straight from the downloaded body; other formats go through
        // Glide. This request is not added to compositeDisposable, so stopping the dialog does not
        // cancel it.
        if (photoUrl.endsWith(".gif")) {
            restClient.downloadFileWithDynamicUrl(photoUrl)
                    .flatMap { Observable.just(CapturePhotoUtils.writeResponseBodyToDisk(context, it, photoUrl)) }
                    .subscribe({ bodyUrl ->
                        if (bodyUrl != null) {
                            Utils.showToastInNewThread("${Utils.getString(R.string.image_saved_successfully)} $bodyUrl")
                        } else {
                            Utils.showToastInNewThread(R.string.save_image_error)
                        }
                    }, {
                        it.printStackTrace()
                        Utils.showToastInNewThread(R.string.save_image_error)
                    })
        } else {
            GlideInstance.getGlideUrl(photoUrl)
            context.let {
                GlideInstance.downloadImage(it, photoUrl, CapturePhotoUtils.ImageCaptureCallback { savedPath ->
                    if (savedPath != null) {
                        Utils.showToastInNewThread("${Utils.getString(R.string.image_saved_successfully)} $savedPath")
                    } else {
                        Utils.showToastInNewThread(R.string.save_image_error)
                    }
                })
            }
        }
    }

    private fun showSnackBarToOpenFile(rootView: View, messageRes: String, btnRes: String, intentAction: String, fileUri: Uri, type: String) {
        Snackbar.make(rootView, messageRes, Snackbar.LENGTH_LONG)
                .setAction(btnRes, View.OnClickListener {
                    val intent = Intent(intentAction)
                    intent.setDataAndType(fileUri, type)
                    // Lets the app that opens the file read the content URI.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    it.context.startActivity(intent)
                })
                .show()
    }
}
