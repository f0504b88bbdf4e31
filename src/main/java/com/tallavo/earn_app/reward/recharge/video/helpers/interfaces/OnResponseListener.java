package com.tallavo.earn_app.reward.recharge.video.helpers.interfaces;

/**
 * Итог запроса (например, разрешений): удалось или нет.
 */
public interface OnResponseListener {
    void onSuccess();

    void onError();
}
