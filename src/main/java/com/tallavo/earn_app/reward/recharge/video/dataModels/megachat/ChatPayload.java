package com.tallavo.earn_app.reward.recharge.video.dataModels.megachat;

import io.realm.RealmObject;

/**
 * Данные служебных сообщений: подарок (id подарка, картинка, получатель), сундук (сумма),
 * выигрыш в рулетке (сумма и ставка).
 */
public class ChatPayload extends RealmObject {
    private int id;
    private String url;
    private ChatUser user;
    private float amount;
    private int bet;

    public ChatPayload() {
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public ChatUser getUser() {
        return user;
    }

    public float getAmount() {
        return amount;
    }

    public int getBet() {
        return bet;
    }
}
