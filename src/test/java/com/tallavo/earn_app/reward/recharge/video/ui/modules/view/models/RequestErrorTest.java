/*
 * Feeds handleError and handleRequestError two kinds of failure: Retrofit HttpExceptions with a
 * status and body, and plain transport exceptions. It checks the RequestError subtype, resource id
 * and message each one produces. A fresh BaseAndroidViewModel is made per test, and Utils gets the
 * application first, so the expected formatted strings come from the same resources as the
 * errors'.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * The mapping of request failures to the RequestError types the screens react to
 * (RequestError.kt handleError / handleRequestError).
 */
@RunWith(RobolectricTestRunner.class)
public class RequestErrorTest {

    private BaseAndroidViewModel vm;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        Utils.setApplicationContext(app);
        vm = new BaseAndroidViewModel(app);
    }

    /**
     * Builds the exception Retrofit raises for a non-2xx reply, with the given status and a
     * JSON-typed body, so the mapping can read both the code and the body.
     */
    private static HttpException http(int code, String json) {
        return new HttpException(Response.error(code, ResponseBody.create(MediaType.parse("application/json"), json)));
    }

    @Test
    public void httpCodesMapToTheirErrorTypes() {
        // With the same empty-object body, 503, 400 and 401 map to three different types, so here
        // the code alone decides.
        assertTrue(RequestErrorKt.handleError(vm, http(503, "{}")) instanceof PreventionError);
        assertTrue(RequestErrorKt.handleError(vm, http(400, "{}")) instanceof OldAppError);
        RequestError login = RequestErrorKt.handleError(vm, http(401, "{}"));
        assertTrue(login instanceof LoginError);
        assertEquals(R.string.error_need_auth, login.getErrorRes());
        // The login error carries only a resource id and no message text.
        assertFalse(login.hasMessage());
    }

    @Test
    public void banCarriesTheServerReason() {
        RequestError ban = RequestErrorKt.handleError(vm, http(403, "{\"reason\":\"spam in chat\"}"));
        assertTrue(ban instanceof BanError);
        // The body's reason field becomes both the error message and the BanError's reason.
        assertEquals("spam in chat", ban.getErrorMessage());
        assertEquals("spam in chat", ((BanError) ban).getReason());
        // a 403 without the reason's JSON is still an error to show, not a crash
        assertEquals(Utils.format(R.string.network_error_code, 403), RequestErrorKt.handleError(vm, http(403, "")).getErrorMessage());
    }

    @Test
    public void otherCodesBecomeNetworkErrorsWithTheServerText() {
        RequestError withBody = RequestErrorKt.handleError(vm, http(500, "{\"message\":\"db down\"}"));
        assertTrue(withBody instanceof NetworkError);
        // The message field is placed after the code: 500 and "db down" fill
        // network_error_message.
        assertEquals(Utils.format(R.string.network_error_message, 500, "db down"), withBody.getErrorMessage());
        RequestError noJson = RequestErrorKt.handleError(vm, http(502, "<html>"));
        assertEquals(Utils.format(R.string.network_error_code, 502), noJson.getErrorMessage());
        // A 502 with a non-JSON body carries no resource id, zero or below; its message holds the
        // code text instead.
        assertTrue(noJson.getErrorRes() <= 0);
    }

    @Test
    public void transportFailuresUseTheirMessages() {
        // A timeout, a refused connection and any other exception each get their own resource id.
        assertEquals(R.string.server_timeout, RequestErrorKt.handleError(vm, new SocketTimeoutException()).getErrorRes());
        assertEquals(R.string.no_internet_connection, RequestErrorKt.handleError(vm, new ConnectException()).getErrorRes());
        assertEquals(R.string.unhandled_error, RequestErrorKt.handleError(vm, new IllegalStateException()).getErrorRes());
        // the caller's text comes first, then the server text or the error's own string
        assertEquals(Utils.getString(R.string.unhandled_error) + " " + Utils.getString(R.string.server_timeout),
                RequestErrorKt.handleRequestError(vm, new SocketTimeoutException(), R.string.unhandled_error));
    }
}
