package com.tallavo.earn_app.reward.recharge.video.helpers.interfaces;

/**
 * Действие без данных.
 */
public interface SimpleCallback {
    void call();
}
