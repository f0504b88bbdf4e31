/*
 * Handles a successful name-change response. It clears the sent-data flag and hides the progress
 * dialog. It starts an asynchronous database transaction built from this consumer. If a profile is
 * cached, it sets the new name and a setChangeNameIn value on it and posts it as success.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.newProfile

import com.tallavo.earn_app.reward.recharge.video.helpers.Config
import com.tallavo.earn_app.reward.recharge.video.helpers.RealmHelper
import com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models.ViewModelState
import io.reactivex.functions.Consumer
import okhttp3.ResponseBody

internal class ChangeNikConsumer (
        private val viewModel: ProfileFragmentViewModel,
        val newNik: String
    ) : Consumer<ResponseBody> {

    override fun accept(t: ResponseBody) {
        Config.setDataSent(false)
        viewModel.dialogProgressState.postValue(false)
        RealmHelper
                .getInstance(viewModel.getApplication())
                .executeTransactionAsync(
                    ChangeNikTransaction(this))

        viewModel.profileData?.let { data ->
            data.setName(newNik)
            // With VIP data present the value is 86400; without it, 604800.
            data.setChangeNameIn(if (data.getVipData() != null) 86400 else 604800)
            viewModel.vmState.postValue(ViewModelState.SuccessState(data))
        }
    }
}
