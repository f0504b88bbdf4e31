package com.tallavo.earn_app.reward.recharge.video.network.geocoder;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Страна по координатам; 404, если точка не попадает ни в одну страну.
 */
public interface GeoCoderApi {

    @GET("country")
    Observable<GeoCoderResponse> getCountryCode(@Query("lat") double lat, @Query("lon") double lon);
}
