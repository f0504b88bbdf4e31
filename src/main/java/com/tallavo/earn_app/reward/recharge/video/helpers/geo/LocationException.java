package com.tallavo.earn_app.reward.recharge.video.helpers.geo;

/**
 * Не удалось получить местоположение. Коды: GPS_DISABLED - геолокация выключена,
 * NO_LOCATION - за отведённое время координат не пришло.
 */
public class LocationException extends Exception {

    public static final int GPS_DISABLED = 5001;
    public static final int NO_LOCATION = 5002;

    private final int errorCode;

    public LocationException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
