/*
 * Shows the user news feed with pull-to-refresh, paging on scroll, a scroll-to-top button and a
 * delete flow that asks for a reason. UserNewsViewModel publishes every result through vmState. A
 * List result replaces the feed, and a Map result holds deletion reasons keyed by id. Deleting
 * runs in this order: onItemDelete stores idToDelete and calls getReasons. The reasons dialog then
 * calls deleteNews with the chosen key. The next List result closes the progress dialog and clears
 * idToDelete. Adapter listeners are attached in onStart and detached in onStop.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.userNews

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.tallavo.earn_app.reward.recharge.video.R
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.NewsLetterItem
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.UserPhoto
import com.tallavo.earn_app.reward.recharge.video.helpers.AnimUtils
import com.tallavo.earn_app.reward.recharge.video.helpers.Config
import com.tallavo.earn_app.reward.recharge.video.helpers.DialogManager
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils
import com.tallavo.earn_app.reward.recharge.video.helpers.interfaces.FragmentReplacer
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.abstractions.AbstractFragment
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.photos.GalleryViewDialog
import com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models.ViewModelState
import com.google.android.material.floatingactionbutton.FloatingActionButton

class UserNewsFragment : AbstractFragment(), FragmentReplacer, UserNewsRVAdapter.OnImageClickedListener, UserNewsRVAdapter.OnMenuClickedListener {

    /**
     * Kept across view recreation. Being null means no view has been created yet, and that is how
     * the first load is triggered only once.
     */
    private var listAdapter: UserNewsRVAdapter? = null
    private lateinit var viewModel: UserNewsViewModel
    /**
     * Remembers whether the scroll-to-top button was shown, so onViewCreated can show it again
     * after the view is rebuilt.
     */
    var fabState = View.GONE
    /**
     * Id of the item being deleted, set by onItemDelete and cleared once the refreshed list
     * arrives.
     */
    var idToDelete: String? = null

    companion object {
        fun newInstance(): UserNewsFragment {
            return UserNewsFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(UserNewsViewModel::class.java)
        lifecycle.addObserver(viewModel)
        // The observer uses the fragment as its lifecycle owner and reaches the layout through
        // requireView, so states are handled only while the fragment is at least started.
        viewModel.vmState.observe(this, Observer { state->

            when(state){
                is ViewModelState.SuccessState<*> ->{
                    (state.result as? List<*>)?.also {
                        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
                        // A non-null idToDelete means this list follows a delete, so the progress
                        // dialog opened when a reason was picked is closed here.
                        if(idToDelete!=null){
                            DialogManager.Instance.hide()
                            idToDelete = null
                        }
                        listAdapter?.updateData((it as List<NewsLetterItem>).toMutableList())
                    }
                    (state.result as? Map<String, String>)?.also {
                        DialogManager.Instance.hide()
                        showReasonsDialog(it, idToDelete)
                    }
                }

                is ViewModelState.ProgressState ->{
                    requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = (state.inProgress)
                }

                is ViewModelState.ErrorState -> {
                    DialogManager.Instance.hide()
                    requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
                    DialogManager.Instance.showErrorMessage(context, R.string.error, state.errorText, false)
                }
                else -> {}
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
            = inflater.inflate(R.layout.user_news_fragment, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // ViewModelProvider returns the instance already stored for this fragment, so this is the
        // same view model created in onCreate.
        viewModel = ViewModelProvider(this).get(UserNewsViewModel::class.java)
        val displayMetrics = DisplayMetrics()
        mainActivity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        // Images span the screen width minus 32dp, presumably the list's horizontal margins,
        // converted to pixels by Utils.dip2px.
        val imageWidth = displayMetrics.widthPixels - Utils.dip2px(context,32f)
        // This runs after onViewCreated, so on first creation the adapter made there is already
        // set.
        listAdapter?.imageWidth = imageWidth
        listAdapter?.isModer = Config.isModer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view,savedInstanceState)
        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setColorSchemeColors(Utils.getColor(R.color.colorAccent))
        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
                        viewModel.loadNewsFromRefresh()
                    }
        requireView().findViewById<TextView>(R.id.newItemsButton).visibility = View.GONE
        requireView().findViewById<RecyclerView>(R.id.list)!!.layoutManager = LinearLayoutManager(context)
        // On view recreation the existing adapter and its data are reused and nothing is reloaded.
        if(listAdapter == null) {
            listAdapter = UserNewsRVAdapter(context!!)
            viewModel.loadNews()
        }

        requireView().findViewById<RecyclerView>(R.id.list)!!.adapter = listAdapter
        requireView().findViewById<RecyclerView>(R.id.list)!!.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // If the list cannot scroll further down, the bottom has been reached and the next
                // page is requested. If it cannot scroll up, it is at the top and the button is
                // hidden.
                if(!recyclerView.canScrollVertically(1)) {
                    viewModel.loadMore()
                }
                if(!recyclerView.canScrollVertically(-1)){
                    requireView().findViewById<FloatingActionButton>(R.id.fab).hide()
                    fabState = View.GONE
                }

                // When scrolling stops, loadMore is also called once the first visible item is
                // within 10 of the end. For example, with 25 items and first visible position 15,
                // 15 >= 15 triggers it.
                if(newState == RecyclerView.SCROLL_STATE_IDLE){
                    val firstVisibleItem = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()
                    val visibleThreshold = recyclerView.adapter!!.itemCount /3

                    firstVisibleItem?.also {
                        if (it >= recyclerView.adapter!!.itemCount - 10 ) {
                            viewModel.loadMore()
                        }
                    }
                }
            }
        })

        // The button starts hidden. Tapping it asks the view model to show items it has already
        // loaded, then fades the button out over 200 ms.
        requireView().findViewById<TextView>(R.id.newItemsButton).setOnClickListener {
            viewModel.showLoadedItems()
            AnimUtils.fadeThenGoneOrVisible(requireView().findViewById<TextView>(R.id.newItemsButton), 1f, 0f, 200)
        }

        requireView().findViewById<RecyclerView>(R.id.list)!!.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Only a downward scroll of more than 5dp in one event shows the button. The
                // button is hidden again only at the top of the list or when it is tapped.
                if (dy < 0) {
                    //"Scrolling Up"

                } else {
                    //"Scrolling Down"

                    if(dy > Utils.dip2px(requireView().findViewById<FloatingActionButton>(R.id.fab).context,5f)) {
                        requireView().findViewById<FloatingActionButton>(R.id.fab).show()
                        fabState = View.VISIBLE
                    }
                }
            }
        })
        if(fabState == View.VISIBLE)
        {
            requireView().findViewById<FloatingActionButton>(R.id.fab).show()
        }

        // Jumps straight to the first item without animation. fabState is not reset here, but the
        // top check in the other scroll listener resets it.
        requireView().findViewById<FloatingActionButton>(R.id.fab).setOnClickListener {
            requireView().findViewById<RecyclerView>(R.id.list).scrollToPosition(0)
            requireView().findViewById<FloatingActionButton>(R.id.fab).hide()
        }
    }

    /**
     * Values are shown as choices, and the picked index is mapped back through the key list, which
     * follows the same order as the values. For example, with reasons {a: "Spam", b: "Abuse"},
     * picking "Abuse" (index 1) sends key b.
     */
    private fun showReasonsDialog(reasons:Map<String, String>, idToDelete: String?) {
        val items = reasons.values
        DialogManager.Instance.themedBuilder(context!!)
                .title(R.string.select_reason)
                .negativeText(R.string.action_cancel)
                .items(items)
                .itemsCallbackSingleChoice(-1) { dialog, view, i, sequence ->
                    dialog.dismiss()
                    DialogManager.Instance.showProgressDialog(context)
                    viewModel.deleteNews(idToDelete, reasons.keys.toList()[i])
                    false
                }
                .build().show()

    }

    override fun onStart() {
        super.onStart()
        // Listeners are attached only while the fragment is started and set to null in onStop, so
        // the adapter cannot call back into a stopped fragment.
        listAdapter?.externalReplacer = this
        listAdapter?.clicklistener = this
        listAdapter?.menuClickedListener = this
    }

    override fun onStop() {
        super.onStop()
        listAdapter?.externalReplacer = null
        listAdapter?.clicklistener = null
        listAdapter?.menuClickedListener = null
    }

    override fun onReplace(fragment: Fragment) {
        mainActivity.onReplace(fragment)
    }

    /**
     * [UserNewsRVAdapter.OnImageClickedListener]
     */


    override fun onImageClicked(publicToken: String, photo: UserPhoto) {
        // The gallery is opened with only the tapped photo.
        GalleryViewDialog(publicToken, mutableListOf(photo)).show(mainActivity.supportFragmentManager, "GalleryViewDialog")
    }

    /**
     * First step of the delete flow. The progress dialog stays open until the reasons Map arrives
     * in the vmState observer.
     */
    override fun onItemDelete(id:String) {
        this.idToDelete = id
        DialogManager.Instance.showProgressDialog(context)
        viewModel.getReasons()
    }

}
