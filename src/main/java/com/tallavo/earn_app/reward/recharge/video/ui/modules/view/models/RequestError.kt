/*
 * Maps network failures to RequestError values and screen text, as extensions on AndroidViewModel.
 * handleError sorts failures by exception type, handleHttpException sorts them by HTTP status, and
 * handleDefaultHttpException reads the error body for any other status. handleRequestError puts a
 * caller-chosen string in front of the result.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models

import android.util.Log

import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel

import com.tallavo.earn_app.reward.recharge.video.R
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.ErrorResponse
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils
import com.tallavo.earn_app.reward.recharge.video.network.client_log.ClientLogPool
import com.tallavo.earn_app.reward.recharge.video.network.client_log.HttpErrorClientLog
import com.google.gson.Gson

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import retrofit2.HttpException

/**
 * If additionalMessage resolves to "Failed:" and the error carries the text "bad token", the
 * result is "Failed: bad token". Otherwise the text of errorRes is used after the space.
 */
fun AndroidViewModel.handleRequestError(
    throwable: Throwable,
    @StringRes additionalMessage:
    Int
): String {
    val requestError = handleError(throwable)
    return if (requestError.hasMessage()) {
        Utils.getString(additionalMessage) + " " + requestError.errorMessage!!
    } else Utils.getString(additionalMessage) + " " + Utils.getString(
        requestError.errorRes
    )
}

/**
 * SocketTimeoutException is checked before the connection errors and gets its own timeout text;
 * any other exception type maps to unhandled_error.
 */
fun AndroidViewModel.handleError(throwable: Throwable): RequestError {
    Log.d("LOG_", throwable.message, throwable)
    return if (throwable is HttpException) {
        handleHttpException(
            throwable
        )
    } else if (throwable is SocketTimeoutException) {
        NetworkError(R.string.server_timeout)
    } else if (throwable is ConnectException || throwable is UnknownHostException) {
        NetworkError(R.string.no_internet_connection)
    } else {
        NetworkError(R.string.unhandled_error)
    }
}

/**
 * Maps HTTP statuses to results: 503 to PreventionError, 400 to OldAppError, 401 to LoginError,
 * 403 to BanError, and anything else to the default handler.
 */
fun AndroidViewModel.handleHttpException(ex: HttpException): RequestError {
    return when (ex.code()) {
        503 -> {
            PreventionError(R.string.error_temporarily_unavailable)
        }
        400 -> {
            OldAppError(R.string.app_version_old_text)
        }
        401 -> {
            LoginError(R.string.error_need_auth)
        }
        403 -> {
            try {
                // The error body can be read only once, so it is consumed here. If it is missing
                // or is not valid JSON, control falls through to the code-only message.
                val string: String = ex.response()!!.errorBody()!!.string()
                val er: ErrorResponse? = Gson().fromJson(string, ErrorResponse::class.java)
                if (er != null) return BanError(er.reason)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            NetworkError(Utils.format(R.string.network_error_code, ex.code()))
        }
        else -> {
            handleDefaultHttpException(ex)
        }
    }
}


/**
 * For a 500 reply whose JSON body has a message, the result is network_error_message formatted
 * with 500 and that message. The request URL and the raw body are first added to ClientLogPool.
 */
fun AndroidViewModel.handleDefaultHttpException(ex: HttpException): NetworkError {
    try {
        val requestUrl = ex.response()!!.raw().request().url().url().toString()
        val string: String? = ex.response()!!.errorBody()!!.string()
        ClientLogPool.add(HttpErrorClientLog(requestUrl, string))
        if (string != null) {
            val er: ErrorResponse =
                Gson().fromJson(string, ErrorResponse::class.java)
            Log.d("LOG_", "ErrorResponse " + er.message)
            return NetworkError(Utils.format(R.string.network_error_message, ex.code(), er.message))

        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    // Reached when the response or body is missing or the JSON fails to parse.
    return NetworkError(Utils.format(R.string.network_error_code, ex.code()))

}

/**
 * Error of a request for the screen: a string resource, or a message (then errorRes is -1).
 */
open class RequestError(@StringRes val errorRes: Int, val errorMessage: String? = null) {

    constructor(errorMessage: String?) : this(-1, errorMessage)

    /**
     * Selects which branch handleRequestError takes.
     */
    fun hasMessage(): Boolean = errorMessage != null
}
