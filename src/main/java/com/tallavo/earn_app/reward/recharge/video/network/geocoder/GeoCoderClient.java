/*
 * Holds one Retrofit client for the geocoder, which getInstance rebuilds whenever the
 * app.geocoder.url property no longer equals the address it was built with. Calls go through a
 * Gson-backed RxJava2 API and are wrapped by RxHelper.makeAsync.
 */
package com.tallavo.earn_app.reward.recharge.video.network.geocoder;

import com.tallavo.earn_app.reward.recharge.video.helpers.RxHelper;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Клиент геокодера. Адрес сервера - системное свойство app.geocoder.url.
 * Ошибка HTTP (например 404, страна не найдена) приходит подписчику как retrofit2.HttpException.
 */
public class GeoCoderClient {
    private static GeoCoderClient instance;
    private final GeoCoderApi api;
    private final String baseUrl;

    // клиент создаётся заново, если адрес сервера в настройке сменился
    public static synchronized GeoCoderClient getInstance() {
        if (instance == null || !instance.baseUrl.equals(baseUrl()))
            instance = new GeoCoderClient();
        return instance;
    }

    private static String baseUrl() {
        // Retrofit resolves the relative "country" path against this address, so a value set in
        // the property must end with a slash.
        return System.getProperty("app.geocoder.url", "https://geocoder.example/");
    }

    private GeoCoderClient() {
        baseUrl = baseUrl();
        // Read and connect each wait at most 30 seconds before the request fails.
        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .build();
        api = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build()
                .create(GeoCoderApi.class);
    }

    // результат приходит в главном потоке
    public Observable<GeoCoderResponse> getCountryCode(double lat, double lon) {
        return RxHelper.makeAsync(api.getCountryCode(lat, lon));
    }
}
