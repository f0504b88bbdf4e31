package com.tallavo.earn_app.reward.recharge.video.network.client_log;

/**
 * Ответ сервера с ошибкой: адрес запроса и тело ответа.
 */
public class HttpErrorClientLog extends ClientLog {

    public HttpErrorClientLog(String url, String body) {
        super("Http Error", url + " -> " + body);
    }
}
