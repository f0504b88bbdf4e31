/*
 * Wraps a Retrofit Api for the offers backend, and every request carries the client id fixed at
 * construction. The constructor builds one OkHttp client with 60-second timeouts, an
 * ApiKeyInterceptor holding the api key, system locale header and backend secret, and no redirect
 * following. Retrofit adds Gson conversion and RxJava2 adapters. Each request method forwards its
 * arguments to Api; all except makeServe pass the result through RxHelper.makeAsync.
 */
package com.tallavo.earn_app.reward.recharge.video.network.offer4app;

import com.tallavo.earn_app.reward.recharge.video.dataModels.offer4app.Offer;
import com.tallavo.earn_app.reward.recharge.video.dataModels.offer4app.OfferComplain;
import com.tallavo.earn_app.reward.recharge.video.helpers.Config;
import com.tallavo.earn_app.reward.recharge.video.helpers.LocaleHelper;
import com.tallavo.earn_app.reward.recharge.video.helpers.RxHelper;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class OffersClient {
    private Api api;
    /**
     * Set from the androidId argument and sent with every request as the client id.
     */
    private String clientId;
    private String googleId;
    private String androidID;
    private Retrofit retrofit;
    private DeviceInfo deviceInfo;

    public OffersClient(String oApiKey, String androidId, String googleId, String android_id, String backend_secret_key, DeviceInfo deviceInfo) {
        this.clientId = androidId;
        this.googleId = googleId;
        this.androidID = android_id;
        this.deviceInfo = deviceInfo;

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS);
        // Added as a network interceptor, so it runs on each actual network request.
        builder.addNetworkInterceptor(new ApiKeyInterceptor(oApiKey, LocaleHelper.getSystemLocaleHeader(), backend_secret_key));
        // Disabled so that a 303 from makeServe reaches OfferEmitter with its Location header
        // instead of being followed.
        builder.followRedirects(false);

        // The logger is an application interceptor, so it sees each request before the network
        // interceptor above runs.
        if (Config.isLogsEnabled()) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(loggingInterceptor);
        }

        Retrofit.Builder builderRetrofit = new Retrofit.Builder();

        // Config.isLocaleO4A selects a fixed base URL; otherwise the system property
        // app.offers.url, if set, replaces the default base.
        if (Config.isLocaleO4A()) {
            builderRetrofit.baseUrl("http://192.168.0.106:3000/");
        } else {
            builderRetrofit.baseUrl(System.getProperty("app.offers.url", "https://api.example/api/v1/"));
        }

        retrofit = builderRetrofit
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(builder.build())
                .build();

        api = retrofit.create(Api.class);
    }

    /**
     * Sends the client id, the Google id, the listed DeviceInfo fields, and the FCM and OneSignal
     * ids read from Config at call time. The android id here comes from DeviceInfo.
     */
    public Observable<List<Offer>> getOffers() {
        return
                RxHelper.makeAsync(
                        api.getOffers(
                                clientId,
                                deviceInfo.getAndroidVersion(),
                                deviceInfo.getAndroidId(),
                                deviceInfo.getAid(),
                                googleId,
                                deviceInfo.getManufacturer(),
                                deviceInfo.getModel(),
                                deviceInfo.getOpengl(),
                                deviceInfo.getRam(),
                                deviceInfo.isRoot(),
                                deviceInfo.getSystemLang(),
                                deviceInfo.getCountry(),
                                deviceInfo.isHasSim(),
                                deviceInfo.getSimCountryCode(),
                                deviceInfo.getScreenWidth(),
                                deviceInfo.getScreenHeight(),
                                deviceInfo.getCpuNumber(),
                                deviceInfo.isTablet(),
                                Config.getFcmToken(),
                                Config.getOnesignalUserId(),
                                deviceInfo.getIsVip()
                        )
                )
                ;
    }


    /**
     * The request is subscribed on the io scheduler before makeAsync; flag takes OfferEmitter's
     * ACTIVE or ARCHIVE value.
     */
    public Observable<List<Offer>> getClientOffers(int flag) {
        return RxHelper.makeAsync(
                api.getClientOffers(clientId, flag)
                        .subscribeOn(Schedulers.io())
        );
    }

    public Observable<Offer> getOfferById(int id) {
        return RxHelper.makeAsync(
                api.getOfferById(id, clientId)
        );
    }

    public Observable<ResponseBody> postComplain(int id, OfferComplain offerComplain) {
        return RxHelper.makeAsync(
                api.postComplain(id, clientId, offerComplain)
        );
    }

    /**
     * Holds each response back by 3 seconds before makeAsync; devId carries the goal id from
     * OfferEmitter.makeOfferOld.
     */
    public Observable<ResponseBody> makeOfferOld(int offerId, int devId) {
        return RxHelper.makeAsync(api.makeOfferOld(offerId, clientId, devId)
                .delay(3, TimeUnit.SECONDS));
    }

    public Observable<ResponseBody> setReviewed(int offerId) {
        return RxHelper.makeAsync(api.setReviewed(offerId, clientId));
    }

    /**
     * Returns a raw Call without makeAsync, so the caller enqueues it and inspects the status code
     * itself.
     */
    public Call<ResponseBody> makeServe(String uriPath) {
        return api.makeServe(uriPath);
    }
}
