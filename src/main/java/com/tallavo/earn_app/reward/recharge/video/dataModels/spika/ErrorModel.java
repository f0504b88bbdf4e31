package com.tallavo.earn_app.reward.recharge.video.dataModels.spika;

/**
 * Ошибка, присланная сервером чата через сокет (событие "error").
 */
public class ErrorModel {
    private int code;
    private String message;

    public ErrorModel(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
