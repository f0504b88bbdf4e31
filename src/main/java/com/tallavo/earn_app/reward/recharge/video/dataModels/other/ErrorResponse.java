/*
 * Gson target for an error body. Any key missing from the JSON leaves its field null. The setters
 * let code fill in an instance by hand.
 */
package com.tallavo.earn_app.reward.recharge.video.dataModels.other;

import com.google.gson.annotations.SerializedName;

/**
 * Тело ответа сервера с ошибкой: причина и текст.
 */
public class ErrorResponse {

    @SerializedName("reason")
    private String reason;
    @SerializedName("message")
    private String message;

    public ErrorResponse() {
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
