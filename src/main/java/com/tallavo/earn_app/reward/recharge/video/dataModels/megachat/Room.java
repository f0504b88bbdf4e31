/*
 * A Realm row for a chat room, kept once per id. name and cost can only be read, and lastMessage
 * links to a ChatMessage in the same Realm. That link can be null.
 */
package com.tallavo.earn_app.reward.recharge.video.dataModels.megachat;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Комната общего чата в списке комнат. cost > 0 - платная комната (цена сообщения).
 */
public class Room extends RealmObject {
    @PrimaryKey
    private String id;
    private String name;
    private float cost;
    private ChatMessage lastMessage;

    public Room() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public float getCost() {
        return cost;
    }

    public ChatMessage getLastMessage() {
        return lastMessage;
    }
}
