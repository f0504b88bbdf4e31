/*
 * Retrofit interface for the offers server. It can list the offers matched to a device profile,
 * list a client's own active or archived offers, read one offer, and post complaints, goal
 * completions and review marks. Most methods return RxJava Observables. makeServe alone returns a
 * plain Call and takes a full URL, so the caller decides when to run it and can read the raw
 * response and its headers.
 */
package com.tallavo.earn_app.reward.recharge.video.network.offer4app;

import com.tallavo.earn_app.reward.recharge.video.dataModels.offer4app.Offer;
import com.tallavo.earn_app.reward.recharge.video.dataModels.offer4app.OfferComplain;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Запросы к серверу офферов (offer4app). clientId - идентификатор клиента, с которым сервер
 * связывает взятые офферы.
 */
public interface Api {

    // офферы, доступные этому устройству
    @GET("offers")
    Observable<List<Offer>> getOffers(@Query("client_id") String clientId,
                                      @Query("android_version") int androidVersion,
                                      @Query("android_id") String androidId,
                                      @Query("aid") String aid,
                                      @Query("google_id") String googleId,
                                      @Query("manufacturer") String manufacturer,
                                      @Query("model") String model,
                                      @Query("opengl") String opengl,
                                      @Query("ram") long ram,
                                      @Query("root") boolean root,
                                      @Query("system_lang") String systemLang,
                                      @Query("country") String country,
                                      @Query("has_sim") boolean hasSim,
                                      @Query("sim_country_code") String simCountryCode,
                                      @Query("screen_width") int screenWidth,
                                      @Query("screen_height") int screenHeight,
                                      @Query("cpu_number") int cpuNumber,
                                      @Query("tablet") boolean tablet,
                                      @Query("fcm_token") String fcmToken,
                                      @Query("onesignal_user_id") String onesignalUserId,
                                      @Query("is_vip") int isVip);

    // flag: 0 - активные, 1 - архив
    @GET("clients/{clientId}/offers")
    Observable<List<Offer>> getClientOffers(@Path("clientId") String clientId, @Query("flag") int flag);

    /**
     * Reads one offer by its numeric id; client_id ties the answer to this client, as in the other
     * offer calls.
     */
    @GET("offers/{id}")
    Observable<Offer> getOfferById(@Path("id") int id, @Query("client_id") String clientId);

    @POST("offers/{id}/complain")
    Observable<ResponseBody> postComplain(@Path("id") int id, @Query("client_id") String clientId, @Body OfferComplain offerComplain);

    // цель выполнена
    @POST("offers/{id}/goal-done")
    Observable<ResponseBody> makeOfferOld(@Path("id") int offerId, @Query("client_id") String clientId, @Query("goal_id") int goalId);

    /**
     * Returns the raw ResponseBody; no model is parsed, so the caller only learns success or
     * failure.
     */
    @POST("offers/{id}/reviewed")
    Observable<ResponseBody> setReviewed(@Path("id") int id, @Query("client_id") String clientId);

    // ответ 303, адрес перехода в заголовке Location
    @GET
    Call<ResponseBody> makeServe(@Url String uriPath);
}
