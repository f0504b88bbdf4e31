/*
 * Keeps a user's photo gallery for one screen: it pages photo lists of 30 from a REST client,
 * merges them into localPhotos and rebuilds localItems, which it posts through vmState. localItems
 * holds one type-0 item per photo, plus a trailing type-1 item while more pages exist. loadPhotos
 * must run first, since it stores the token that paging uses. loadMorePhotos() pushes the last id
 * into a subject, and setupLastIdSubject debounces that subject before fetching the next page.
 * Uploads show placeholder items built from local uris at once, and onImageUploaded swaps in the
 * server's photo when it arrives.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.photos.user.gallery

import android.app.Application
import android.database.Cursor
import android.net.Uri

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent

import com.tallavo.earn_app.reward.recharge.video.MyApp
import com.tallavo.earn_app.reward.recharge.video.R
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.GalleryItem
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.PhotosResponse
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.UserPhoto
import com.tallavo.earn_app.reward.recharge.video.helpers.Config
import com.tallavo.earn_app.reward.recharge.video.helpers.LocaleHelper
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils
import com.tallavo.earn_app.reward.recharge.video.network.MyAppMetrica
import com.tallavo.earn_app.reward.recharge.video.network.app4offer.RestClient
import com.tallavo.earn_app.reward.recharge.video.network.client_log.ClientLogPool
import com.tallavo.earn_app.reward.recharge.video.network.client_log.ErrorClientLog
import com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models.BaseAndroidViewModel
import com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models.ViewModelState
import com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models.handleRequestError
import com.vansuita.pickimage.bean.PickResult

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

import java.util.LinkedList
import java.util.concurrent.TimeUnit

class UserGalleryViewModel(application: Application): BaseAndroidViewModel(application) {

    private val restClient = RestClient(
        Utils.getMetaData(application, "app4offer_api_key", ""),
        Utils.getAndroidId(application),
        LocaleHelper.getLocaleHeader(application),
        MyApp.getInstance().getCache()
    )

    /**
     * Id of the last photo in localPhotos, sent as the paging cursor; it stays null until a
     * non-empty page arrives.
     */
    private var lastId: Long? = null
    private val lastIdSubject: PublishSubject<Long> = PublishSubject.create()
    private var lastIdDisposable: Disposable? = null

    var localPhotos = LinkedList<UserPhoto>()
    var localItems: MutableList<GalleryItem> = arrayListOf()
    var allItemsCount: Int = 0
        set(value) {
            field = value
            // postValue lets the count be changed from any thread.
            allItemsCountData.postValue(value)
        }
    var allItemsCountData: MutableLiveData<Int> = MutableLiveData()

    /**
     * Null means no first-page response has been handled yet.
     */
    private var lastDataFromServer: PhotosResponse? = null
    private var canLoadMore: Boolean = false
    /**
     * Set when an id is pushed and cleared only by a page response or error, so the guard in
     * loadMorePhotos() blocks repeat requests during the debounce and the fetch.
     */
    private var loading: Boolean = false
    private var userToken: String? = null

    fun loadPhotos(userToken: String) {
        this.userToken = userToken
        compositeDisposable.add(restClient.getImagesList(userToken, null, 30)
            .subscribe({ response ->
                if (lastDataFromServer == null && response.photos.isNotEmpty()) {
                    localPhotos.addAll(response.photos)
                    lastId = localPhotos.last().id
                    canLoadMore = response.next
                    allItemsCount = response.count
                    Utils.p("UserGalleryViewModel", "lastUserToken -> $lastId ${response.photos.size}")
                }
                // Recorded even for an empty page, which keeps later loadPhotos responses from
                // merging.
                lastDataFromServer = response

                initItems(localPhotos)

            }, { throwable ->
                ClientLogPool.add(ErrorClientLog("can not load photos", throwable.message))
                MyAppMetrica.Instance.reportError("can not load photos", throwable)
                vmState.postValue(ViewModelState.ErrorState(handleRequestError(throwable, R.string.can_not_load_data)))
            }))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun setupLastIdSubject() {
        // The null-safe check is false for a null or disposed subscription, so only those cases
        // subscribe anew; repeated ON_START events keep the live one.
        if (lastIdDisposable?.isDisposed == false) return
        // Only the last id emitted in a one-second quiet window reaches loadMorePhotos, and only
        // once a token has been stored.
        lastIdDisposable = lastIdSubject
            .debounce(1000, TimeUnit.MILLISECONDS)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { t ->
                userToken?.let {
                    loadMorePhotos(it, t)
                }
            }
        compositeDisposable.add(lastIdDisposable!!)
    }

    fun loadMorePhotos() {
        Utils.p("UserGalleryViewModel", "loadMorePhotos canLoadMore=$canLoadMore   loading=$loading")
        // A page is requested only when the server said more exist, none is in flight, and a
        // cursor is known.
        if (canLoadMore && !loading && lastId != null) {
            loading = true
            lastIdSubject.onNext(lastId!!)
        }
    }

    /**
     * Fetches the page after lastId directly, without the guards, and clears loading on success
     * and on error.
     */
    fun loadMorePhotos(userToken: String, lastId: Long) {
        compositeDisposable.add(restClient.getImagesList(userToken, lastId, 30)
            .subscribe({ response ->
                loading = false
                canLoadMore = response.next
                if (response.photos.isNotEmpty()) {
                    localPhotos.addAll(response.photos)
                    // Qualified so the field is updated and not the parameter of the same name.
                    this@UserGalleryViewModel.lastId = localPhotos.last().id
                    Utils.p("UserGalleryViewModel", "lastUserToken -> $lastId ${response.photos.size}")
                }
                lastDataFromServer = response

                initItems(localPhotos)

            },{ throwable ->
                loading = false
                vmState.postValue(ViewModelState.ErrorState(handleRequestError(throwable, R.string.can_not_load_data)))
                ClientLogPool.add(ErrorClientLog("can not load more photos", throwable.message))
                MyAppMetrica.Instance.reportError("can not load more photos", throwable)
            }))
    }

    fun uploadPhoto(pickResult: PickResult) {
        // The new photo's placeholder goes in front of the loaded photos, so it shows before the
        // upload finishes.
        val item = mutableListOf(UserPhoto(pickResult.uri))
        item.addAll(localPhotos)
        initItems(item)
        uploadPhoto(pickResult.uri, pickResult.path)
    }


    fun uploadPhoto(photoUri: Uri, path: String?) {
        Utils.p("uploadPhoto $path")
        compositeDisposable.add(restClient.uploadImage(path)
            .subscribe({
                onImageUploaded(photoUri, it)
            }, {
                ClientLogPool.add(ErrorClientLog("can not upload photo $path", Utils.getStackTrace(it)))
                MyAppMetrica.Instance.reportError("can not upload photo $path", it)
                vmState.postValue(ViewModelState.ErrorState(handleRequestError(it, R.string.can_not_upload_photo)))
            }))
    }

    fun onImagesSelected(uriList: List<Uri>) {
        // With two picked uris and five loaded photos, partial has seven entries and the two new
        // ones come first.
        val partial = uriList.mapTo(ArrayList(uriList.size)) { UserPhoto(it) }
        partial.addAll(localPhotos)
        initItems(partial)
        var cursor: Cursor? = null
        val projection = arrayOf("_data")
        for ((i, uri) in uriList.withIndex()) {
            var imagePath: String
            try {
                cursor?.close()
                cursor = getApplication<MyApp>().contentResolver.query(uri, projection, null, null, null)
                // The media store's "_data" column holds the file path that uploadImage receives.
                val columnIndex = cursor!!.getColumnIndexOrThrow("_data")
                cursor.moveToFirst()
                imagePath = cursor.getString(columnIndex)
                // A gif from a non-VIP user has its placeholder removed at index i and triggers
                // VipRequired. The method then returns, so uris before it have been sent and uris
                // after it are not.
                if (imagePath.endsWith(".gif") && !Config.isVip()) {
                    partial.removeAt(i)
                    initItems(partial)
                    vmState.postValue(ViewModelState.VipRequired())
                    cursor.close()
                    return
                }
            } catch (e: Exception) {
                // Fall back to the uri path when the media store can't resolve the file
                imagePath = uri.path!!
            }
            // Each uri starts its own upload, and a failed upload posts its own ErrorState.
            uploadPhoto(uri, imagePath)
        }

        cursor?.close()
    }

    /**
     * Called on each successful upload with the local uri and the photo the server returned.
     */
    fun onImageUploaded(uri: Uri, newImage: UserPhoto) {
        // Without its placeholder (the list was rebuilt meanwhile) the photo gets one in front.
        if (localItems.none { it.userPhoto?.uri == uri }) localItems.add(0, GalleryItem(0, UserPhoto(uri)))
        for (item in localItems) {
            // The placeholder is found by its uri and replaced in place. The photo is also
            // prepended to localPhotos so later rebuilds show it first, and counted.
            if (item.userPhoto?.uri == uri) {
                item.userPhoto = newImage;
                localPhotos.add(0, newImage)
                allItemsCount++
            }
        }
        // Posts the same list object that localItems refers to.
        vmState.postValue(ViewModelState.SuccessState(localItems))
    }

    /**
     * Builds a fresh list, stores it as localItems and posts it. For example, 30 photos with
     * canLoadMore true give 31 items, the last of type 1. An empty photos list posts an empty
     * list.
     */
    fun initItems(photos: List<UserPhoto>) {
        val items = arrayListOf<GalleryItem>()
        if (photos.isNotEmpty()) {
            for (photo in photos) {
                items.add(GalleryItem(0, photo))
            }
        }
        // The type-1 item is added only when photos are loaded, the list is non-empty, and the
        // server reported a further page.
        if (localPhotos.isNotEmpty() && photos.isNotEmpty() && canLoadMore)
            items.add(GalleryItem(1))
        this.localItems = items
        vmState.postValue(ViewModelState.SuccessState(items))
    }

    fun onPhotoDeleted() {
        // Only the count changes here; the list is rebuilt from localPhotos as it currently
        // stands.
        allItemsCount--
        initItems(localPhotos)
    }
}
