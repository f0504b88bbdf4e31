/*
 * Shows the badges list with pull-to-refresh, driven by BadgesViewModel. The view model's vmState
 * drives the refresh spinner, an error dialog and the adapter's data, while listState and
 * placeholderState set the list and placeholder visibility. The adapter is kept in a field across
 * view recreation: setupList builds it once with an empty list, and on later views it only rebinds
 * the adapter to the new RecyclerView and reloads the last successful result. Refreshing, by swipe
 * or through updateData, goes to viewModel.updateData.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.badges

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.tallavo.earn_app.reward.recharge.video.R
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.Badge
import com.tallavo.earn_app.reward.recharge.video.databinding.BadgeListItemBinding
import com.tallavo.earn_app.reward.recharge.video.helpers.DialogManager
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.abstractions.AbstractFragment
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.santa.GnomeInteractor
import com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter.SimpleRVBindingAdapter
import com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models.ViewModelState

class BadgesFragment : AbstractFragment() {
    var adapter: SimpleRVBindingAdapter<Badge>? = null
    val viewModel : BadgesViewModel by lazy { ViewModelProvider(this).get(BadgesViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        toolbarTitle = R.string.achievements

        // Registers the view model for this fragment's lifecycle events; this first access of the
        // lazy property also creates the view model.
        lifecycle.addObserver(viewModel)
        super.onCreate(savedInstanceState)
        // Observed with the fragment as owner, so the observer outlives each view; every branch
        // calls requireView, so a state must arrive only while a view exists.
        viewModel.vmState.observe(this, Observer { state ->
            when (state) {
                is ViewModelState.SuccessState<*> -> {
                    requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false

                    // as? turns a result that is not a List into null before it reaches
                    // updateData.
                    this.adapter?.updateData(state.result as? List<Badge>)
                }
                is ViewModelState.ProgressState -> {
                    requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = state.inProgress
                }

                is ViewModelState.ErrorState -> {
                    requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false

                    DialogManager.Instance.showErrorMessage(context, R.string.error, state.errorText, false)
                }
                else -> {}
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_badges, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setColorSchemeColors(Utils.getColor(R.color.colorAccent))
        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            viewModel.updateData()
        }

        // The view model supplies ready View visibility constants, which are applied as they come.
        viewModel.listState.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility = it
        })

        viewModel.placeholderState.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<AppCompatTextView>(R.id.placeholderTV).visibility = it
        })


        // The gnome image shows only when GnomeInteractor enables it for index 0, the same index
        // passed on click.
        requireView().findViewById<AppCompatImageView>(R.id.gnomeImage).visibility = if (GnomeInteractor.isGnomeEnabled(0)) View.VISIBLE else View.GONE
        requireView().findViewById<AppCompatImageView>(R.id.gnomeImage).setOnClickListener {
            GnomeInteractor.gnomeClicked(context!!, it, 0)
        }
        // Starts with an empty list; the data comes with the first success state.
        setupList(ArrayList())
    }

    private fun setupList(data: ArrayList<Badge>) {
        // Set on every call because each recreated view brings a new RecyclerView.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context)

        if (adapter == null) {
            adapter = SimpleRVBindingAdapter.createInstance(data)
                .bindRecyclerView(requireView().findViewById<RecyclerView>(R.id.recyclerView), R.layout.badge_list_item)
                .withCustomBinding(object : SimpleRVBindingAdapter.BindingListener<Badge, ViewDataBinding> {
                    override fun onBindItem(
                        binding: ViewDataBinding,
                        position: Int,
                        item: Badge?
                    ) {
                        // The badge_list_item layout binds to BadgeListItemBinding; this cast and
                        // the item cast throw if either does not match.
                        binding as BadgeListItemBinding
                        val badge = item as Badge

                        // The new BadgeVM lets the layout's bindings, including the
                        // str_backgroundColor adapter, size and color the stripe.
                        binding.badgeVM = BadgeVM(badge)
                        if (badge.colorRes > 0) {

                            // For a badge with a color, the wrapper gets the badge_border drawable
                            // with a 2 dp stroke in that color; the cast needs that drawable to be
                            // a shape.
                            binding.stripedViewWrapper.background =
                                ContextCompat.getDrawable(binding.root.context, R.drawable.badge_border)
                            val shape: GradientDrawable = (binding.stripedViewWrapper.background) as GradientDrawable
                            shape.setStroke(Utils.dip2px(binding.root.context, 2f), Utils.getColor(badge.colorRes))
                        }
                    }
                })
        } else {
            adapter?.bindRecyclerView(requireView().findViewById<RecyclerView>(R.id.recyclerView), R.layout.badge_list_item)
            // The last success state is not delivered again to the observer, so its result is used here.
            val state = viewModel.vmState.value
            // Without a success state, the passed list is shown, which is empty when called from
            // onViewCreated.
            if (state is ViewModelState.SuccessState<*>) adapter?.updateData(state.result as? List<Badge>) else adapter?.updateData(data)
        }
    }

    /**
     * Lets callers outside the fragment start the same refresh as a swipe.
     */
    fun updateData() {
        viewModel.updateData()
    }

}
