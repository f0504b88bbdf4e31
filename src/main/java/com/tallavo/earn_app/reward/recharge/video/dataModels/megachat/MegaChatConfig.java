/*
 * Describes the chat screen to open and is Serializable, so it can travel between components as
 * one value. Every constructor chains to the three-argument one, and each adds either a write flag
 * or a cost; the last one also adds replyId. The type helpers compare type with 1, 2 and 3.
 */
package com.tallavo.earn_app.reward.recharge.video.dataModels.megachat;

import java.io.Serializable;

/**
 * Параметры открываемого чата. type: 1 общий, 2 поддержка, 3 личный. cost > 0 - платная комната.
 * replyId - сообщение, к которому надо прокрутить после загрузки.
 */
public class MegaChatConfig implements Serializable {
    private int type;
    private String roomId;
    private String title;
    private String subTitle;
    /**
     * This defaults to true, so only the constructor that takes canWrite can turn writing off.
     * Both cost constructors leave it true.
     */
    private boolean canWrite = true;
    /**
     * This stays 0 in the constructors that take no cost, which makes the room free.
     */
    private float cost;
    private String replyId;

    public MegaChatConfig(int type, String roomId, String title) {
        this.type = type;
        this.roomId = roomId;
        this.title = title;
    }

    public MegaChatConfig(int type, String roomId, String title, String subTitle, boolean canWrite) {
        this(type, roomId, title);
        this.subTitle = subTitle;
        this.canWrite = canWrite;
    }

    public MegaChatConfig(int type, String roomId, String title, String subTitle, float cost) {
        this(type, roomId, title);
        this.subTitle = subTitle;
        this.cost = cost;
    }

    /**
     * This chains through the cost constructor, so subtitle and cost are set before replyId.
     */
    public MegaChatConfig(int type, String roomId, String title, String subTitle, String replyId, float cost) {
        this(type, roomId, title, subTitle, cost);
        this.replyId = replyId;
    }

    public int getType() {
        return type;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public boolean canWrite() {
        return canWrite;
    }

    public float getCost() {
        return cost;
    }

    public boolean isPaid() {
        // Only a cost strictly above zero counts as paid. A cost of 0.5 returns true, while 0 or a
        // negative cost returns false.
        return cost > 0;
    }

    public boolean isCommonChat() {
        return type == 1;
    }

    public boolean isSupportChat() {
        return type == 2;
    }

    public boolean isPrivateChat() {
        return type == 3;
    }

    public String getReplyId() {
        return replyId;
    }

    /**
     * This is the only setter, so replyId can be replaced or cleared on a config that already
     * exists.
     */
    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }
}
