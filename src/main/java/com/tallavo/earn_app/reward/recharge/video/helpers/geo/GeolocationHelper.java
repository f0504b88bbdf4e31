/*
 * Fetches one location fix for a caller. requestNewLocation picks a provider, subscribes a
 * listener on the main looper and arms a timeout on that same looper. Whichever fires first, a fix
 * from the listener or the timeout, sets a shared flag, removes the listener and answers the
 * callback; the other then returns without acting. On timeout it falls back to the provider's last
 * known location, or fails with NO_LOCATION if there is none.
 */
package com.tallavo.earn_app.reward.recharge.video.helpers.geo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Одно свежее местоположение от LocationManager. Разрешения проверяет вызывающий
 * (PermissionsHelper.requestGeoPermissions).
 */
public class GeolocationHelper {

    // сколько ждём координаты, потом берём последние известные
    private static final long TIMEOUT_MS = 30000;

    private final LocationManager locationManager;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface NewLocationCallback {
        void onSuccess(Location location);

        void onFailure(Exception e);
    }

    public GeolocationHelper(AppCompatActivity activity) {
        locationManager = (LocationManager) activity.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * needGps - нужна именно GPS; выключена - LocationException(GPS_DISABLED). Иначе подойдёт
     * любой включённый источник. Ответ приходит в главный поток ровно один раз.
     */
    @SuppressLint("MissingPermission")
    public void requestNewLocation(AppCompatActivity activity, boolean needGps, NewLocationCallback callback) {
        String provider;
        // GPS is preferred even when needGps is false; the network provider is tried only when GPS
        // is off and GPS was not required.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            provider = LocationManager.GPS_PROVIDER;
        } else if (!needGps && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            provider = LocationManager.NETWORK_PROVIDER;
        } else {
            // This failure reaches the callback synchronously on the caller's thread, before any
            // listener is registered.
            callback.onFailure(new LocationException(LocationException.GPS_DISABLED, "location provider disabled"));
            return;
        }
        final String usedProvider = provider;
        // A one-element array lets both the listener and the timeout lambda read and set the same
        // flag. Both run on the main looper, so the check and set never interleave.
        final boolean[] answered = {false};
        LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                if (answered[0]) return;
                answered[0] = true;
                locationManager.removeUpdates(this);
                callback.onSuccess(location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        try {
            // A minTime and minDistance of 0 ask for updates as soon as they arrive; the listener
            // unsubscribes itself after the first one.
            locationManager.requestLocationUpdates(usedProvider, 0, 0, listener, Looper.getMainLooper());
        } catch (SecurityException | IllegalArgumentException e) {
            callback.onFailure(e);
            return;
        }
        // The timeout is scheduled only after registration succeeded. If a fix already arrived,
        // the flag turns this runnable into a no-op.
        handler.postDelayed(() -> {
            if (answered[0]) return;
            answered[0] = true;
            locationManager.removeUpdates(listener);
            Location last = locationManager.getLastKnownLocation(usedProvider);
            if (last != null) callback.onSuccess(last);
            else callback.onFailure(new LocationException(LocationException.NO_LOCATION, "no location in " + TIMEOUT_MS + " ms"));
        }, TIMEOUT_MS);
    }
}
