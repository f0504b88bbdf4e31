/*
 * Holds one step of an offer, with its reward, achieved flag and update time, and is Serializable
 * so it can be passed as a single value. The no-argument constructor serves deserialization. type
 * is the only field with a setter.
 */
package com.tallavo.earn_app.reward.recharge.video.dataModels.offer4app;

import java.io.Serializable;

/**
 * Шаг оффера (установка, запуск, сохранение ...). type 2 - установка, 10 - первое действие после
 * установки.
 */
public class Goal implements Serializable {
    private int id;
    private String title;
    private int type;
    private float reward;
    private boolean achieved;
    private long updatedAt;

    public Goal() {
    }

    /**
     * This builds a goal locally, so id, reward and updatedAt stay 0.
     */
    public Goal(String title, int type, boolean achieved) {
        this.title = title;
        this.type = type;
        this.achieved = achieved;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public float getReward() {
        return reward;
    }

    public boolean isAchieved() {
        return achieved;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }
}
