/*
 * OkHttp interceptor that copies each outgoing request, sets up to three headers from values given
 * at construction, and passes the copy on down the chain.
 */
package com.tallavo.earn_app.reward.recharge.video.network.offer4app;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Добавляет к каждому запросу к серверу офферов ключ приложения, язык системы и секретный ключ
 * бэкенда. Сетевой интерсептор: proceed вызывается ровно один раз.
 */
public class ApiKeyInterceptor implements Interceptor {

    public static final String HEADER_API_KEY = "X-Api-Key";
    public static final String HEADER_LOCALE = "Accept-Language";
    public static final String HEADER_SECRET = "X-Backend-Key";

    private final String apiKey;
    private final String localeHeader;
    private final String backendSecretKey;

    public ApiKeyInterceptor(String apiKey, String localeHeader, String backendSecretKey) {
        this.apiKey = apiKey;
        this.localeHeader = localeHeader;
        this.backendSecretKey = backendSecretKey;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Requests are immutable; newBuilder gives a copy that can be changed.
        Request.Builder builder = chain.request().newBuilder();
        // header() replaces any existing value with the same name instead of adding a second one.
        // A null field leaves that header as the request had it.
        if (apiKey != null)
            builder.header(HEADER_API_KEY, apiKey);
        if (localeHeader != null)
            builder.header(HEADER_LOCALE, localeHeader);
        if (backendSecretKey != null)
            builder.header(HEADER_SECRET, backendSecretKey);
        return chain.proceed(builder.build());
    }
}
