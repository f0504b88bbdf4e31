/*
 * Shows a user's photos in a three-column grid backed by UserGalleryViewModel, and lets the owner
 * add more. onCreate reads the user token and flags, subscribes to the view model's state and
 * total-count LiveData, and starts the first load. onActivityCreated then wires the adapter, grid
 * spans, bottom-of-list paging, pull-to-refresh and the add button. Picked images go to the view
 * model. The shared uploading flag decides whether the next success closes the blocking dialog or
 * stops the refresh spinner. Tapping a photo opens GalleryViewDialog, which reports deletions back
 * through onPhotoDeleted.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.photos.user.gallery

import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.asksira.bsimagepicker.BSImagePicker
import com.bumptech.glide.Glide
import com.tallavo.earn_app.reward.recharge.video.R
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.ProfileData
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.UserPhoto
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.GalleryItem
import com.tallavo.earn_app.reward.recharge.video.helpers.Config
import com.tallavo.earn_app.reward.recharge.video.helpers.DialogManager
import com.tallavo.earn_app.reward.recharge.video.helpers.PickImageHelper
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils
import com.tallavo.earn_app.reward.recharge.video.helpers.interfaces.OnItemClickListener
import com.tallavo.earn_app.reward.recharge.video.ui.modules.custom.GridItemDecoration
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.abstractions.AbstractFragment
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.newProfile.NewProfileFragment
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.photos.GalleryViewDialog
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.photos.OnPhotoDeletedListener
import com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models.ViewModelState
import com.afollestad.materialdialogs.MaterialDialog
import com.vansuita.pickimage.bean.PickResult
import com.vansuita.pickimage.listeners.IPickResult
import kotlinx.android.synthetic.main.fragment_user_gallery.*

class UserGalleryFragment : AbstractFragment(), OnItemClickListener<UserPhoto>,
    OnPhotoDeletedListener,
    BSImagePicker.OnMultiImageSelectedListener, BSImagePicker.ImageLoaderDelegate {

    // BSImagePicker multi-select callback; the tag is ignored and every selected Uri is handed to
    // the view model in one call.
    override fun onMultiImageSelected(uriList: List<Uri>, tag: String) {
        Utils.p("onMultiImageSelected() $uriList")
        viewModel.onImagesSelected(uriList)
    }

    // The picker asks the host to draw its thumbnails; Glide loads each Uri using the target
    // ImageView's own context.
    override fun loadImage(imageUri: Uri, ivImage: ImageView) {
        Glide.with(ivImage.context)
            .load(imageUri)
            .into(ivImage)
    }

    // Grid width in cells, shared by the item size calculation, the spacing decoration and the
    // full-row span.
    private val columns = 3
    // Token of the user whose gallery is shown; while it is null no load starts and the add button
    // is never set up.
    private var publicToken: String? = null
    private var isMe = false
    private var isUserModer = false

    private lateinit var viewModel: UserGalleryViewModel

    internal val photosAdapter: GalleryImageAdapter by lazy { GalleryImageAdapter() }
    // Set true just before an upload and cleared on success or error, so a success state can be
    // told apart from a normal list load.
    internal var uploading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        toolbarTitle = R.string.photos
        if (arguments != null) {
            publicToken = arguments!!.getString(USER)
            isMe = arguments!!.getBoolean(IS_ME)
            isUserModer = arguments!!.getBoolean(IS_MODER)
        }
        // Saved state is read after the arguments, so after recreation it overrides them; both use
        // the same keys.
        if (savedInstanceState != null) {
            publicToken = savedInstanceState.getString(USER)
            isMe = savedInstanceState.getBoolean(IS_ME)
            isUserModer = savedInstanceState.getBoolean(IS_MODER)
        }
        setHasOptionsMenu(true)
        viewModel = ViewModelProvider(this).get(UserGalleryViewModel::class.java)
        viewModel.vmState.observe(this, Observer { state ->
            state?.let {
                if (state is ViewModelState.SuccessState<*>) {
                    // An upload success hides the blocking dialog and leaves the refresh spinner
                    // alone; any other success only stops the spinner.
                    if (uploading) {
                        uploading = false
                        DialogManager.Instance.hide()
                    } else {
                        photosRefreshLayout.isRefreshing = false
                    }
                    (state.result as? List<GalleryItem>)?.let {
                        // Only a List result reaches the adapter, and the safe cast does not check
                        // element types. The placeholder then follows the adapter's new item
                        // count.
                        photosAdapter.setListItems(it)
                        triggerPlaceHolders(photosAdapter.itemCount)
                    }
                } else if (state is ViewModelState.ProgressState) {
                    // Both the spinner and the swipe gesture follow inProgress, so pull-to-refresh
                    // is only enabled while a load is running.
                    photosRefreshLayout.isRefreshing = state.inProgress
                    photosRefreshLayout.isEnabled = state.inProgress
                } else if (state is ViewModelState.ErrorState) {
                    // On error the upload flag, the dialog and the spinner are all reset before
                    // the message is shown, so no indicator stays stuck.
                    uploading = false
                    DialogManager.Instance.hide()
                    photosRefreshLayout.isRefreshing = false
                    DialogManager.Instance.showErrorMessage(
                        context,
                        R.string.error,
                        state.errorText,
                        false
                    )
                } else if (state is ViewModelState.BanState) {
                    mainActivity.handleBan(state.errorText)
                } else if (state is ViewModelState.VipRequired) {
                    // The positive button opens the current user's own profile
                    // (Config.getPublicToken) on the "FEATURES" section; the negative button only
                    // dismisses.
                    DialogManager.Instance.showMessageWithIcon(
                        context,
                        R.string.attention,
                        R.string.not_allowed_to_send_gif,
                        R.drawable.ic_report_problem_gold,
                        R.string.become_vip,
                        R.string.action_cancel,
                        MaterialDialog.SingleButtonCallback { _, _ ->
                            val profileFragment =
                                NewProfileFragment.newInstance(
                                    ProfileData(
                                        Config.getPublicToken()
                                    ), "FEATURES"
                                )
                            mainActivity.onReplace(profileFragment)
                        },
                        MaterialDialog.SingleButtonCallback { dialog, _ ->
                            dialog.dismiss()
                        },
                        false
                    )
                }
            }
        })
        // The title appends the total count, e.g. a count of 12 gives the photos string followed
        // by " (12)".
        viewModel.allItemsCountData.observe(this, Observer { count ->
            mainActivity.title = Utils.getString(R.string.photos) + " (" + count + ")"
        })
        // The first load runs in onCreate rather than per view, so recreating the view does not
        // fetch again.
        publicToken?.let {
            viewModel.loadPhotos(publicToken!!)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Registers the view model with the fragment lifecycle, so it receives lifecycle events
        // alongside the LiveData observers above.
        lifecycle.addObserver(viewModel)
        return inflater.inflate(R.layout.fragment_user_gallery, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val metrics = DisplayMetrics()
        mainActivity.windowManager.defaultDisplay.getMetrics(metrics)
        // Cell side in pixels: screen width split into columns minus 2dp of spacing. For example,
        // with 1080 px width and 2dp equal to 6 px, 1080 / 3 - 6 gives 354.
        val size = metrics.widthPixels / columns - Utils.dip2px(context, 2f)
        photosAdapter.setItemSize(size)
        photosAdapter.setOnItemClickListener(this)
        userPhotosList.addItemDecoration(
            GridItemDecoration(
                Utils.dip2px(userPhotosList.context, 2f),
                columns
            )
        )
        userPhotosList.adapter = photosAdapter
        val lm = GridLayoutManager(userPhotosList.context, columns)
        lm.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val viewType = photosAdapter.getItemViewType(position)
                // view type 0 takes one cell, view type 1 spans the whole row
                when (viewType) {
                    0 -> return 1
                    1 -> return columns
                    else -> return -1
                }
            }
        }
        userPhotosList.layoutManager = lm
        userPhotosList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(rv: RecyclerView, state: Int) {
                super.onScrollStateChanged(rv, state)
                // canScrollVertically(1) is false once the list is at its bottom. Every
                // scroll-state change there asks for more, so repeated calls can reach
                // loadMorePhotos.
                if (!rv.canScrollVertically(1)) {
                    viewModel.loadMorePhotos()
                }
            }
        })
        // The swipe gesture starts disabled and is re-enabled only through ProgressState.
        photosRefreshLayout.isEnabled = false
        photosRefreshLayout.setColorSchemeResources(R.color.colorAccent)
        photosRefreshLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // A manual refresh calls the same loadPhotos used for the first load.
                publicToken?.let {
                    viewModel.loadPhotos(publicToken!!)
                }
            }
        })
        // The add button and placeholder text are decided by mainActivity.isMe on the token, not
        // by the isMe argument that controls the menu item.
        publicToken?.let { publicToken ->
            if (mainActivity.isMe(publicToken)) {
                addPhotosBtn.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        selectPhotoAndUpload()
                    }
                })
            }
            addPhotosBtn.visibility = if (mainActivity.isMe(publicToken)) View.VISIBLE else View.GONE
            photosPlaceText.text = if (mainActivity.isMe(publicToken)) {
                Utils.getString(R.string.my_photos_place_holder)
            } else {
                Utils.getString(R.string.photos_place_holder)
            }
        }
    }

    // A count of 0 hides the list and shows the placeholder; any positive count does the reverse.
    fun triggerPlaceHolders(count: Int) {
        userPhotosList.setVisibility(if (count > 0) View.VISIBLE else View.GONE)
        photosPlaceHolder.setVisibility(if (count > 0) View.GONE else View.VISIBLE)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clears items already in the menu so only photos_menu entries remain.
        menu.clear()
        inflater.inflate(R.menu.photos_menu, menu)
        val item = menu.findItem(R.id.add_item)
        item?.let {
            // The add item shows only when the isMe argument is true, and its icon is tinted
            // white.
            item.isVisible = isMe
            val context  = requireContext()
            val icon = ContextCompat.getDrawable(context, R.drawable.ic_add_photo_white)
            item.icon = Utils.tintDrawable(icon, ContextCompat.getColor(context, R.color.white))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Uses the same keys as newInstance so onCreate can restore from either bundle.
        outState.putString(USER, publicToken)
        outState.putBoolean(IS_ME, isMe)
        outState.putBoolean(IS_MODER, isUserModer)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.add_item) {
            selectPhotoAndUpload()
        }
        // Falls through to super even after handling add_item, so the result does not report the
        // item as consumed here.
        return super.onOptionsItemSelected(item)
    }

    private fun selectPhotoAndUpload() {
        val helper =
            PickImageHelper()
        // The uploading flag is raised before uploadPhoto, so the next success state is treated as
        // the upload finishing.
        helper.selectPhoto(context, childFragmentManager, 10, object : IPickResult {

            override fun onPickResult(r: PickResult) {
                uploading = true
                viewModel.uploadPhoto(r)
            }
        })
    }

    // Passes the view model's loaded photos and total count for paging in the viewer.
    // publicToken!! throws if the fragment has no token.
    override fun onItemClick(view: View?, position: Int, item: UserPhoto?) {
        val dialog = GalleryViewDialog(
            publicToken!!, viewModel.localPhotos,
            position, viewModel.allItemsCount, isUserModer
        )
        dialog.onPhotoDeletedListener = this
        dialog.show(mainActivity.supportFragmentManager, "GalleryViewDialog")
    }

    // The deleted position is ignored; the view model is only told that one photo was removed.
    override fun onPhotoDeleted(currentItem: Int) {
        viewModel.onPhotoDeleted()
    }

    companion object {

        private const val USER = "USER"
        private const val IS_ME = "IS_ME"
        private const val IS_MODER = "IS_MODER"

        /**
         * Stores the token and both flags under the keys that onCreate and onSaveInstanceState
         * use.
         */
        @JvmStatic
        fun newInstance( publicToken :  String,  isMe : Boolean,  isUserModer : Boolean
        ) : UserGalleryFragment {
            val fragment = UserGalleryFragment()
            val args = Bundle()
            args.putString(USER, publicToken)
            args.putBoolean(IS_ME, isMe)
            args.putBoolean(IS_MODER, isUserModer)
            fragment.setArguments(args)
            return fragment
        }
    }
}
