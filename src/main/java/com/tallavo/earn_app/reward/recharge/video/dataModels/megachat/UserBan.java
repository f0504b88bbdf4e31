package com.tallavo.earn_app.reward.recharge.video.dataModels.megachat;

/**
 * Событие бана из сокета: data - кого забанили.
 */
public class UserBan {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String userId;

        public String getUserId() {
            return userId;
        }
    }
}
