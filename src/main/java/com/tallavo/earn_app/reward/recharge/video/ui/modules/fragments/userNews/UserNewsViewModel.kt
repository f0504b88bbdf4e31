/*
 * Loads a paged news feed through RestClient and keeps a single list of items, newest first, that
 * is posted to vmState after each change. Every response goes through finishLoading. The first
 * page fills cachedData in the order received. Later pages and refreshes are filtered,
 * deduplicated by id through cachedIds, merged and re-sorted. A placeholder item of type
 * "progress" is kept at the end while more pages may exist, and loadMore relies on it when it
 * picks its cursor item. The loading flag and nextIndex decide when loadMore may issue another
 * request. The class also fetches delete reasons and deletes single items.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.userNews

import android.app.Application

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent

import com.tallavo.earn_app.reward.recharge.video.MyApp
import com.tallavo.earn_app.reward.recharge.video.R
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.NewsLetterItem
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.NewsLetterResponse
import com.tallavo.earn_app.reward.recharge.video.helpers.LocaleHelper
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils
import com.tallavo.earn_app.reward.recharge.video.network.app4offer.RestClient
import com.tallavo.earn_app.reward.recharge.video.network.client_log.ClientLogPool
import com.tallavo.earn_app.reward.recharge.video.network.client_log.ErrorClientLog
import com.tallavo.earn_app.reward.recharge.video.ui.modules.custom.BadgeView
import com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models.BaseAndroidViewModel
import com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models.handleRequestError
import com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models.ViewModelState

import io.reactivex.Observable

class UserNewsViewModel(application: Application)
    : BaseAndroidViewModel(application) {

    val restClient: RestClient = RestClient(Utils.getMetaData(application, "app4offer_api_key", ""),
            Utils.getAndroidId(application),
            LocaleHelper.getLocaleHeader(application), MyApp.getInstance().cache)

    /**
     * Holds the displayed list, often ending with a "progress" placeholder. newsData holds only
     * the filtered items of the response being merged.
     */
    var cachedData: ArrayList<NewsLetterItem> = ArrayList()
    var newsData: ArrayList<NewsLetterItem> = ArrayList()

    /**
     * cachedIds collects every id already seen, including items that were filtered out, so later
     * pages skip them. newIds collects the ids of the current response only.
     */
    var cachedIds: HashSet<String> = hashSetOf()
    var newIds: HashSet<String> = hashSetOf()

    var lastId: String? = null
    /**
     * Server paging cursor. It starts at 0 and is set to -1 when a page arrives empty, so loadMore
     * does nothing both before the first page and after the last one.
     */
    var nextIndex: Int = 0

    /**
     * Threshold under which the first page triggers an immediate follow-up request.
     */
    val maxItemsPerRequest = 20

    val supportedTypes = listOf(
            "chatBanned",
            "vip",
            "gift",
            "fortuneWheelWinner",
            "quizWinner",
            "changeName",
            "changeStatus",
            "changeAvatar",
            "chest",
            "megaChest",
            "addFriend",
            "newPhoto",
            "badge",
            "birthday"
    )

    /**
     * Set for the duration of a request so loadMore cannot start a second one in parallel.
     */
    var loading = false


    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    override fun clearDisposables() {
        // don't clear disposables on component onStop()
    }

    /**
     * Subscriptions survive ON_STOP and are disposed only here.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun disposeDisposables() {
        super.disposeDisposables()
        // A disposed request never reaches its callbacks, so the flag is reset here; otherwise
        // loadMore would stay blocked.
        loading = false
    }

    fun loadNews() {
        // Only the first load shows the progress state. Once items exist, further calls do
        // nothing.
        if(cachedData.isEmpty()) {
            vmState.postValue(ViewModelState.ProgressState(true))
            val newsObs = restClient.newsLetter
            loadNews(newsObs, false)
        }
    }

    /**
     * Always requests a page. With update = true, a non-empty list is rebuilt from this response
     * alone.
     */
    fun loadNewsFromRefresh() {
        val newsObs = restClient.newsLetter
        loadNews(newsObs, true)
    }

    private fun loadNews(newsObs: Observable<NewsLetterResponse>, update: Boolean = false) {
        // Cleared so newIds reflects only the response about to arrive.
        if (newIds.isNotEmpty()) {
            newIds.clear()
        }
        loading = true
        compositeDisposable.add(newsObs
                .subscribe({
                    loading = false
                    finishLoading(it, update)

                }, {
                    loading = false
                    vmState.postValue(ViewModelState.ErrorState(handleRequestError(
                            it, R.string.error_loading_news_letter)))
                }))
    }

    fun loadMore() {
        // Needs at least two items because the last one is normally the "progress" placeholder.
        // Example: 6 real items plus the placeholder gives size 7, so cachedData[5], the oldest
        // real item, supplies the createdAt cursor.
        if (nextIndex > 0 && !loading && cachedData.size >= 2) {
            val newsObs = restClient.getNextNewsLetter(cachedData[cachedData.size - 2].createdAt!!, nextIndex)
            loadNews(newsObs, false)
        } else {
            Utils.p("UserNewsViewModel", "invalid params lastId=$lastId nextIndex=$nextIndex")
        }
    }

    private fun finishLoading(newsResponse: NewsLetterResponse,
                              update: Boolean = false) {
        Utils.p("UserNewsViewModel", "finishLoading ${newsResponse.data.size}")

        if (newsResponse.data.isNotEmpty()) {
            nextIndex = newsResponse.nextIndex

            // The first-page branch also runs for a refresh when the list is still empty.
            if (cachedData.isEmpty()) {
                //first page: items are put into cachedData in the received order
                cachedData = ArrayList(newsResponse.data.filter {
                    // The id is recorded before the type check, so unsupported items are
                    // remembered too.
                    cachedIds.add(it.id)
                    var validBadge = true
                    if(it.type == "badge") {
                        // A badge item is dropped only if it carries a badge that BadgeView cannot
                        // build a model from. A badge item without a badge payload passes.
                        validBadge = if(it.payload?.badge != null)
                            BadgeView.constructBadgeModel(it.payload!!.badge!!) != null else true
                    }
                    it.type in supportedTypes && validBadge
                })

                cachedData.add(NewsLetterItem("progress"))
                vmState.postValue(ViewModelState.SuccessState(cachedData))

                // load more immediately while there are fewer items than one full request
                if (cachedData.size < maxItemsPerRequest) {
                    loadMore()
                }

            } else {
                // The placeholder is removed before merging so it is not sorted in among real
                // items.
                if (cachedData.isNotEmpty() && cachedData.last() != null && cachedData.last().type == "progress") {
                    cachedData.removeAt(cachedData.size - 1)
                }

                // On refresh the old list and ids are dropped, and every received item counts as
                // new.
                if (update) {
                    cachedIds.clear()
                    cachedData.clear()
                }

                //add new news into newsData, also validating that items aren't in cachedData
                newsData = ArrayList(newsResponse.data.filter {
                    val alreadyCached = if(update) {
                        false
                    } else {
                        cachedIds.contains(it.id)
                    }
                    if (!alreadyCached) {
                        newIds.add(it.id)
                    }
                    var validBadge = true
                    if(it.type == "badge") {
                        validBadge = if(it.payload?.badge != null)
                            BadgeView.constructBadgeModel(it.payload!!.badge!!) != null else true
                    }
                    it.type in supportedTypes && !alreadyCached && validBadge
                })

                //now we should sort cachedData
                cachedIds.addAll(newIds)
                cachedData.addAll(newsData)
                if (cachedData.size > 1) {
                    // Sorting by descending createdAt keeps the newest item first, regardless of
                    // the order in which pages arrive.
                    cachedData.sortByDescending { it.createdAt }
                }

                // The placeholder is re-added only while this page added items or the server
                // reports a further page.
                if (newsData.size > 0 || nextIndex > 0) {
                    cachedData.add(NewsLetterItem("progress"))
                }

                vmState.postValue(ViewModelState.SuccessState(cachedData))
                newsData.clear()
            }

        } else {
            // An empty page ends paging. If a placeholder is showing, it is removed and the list
            // is re-posted; otherwise only the progress indicator is turned off.
            if (cachedData.isNotEmpty() && cachedData.last() != null
                    && cachedData.last().type == "progress") {
                cachedData.removeAt(cachedData.size - 1)
                vmState.postValue(ViewModelState.SuccessState(cachedData))
            } else {
                vmState.postValue(ViewModelState.ProgressState(false))
            }
            nextIndex = -1
            Utils.showToast(R.string.no_news_items)
        }
    }

    /**
     * Merges any items still pending in newsData into the displayed list, re-sorts it, and makes
     * sure it ends with a placeholder.
     */
    fun showLoadedItems() {
        if(newsData.isNotEmpty()) {
            cachedIds.addAll(newIds)
            cachedData.addAll(newsData)
            if (cachedData.size > 1) {
                cachedData.sortByDescending { it.createdAt }
            }
            if (cachedData.isNotEmpty()
                    && cachedData.last() != null && cachedData.last().type != "progress") {
                cachedData.add(NewsLetterItem("progress"))
            }
            vmState.postValue(ViewModelState.SuccessState(cachedData))

            newsData.clear()
            newIds.clear()
        }
    }

    /**
     * On success the reasons response is posted as a SuccessState, on the same vmState the news
     * list uses.
     */
    fun getReasons() {
        compositeDisposable.add(restClient.deleteReasons
                .subscribe({
                    vmState.postValue(ViewModelState.SuccessState(it))

                }, {
                    ClientLogPool.add(ErrorClientLog("failed to get delete reasons", it.message))
                    vmState.postValue(ViewModelState.ErrorState(handleRequestError(
                            it, R.string.error_getting_delete_news)))
                }))
    }

    fun deleteNews(id: String?, reason: String) {
        compositeDisposable.add(restClient.deleteNews(id, reason)
                .subscribe({
                    if (cachedData.isNotEmpty()) {

                        // Each position maps to its own index on an id match and to -1 otherwise.
                        // The last match is taken, so if the same id appears twice, only the later
                        // copy is removed.
                        val ids = cachedData.mapIndexed { index, item ->
                            if (item.id == id) {
                                index
                            } else {
                                -1
                            }
                        }
                        val index = ids.lastOrNull { it != -1 }
                        if (index != null && index != -1) {
                            cachedData.removeAt(index)
                        }
                    }
                    // The list is re-posted even when no item matched the id.
                    vmState.postValue(ViewModelState.SuccessState(cachedData))

                }, {
                    vmState.postValue(ViewModelState.ErrorState(handleRequestError(
                            it, R.string.error_deleting_news)))
                }))
    }


}
