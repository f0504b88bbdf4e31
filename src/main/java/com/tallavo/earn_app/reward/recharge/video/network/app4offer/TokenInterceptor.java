/*
 * Adds the backend's identifying headers to every request it sees. The api key and locale come
 * from the constructor, the app version from BuildConfig, and the device id and public token are
 * read anew on each call. Because header() replaces rather than adds, any value already set on the
 * request is overwritten.
 */
package com.tallavo.earn_app.reward.recharge.video.network.app4offer;

import com.tallavo.earn_app.reward.recharge.video.BuildConfig;
import com.tallavo.earn_app.reward.recharge.video.helpers.Config;
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Подписывает каждый запрос к бэкенду: ключ приложения, язык, версия, устройство и, после входа,
 * публичный токен пользователя. Сетевой интерсептор: proceed вызывается ровно один раз.
 */
public class TokenInterceptor implements Interceptor {

    public static final String HEADER_API_KEY = "X-Api-Key";
    public static final String HEADER_LOCALE = "Accept-Language";
    public static final String HEADER_DEVICE = "X-Device-Id";
    public static final String HEADER_TOKEN = "X-Public-Token";
    public static final String HEADER_VERSION = "X-App-Version";

    private final String apiKey;
    private final String localeHeader;

    public TokenInterceptor(String apiKey, String encodedString) {
        this.apiKey = apiKey;
        this.localeHeader = encodedString;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        // OkHttp rejects null header values, so each optional header is set only when its value is
        // present; only the version header is set unconditionally.
        if (apiKey != null)
            builder.header(HEADER_API_KEY, apiKey);
        if (localeHeader != null)
            builder.header(HEADER_LOCALE, localeHeader);
        builder.header(HEADER_VERSION, String.valueOf(BuildConfig.HEADER_VERSION_CODE));
        // The device id is read per request, as is the token below, so a token saved after login
        // is sent from the next request on without rebuilding the client.
        String deviceId = Utils.getAndroidId(Utils.getApplicationContext());
        if (deviceId != null)
            builder.header(HEADER_DEVICE, deviceId);
        // токен появляется только после POST auth
        String token = Config.getPublicToken();
        if (token != null)
            builder.header(HEADER_TOKEN, token);
        return chain.proceed(builder.build());
    }
}
