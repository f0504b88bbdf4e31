/*
 * Outcomes a view model can report, sealed so that a when can cover every case. SuccessState and
 * SubscriptionConfirmed carry a result of any type.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models

sealed class ViewModelState {
    class ProgressState(val inProgress: Boolean) : ViewModelState()
    class ErrorState(val errorText: CharSequence) : ViewModelState()
    class BanState(val errorText: CharSequence) : ViewModelState()
    class SuccessState<T>(val result: T) : ViewModelState()
    class NewDataLoaded() : ViewModelState()
    class VipRequired() : ViewModelState()
    class SubscriptionConfirmed<T>(val result: T) : ViewModelState()
}
