/*
 * Drives the profile screen by calling RestClient and publishing results through LiveData. Most
 * public methods start one request, add its subscription to compositeDisposable and post to
 * vmState (content, errors and special states) and dialogProgressState (the blocking spinner).
 * loadUserStat caches the ProfileData it receives in profileData. Later success handlers edit that
 * same object in place and re-post it, and skip the profile update while it is still null. Many
 * failures go through handleRequestError, which turns a ban into BanState and anything else into
 * ErrorState with a caller-chosen prefix. Failures are also logged to ClientLogPool and the error
 * reporter.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.newProfile

import android.app.Application
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.Purchase
import com.tallavo.earn_app.reward.recharge.video.MyApp
import com.tallavo.earn_app.reward.recharge.video.R
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.ProfileData
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.UserPhoto
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.VipData
import com.tallavo.earn_app.reward.recharge.video.helpers.Config
import com.tallavo.earn_app.reward.recharge.video.helpers.LocaleHelper
import com.tallavo.earn_app.reward.recharge.video.helpers.RealmHelper
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils
import com.tallavo.earn_app.reward.recharge.video.network.MyAppMetrica
import com.tallavo.earn_app.reward.recharge.video.network.app4offer.RestClient
import com.tallavo.earn_app.reward.recharge.video.network.client_log.ClientLogPool
import com.tallavo.earn_app.reward.recharge.video.network.client_log.ErrorClientLog
import com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models.BanError
import com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models.BaseAndroidViewModel
import com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models.NetworkError
import com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models.RequestError
import com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models.ViewModelState
import com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models.handleDefaultHttpException
import com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models.handleError
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import java.util.LinkedList

class ProfileFragmentViewModel(application: Application) : BaseAndroidViewModel(application), LifecycleObserver {
    /**
     * Created once per view model from the manifest API-key metadata, the Android ID, the locale
     * header and the app cache; every request in this class goes through it.
     */
    private var restClient = RestClient(
            Utils.getMetaData(application, "app4offer_api_key", ""),
            Utils.getAndroidId(application),
            LocaleHelper.getLocaleHeader(application),
            MyApp.getInstance().cache)

    /**
     * Stays null until loadUserStat succeeds; the name, badge, avatar, photo and purchase handlers
     * read or mutate this single instance.
     */
    internal var profileData: ProfileData? = null
    /**
     * placeholderState and listState hold View visibility constants set only by
     * triggerPlaceHolders, always with opposite values.
     */
    var placeholderState = MutableLiveData<Int>()
    var listState = MutableLiveData<Int>()
    /**
     * Set true when a blocking request starts and false from its handlers; the three friendship
     * calls also reset it when their subscription is disposed.
     */
    var dialogProgressState = MutableLiveData<Boolean>()

    /**
     * Загрузка данных пользователя
     *
     * @param publicToken публичный токен пользователя
     */
    fun loadUserStat(publicToken: String) {
        // Loading is signalled through vmState's ProgressState rather than dialogProgressState, so
        // the observer sees loading and the result on the same stream.
        vmState.postValue(ViewModelState.ProgressState(true))
        compositeDisposable.add(
                restClient.getProfileData(publicToken)
                        .subscribe(
                                {
                                    // Cached before posting, so any handler that runs afterwards
                                    // edits the freshly loaded object.
                                    profileData = it
                                    vmState.postValue(ViewModelState.SuccessState(it))
                                },
                                {
                                    // On failure the token is included in the log and report text
                                    // before the error is mapped to a screen state.
                                    it.printStackTrace()
                                    ClientLogPool.add(ErrorClientLog("can not get profile data $publicToken", it.message))
                                    MyAppMetrica.Instance.reportError("can not get profile data $publicToken", it)
                                    handleRequestError(it, R.string.can_not_get_user_data)
                                }
                        )
        )
    }

    /**
     * Maps the throwable with handleError. A BanError becomes BanState: if it has a server
     * message, the ban-with-reason text is formatted with it and parsed as HTML; otherwise the
     * plain ban text is used. Any other error becomes ErrorState, built from additionalMessage's
     * text, a space, then the server message or, without one, the text of errorRes.
     */
    private fun handleRequestError(it: Throwable, additionalMessage: Int) {
        when (val error: RequestError = handleError(it)) {
            is BanError -> vmState.postValue(ViewModelState.BanState(
                    if (error.hasMessage()) Utils.fromHtml(Utils.format(R.string.error_user_ban_with_reason, error.errorMessage))
                    else Utils.getString(R.string.error_user_ban)))
            else -> vmState.postValue(ViewModelState.ErrorState(
                    if (error.hasMessage()) "${Utils.getString(additionalMessage)} ${error.errorMessage!!}"
                    else "${Utils.getString(additionalMessage)} ${Utils.getString(error.errorRes)}"
            ))
        }
    }

    /**
     * Показываем плейсхолдеры, если список пуст, иначе показываем список
     */
    fun triggerPlaceHolders(objectsList: List<Any>) {
        // An empty list shows the placeholder (VISIBLE) and hides the list (GONE); a list with one
        // or more items does the reverse.
        placeholderState.postValue(if (objectsList.isNotEmpty()) View.GONE else View.VISIBLE)
        listState.postValue(if (objectsList.isNotEmpty()) View.VISIBLE else View.GONE)
    }

    /**
     * Send friendship request
     * @param userToken пользователь, которого добавляем в друзья
     */
    fun sendFriendshipRequest(userToken: String) {
        // The spinner goes on before subscribing. It goes off in the success handler, in the error
        // handler, or in doOnDispose if the subscription is disposed first.
        dialogProgressState.postValue(true)
        compositeDisposable.add(restClient.sendFriendshipRequest(userToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnDispose { dialogProgressState.postValue(false) }
                .subscribe(
                        {
                            Utils.showToast(R.string.request_sended)
                            // Reloads the profile for the same token, which replaces profileData
                            // and posts a fresh SuccessState.
                            loadUserStat(userToken)
                            dialogProgressState.postValue(false)
                        }, {
                    dialogProgressState.postValue(false)
                    handleRequestError(it, R.string.error_friendship_request)
                    ClientLogPool.add(ErrorClientLog("can not send friendship request $userToken", it.message))
                    MyAppMetrica.Instance.reportError("can not send friendship request $userToken", it)
                })
        )
    }

    /**
     * Согласие на добавление в друзья
     * @param userToken пользователь, с которым соглашаемся
     */
    fun confirmFriendship(userToken: String) {
        dialogProgressState.postValue(true)
        compositeDisposable.add(restClient.confirmFriendship(userToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnDispose { dialogProgressState.postValue(false) }
                .subscribe(ConfirmFriendshipAction(this, userToken),
                        {
                            dialogProgressState.postValue(false)
                            handleRequestError(it, R.string.empty_string)
                            ClientLogPool.add(ErrorClientLog("can not confirm friendship request $userToken", it.message))
                            MyAppMetrica.Instance.reportError("can not confirm friendship request $userToken", it)
                        })
        )
    }

    /**
     * Удаление из друзей
     * @param userToken пользователь, которого удаляем из друзей
     */
    fun deleteFriendship(userToken: String) {
        dialogProgressState.postValue(true)
        compositeDisposable.add(restClient.deleteFriendship(userToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnDispose { dialogProgressState.postValue(false) }
                .subscribe(DeleteFriendshipAction(this, userToken),
                        {
                            dialogProgressState.postValue(false)
                            handleRequestError(it, R.string.empty_string)
                            ClientLogPool.add(ErrorClientLog("can not delete friendship request $userToken", it.message))
                            MyAppMetrica.Instance.reportError("can not delete friendship request $userToken", it)
                        })
        )
    }

    /**
     * Убавить число заявок
     */
    internal fun decrementIncomingNumber() {
        // executeTransactionAsync returns before the database write runs, and no callback reports
        // whether it succeeded.
        RealmHelper
                .getInstance(getApplication())
                .executeTransactionAsync(DecrementIncomingNumberTransaction())
    }

    /**
     * Увеличить число друзей на единицу
     */
    internal fun incrementFriendsCount() {
        // Same asynchronous pattern as decrementIncomingNumber, with no completion callback.
        RealmHelper
                .getInstance(getApplication())
                .executeTransactionAsync(IncrementFriendsCountTransaction())
    }

    /**
     * Success is handled entirely by ChangeNikConsumer, which hides the spinner and updates the
     * cached name.
     */
    fun changeNik(newNik: String) {
        dialogProgressState.postValue(true)
        compositeDisposable.add(restClient.setName(newNik)
                .subscribe(
                        ChangeNikConsumer(this, newNik),
                        {
                            dialogProgressState.postValue(false)
                            ClientLogPool.add(ErrorClientLog("can not set name", it.message))
                            MyAppMetrica.Instance.reportError("can not set name", it)
                            // Only HTTP 400 gets set_name_error_time. Any other code, a null
                            // response or a non-HTTP error goes to handleRequestError with
                            // set_name_error.
                            if (it is HttpException && it.response()?.code() == 400) {
                                vmState.postValue(ViewModelState.ErrorState(Utils.getString(R.string.set_name_error_time)))
                            } else {
                                handleRequestError(it, R.string.set_name_error)
                            }
                        }
                )
        )
    }

    /**
     * Same shape as changeNik, but ChangeStatusConsumer handles success and every failure uses
     * handleRequestError with set_status_error; no status code is singled out.
     */
    fun changeStatus(newStatus: String) {
        dialogProgressState.postValue(true)
        compositeDisposable.add(restClient.setStatus(newStatus)
                .subscribe(
                        ChangeStatusConsumer(this, newStatus),
                        {
                            dialogProgressState.postValue(false)
                            handleRequestError(it, R.string.set_status_error)
                            ClientLogPool.add(ErrorClientLog("can not set status", it.message))
                            MyAppMetrica.Instance.reportError("can not set status", it)

                        }
                )
        )
    }

    fun changeBadge(badgeId: Int) {
        dialogProgressState.postValue(true)
        // The response value is stored through ChangeBadgeTransaction and also applied with
        // setBadges to the cached profile before it is re-posted.
        compositeDisposable.add(restClient.setBadge(badgeId)
                .subscribe(
                        {
                            dialogProgressState.postValue(false)
                            RealmHelper
                                    .getInstance(getApplication())
                                    .executeTransactionAsync(ChangeBadgeTransaction(it))

                            profileData?.let { data ->
                                data.setBadges(it)
                                vmState.postValue(ViewModelState.SuccessState(data))
                            }
                        },
                        {
                            dialogProgressState.postValue(false)
                            // Failure goes to Utils.handleError instead of a vmState error, so no
                            // ErrorState is posted for a failed badge change.
                            Utils.handleError(it)
                            ClientLogPool.add(ErrorClientLog("can not set badge", it.message))
                            MyAppMetrica.Instance.reportError("can not set badge", it)
                        }
                )
        )
    }

    /**
     * Преобразовываем полученный URI в путь к файлу
     * @param uri данные с камеры либо из галереи
     * @return путь к файлу, либо null, если для gif нужен VIP
     */
    fun onImagesSelected(uri: Uri): String? {
        // Declared outside the try so the catch block can close it when the query succeeded but a
        // later step threw.
        var cursor: Cursor? = null
        val path: String? = try {
            val projection = arrayOf(MediaStore.Images.Media.DATA)
            // The !! turns a null cursor into an exception, which the catch converts into
            // returning uri.path.
            cursor =
                (getApplication() as MyApp).contentResolver.query(uri, projection, null, null, null)!!
            val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            // Only the first row is read; if the cursor is empty, getString throws and the catch
            // returns uri.path.
            cursor.moveToFirst()
            val path = cursor.getString(columnIndex)
            // A .gif path for a non-VIP user posts VipRequired and yields null. Any other path, or
            // any path for a VIP user, is returned as is.
            if (path.endsWith(".gif") && !Config.isVip()) {
                vmState.postValue(ViewModelState.VipRequired())
                cursor.close()
                null
            } else {
                cursor.close()
                path
            }
        } catch (e: Exception) { cursor?.close(); uri.path }
        return path
    }

    /**
     * Изменить аватарку
     * @param path - нужен для загрузки на сервер
     */
    fun editAvatar(uri: Uri, path: String) {
        // No spinner here. On success the new thumbUrl is written to the database and to the
        // cached profile, the photo is added to it and the profile is re-posted.
        compositeDisposable.add(restClient.setAvatar(path)
                .subscribe(
                        {
                            RealmHelper.updateUserAvatar(getApplication(), it.thumbUrl)
                            Utils.showToast(R.string.set_image_success)
                            profileData?.let { data ->
                                data.setAvatarUrl(it.thumbUrl)
                                data.addPhoto(it)
                                vmState.postValue(ViewModelState.SuccessState(data))
                            }
                        },
                        {
                            // The unchanged cached profile, possibly null, is re-posted before the
                            // toast and the error handling.
                            vmState.postValue(ViewModelState.SuccessState(profileData))
                            Utils.showToast(R.string.set_image_error)
                            Utils.handleError(it)
                            ClientLogPool.add(ErrorClientLog("can not set Avatar", it.message))
                            MyAppMetrica.Instance.reportError("can not set Avatar", it)
                        }))
    }

    /**
     * Подставляем новый аватар в загруженные данные профиля и запрашиваем их заново
     */
    fun editAvatar(userPhoto: UserPhoto) {
        // Shows the new thumbnail at once from the cached profile, then reloads from the server
        // with the same public token; does nothing while no profile is loaded.
        profileData?.let {
            it.setAvatarUrl(userPhoto.thumbUrl)
            vmState.postValue(ViewModelState.SuccessState(it))
            val publicToken = it.getPublicToken()
            loadUserStat(publicToken)
        }
    }

    fun getAvatar() {
        profileData?.let {
            dialogProgressState.postValue(true)
            compositeDisposable.add(restClient.getUserAvatar(it.getPublicToken())
                    .subscribe({
                        dialogProgressState.postValue(false)
                        // SuccessState carries different payload types across these calls
                        // (ProfileData, the avatar result, the skin list, VipData), so observers
                        // must check the payload type.
                        vmState.postValue(ViewModelState.SuccessState(it))
                    }, {
                        dialogProgressState.postValue(false)
                        handleRequestError(it, R.string.unhandled_error)
                    }))

        }
    }

    /**
     * Получаем список вип скинов
     */
    fun loadSkins() {
        dialogProgressState.postValue(true)
        compositeDisposable.add(restClient.getVipSkins()
                .subscribe({
                    dialogProgressState.postValue(false)
                    vmState.postValue(ViewModelState.SuccessState((it)))
                }, {
                    dialogProgressState.postValue(false)
                    // Failures only reach Utils.handleError; no vmState value is posted.
                    Utils.handleError(it)
                }))
    }

    fun setVipData(vipData: VipData) {
        dialogProgressState.postValue(true)
        // Sends the three VIP appearance fields. On success the same vipData is written to the
        // database, and vmState is left unchanged.
        compositeDisposable.add(restClient.setVipData(vipData.getAvatarBorder(), vipData.getVipBackground(), vipData.getVipBadge())
                .subscribe({
                    dialogProgressState.postValue(false)
                    Utils.showToast(Utils.getString(R.string.profile_data_saved))
                    RealmHelper.updateVipData(getApplication(), vipData)
                }, {
                    dialogProgressState.postValue(false)
                    vmState.postValue(ViewModelState.SuccessState(profileData))
                    // HTTP 403 maps to NetworkError with error_set_vip_data. Other HTTP codes go
                    // to handleDefaultHttpException and anything else to handleError. Unlike
                    // handleRequestError, this path posts no BanState and adds no prefix text.
                    val error: RequestError = if (it is HttpException) {
                        if (it.code() == 403) {
                            NetworkError(R.string.error_set_vip_data)
                        } else {
                            handleDefaultHttpException(it) as RequestError
                        }
                    } else {
                        handleError(it)
                    }
                    // Uses the error's server message when it has one, otherwise the text of its
                    // errorRes.
                    val message: String = if (error.hasMessage()) error.errorMessage!! else Utils.getString(error.errorRes)
                    vmState.postValue(ViewModelState.ErrorState(message))
                    ClientLogPool.add(ErrorClientLog("can not set Vip Data", it.message))
                    MyAppMetrica.Instance.reportError("can not set Vip Data", it)
                }))
    }

    /**
     * Покупаем вип аккаунт с помощью Google Play
     */
    fun subscribeFromGoogle(productId: String, token: String, vipData: VipData) {
        dialogProgressState.postValue(true)
        // setVipData runs only after subscribeFromGoogle emits, and a failure of either call
        // reaches the single error handler below.
        compositeDisposable.add(restClient.subscribeFromGoogle(productId, token)
                .flatMap { restClient.setVipData(vipData.getAvatarBorder(), vipData.getVipBackground(), vipData.getVipBadge()) }
                .subscribe({
                    // Marks the user VIP locally, saves vipData, reloads the profile and posts
                    // vipData itself as the success payload.
                    Config.setIsVip(true)
                    RealmHelper.updateVipData(getApplication(), vipData)
                    dialogProgressState.postValue(false)
                    // Requires a loaded profile; profileData!! throws here otherwise.
                    val publicToken = profileData!!.getPublicToken()
                    loadUserStat(publicToken)
                    vmState.postValue(ViewModelState.SuccessState(vipData))
                }, {
                    dialogProgressState.postValue(false)
                    vmState.postValue(ViewModelState.SuccessState(profileData))
                    handleRequestError(it, R.string.subscription_not_confirmed)
                    ClientLogPool.add(ErrorClientLog("can not subscribe From Google", it.message))
                    MyAppMetrica.Instance.reportError("can not subscribe From Google", it)
                }))
    }

    fun subscribeFromBalance(vipData: VipData) {
        dialogProgressState.postValue(true)
        // Same chain as subscribeFromGoogle, but the first call is subscribeFromBalance.
        compositeDisposable.add(restClient.subscribeFromBalance()
                .flatMap { restClient.setVipData(vipData.getAvatarBorder(), vipData.getVipBackground(), vipData.getVipBadge()) }
                .subscribe({
                    Config.setIsVip(true)
                    RealmHelper.updateVipData(getApplication(), vipData)
                    dialogProgressState.postValue(false)
                    val publicToken = profileData!!.getPublicToken()
                    loadUserStat(publicToken)
                    vmState.postValue(ViewModelState.SuccessState(vipData))
                }, {
                    dialogProgressState.postValue(false)
                    vmState.postValue(ViewModelState.SuccessState(profileData))
                    // HTTP 402 from either call shows error_not_enough_money; everything else goes
                    // to handleRequestError with subscription_not_confirmed.
                    if (it is HttpException && it.code() == 402) {
                        vmState.postValue(ViewModelState.ErrorState(Utils.getString(R.string.error_not_enough_money)))
                    } else {
                        handleRequestError(it, R.string.subscription_not_confirmed)
                    }
                    ClientLogPool.add(ErrorClientLog("can not subscribe From Balance", it.message))
                    MyAppMetrica.Instance.reportError("can not subscribe From Balance", it)
                }))
    }

    /**
     * Проверяем каждый ордер, который ещё не был проверен
     * @param purchases - список покупок
     */
    fun checkPurchase(purchases: List<Purchase>) {
        // Each unchecked purchase gets its own request, and all run concurrently. A non-null
        // result from getCheckedPurchase means that sku and orderId pair was already recorded, so
        // it is skipped.
        for (purchase: Purchase in purchases) {
            val key = Config.getCheckedPurchase(purchase.sku, purchase.orderId);
            if (key == null) {
                dialogProgressState.postValue(true)
                compositeDisposable.add(restClient.subscribeFromGoogle(purchase.sku, purchase.purchaseToken)
                        .flatMap { restClient.getVipSkins() }
                        .subscribe({
                            // On success the skin list from getVipSkins is posted as
                            // SubscriptionConfirmed.
                            vmState.postValue(ViewModelState.SubscriptionConfirmed(it))
                        }, {
                            dialogProgressState.postValue(false)
                            it.printStackTrace()
                            // Only HTTP 404 records the purchase; other errors leave it
                            // unrecorded, so a later call sends it again.
                            if (it is HttpException && it.code() == 404) {
                                Config.setCheckedPurchase(purchase.sku, purchase.orderId, purchase.purchaseToken) // покупка не прошла, записываем, чтоб больше не проверять
                            }
                        }))
            }
        }
    }

    fun onPhotoDeleted() {
        // Runs only when a profile is loaded and getImages() is non-null. It lowers the image
        // count by one, keeps at most the first six photos and re-posts. For example, count 8 with
        // 9 photos becomes count 7 with the first 6.
        profileData?.run {
            val images = getImages()
            images?.let {
                profileData!!.getImages().count = profileData!!.getImages().count - 1
                profileData!!.getImages().photos = LinkedList(images.photos.take(6))
                vmState.postValue(ViewModelState.SuccessState(profileData))
            }
        }
    }

    fun uploadPhoto(uri: Uri, path: String) {
        Utils.p("uploadPhoto $path")
        dialogProgressState.postValue(true)
        compositeDisposable.add(restClient.uploadImage(path)
                .subscribe({
                    dialogProgressState.postValue(false)
                    // The photo is added only if a profile is cached, but the state is posted
                    // either way, possibly with null.
                    profileData?.addPhoto(it)
                    vmState.postValue(ViewModelState.SuccessState(profileData))
                }, {
                    dialogProgressState.postValue(false)
                    handleRequestError(it, R.string.can_not_upload_photo)
                    // Logs the full stack trace via Utils.getStackTrace rather than only the
                    // exception message.
                    ClientLogPool.add(ErrorClientLog("can not upload photo $path",
                            Utils.getStackTrace(it)))
                    MyAppMetrica.Instance.reportError("can not upload photo $path", it)
                }))
    }
}
