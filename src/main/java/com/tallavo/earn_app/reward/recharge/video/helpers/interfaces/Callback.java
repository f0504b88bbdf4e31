package com.tallavo.earn_app.reward.recharge.video.helpers.interfaces;

/**
 * Результат одним значением.
 */
public interface Callback<T> {
    void call(T data);
}
