package com.tallavo.earn_app.reward.recharge.video.helpers.interfaces;

/**
 * Экран со списком: настроить список, обновить данные, обновить вид.
 */
public interface ListWithData {
    void setupList();

    void updateData();

    void callTriggerUI();
}
