package com.tallavo.earn_app.reward.recharge.video.dataModels.megachat;

/**
 * Вход в комнату через сокет (событие "login").
 */
public class ChatLogin {
    private String userId;
    private String roomId;

    public ChatLogin(String userId, String roomId) {
        this.userId = userId;
        this.roomId = roomId;
    }
}
