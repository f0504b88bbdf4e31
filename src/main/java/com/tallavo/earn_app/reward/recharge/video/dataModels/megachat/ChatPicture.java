/*
 * Realm-stored pair of image links for a picture message, a full-size link and a thumbnail link,
 * both read through getters only.
 */
package com.tallavo.earn_app.reward.recharge.video.dataModels.megachat;

import io.realm.RealmObject;

/**
 * Картинка сообщения (типы 2 и 6): полная и уменьшенная.
 */
public class ChatPicture extends RealmObject {
    private String link;
    private String thumbLink;

    public ChatPicture() {
    }

    public String getLink() {
        return link;
    }

    public String getThumbLink() {
        return thumbLink;
    }
}
