package com.tallavo.earn_app.reward.recharge.video.network.client_log;

/**
 * Ошибка приложения: что делали и что пошло не так.
 */
public class ErrorClientLog extends ClientLog {

    public ErrorClientLog(String tag, String message) {
        super(tag, message);
    }
}
