/*
 * A success handler for a saved status. It clears Config's data-sent flag, hides the progress
 * dialog and writes the new status into the cached user. It then updates the view model's loaded
 * profile and posts it as a success state. postValue lets this run off the main thread.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.newProfile

import io.realm.Realm
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.UserCache
import com.tallavo.earn_app.reward.recharge.video.helpers.Config
import com.tallavo.earn_app.reward.recharge.video.helpers.RealmHelper
import com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models.ViewModelState
import io.reactivex.functions.Consumer
import okhttp3.ResponseBody

/**
 * Статус сохранён на сервере: пишем его в UserCache и в загруженный профиль.
 */
internal class ChangeStatusConsumer(
        private val viewModel: ProfileFragmentViewModel,
        private val newStatus: String
) : Consumer<ResponseBody> {

    override fun accept(t: ResponseBody) {
        Config.setDataSent(false)
        viewModel.dialogProgressState.postValue(false)
        // The async transaction is not awaited, so the success state posted below can reach the
        // screen before the cache write completes.
        RealmHelper
                .getInstance(viewModel.getApplication())
                .executeTransactionAsync(Realm.Transaction { realm ->
                    realm.where(UserCache::class.java).findFirst()?.statusText = newStatus
                })
        // When no profile is loaded, only the cache and the flags change, and no new state is
        // posted.
        viewModel.profileData?.let { data ->
            data.setStatus(newStatus)
            viewModel.vmState.postValue(ViewModelState.SuccessState(data))
        }
    }
}
