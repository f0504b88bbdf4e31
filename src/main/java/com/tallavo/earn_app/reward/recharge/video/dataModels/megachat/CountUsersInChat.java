package com.tallavo.earn_app.reward.recharge.video.dataModels.megachat;

/**
 * Сколько пользователей сейчас в комнате (событие "count").
 */
public class CountUsersInChat {
    private int count;

    public int getCount() {
        return count;
    }
}
