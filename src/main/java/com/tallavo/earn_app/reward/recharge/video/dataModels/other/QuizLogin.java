/*
 * Gson target that says whether the user may join a quiz, with its cost, bank and start offset.
 * Keys missing from the JSON give false or 0.
 */
package com.tallavo.earn_app.reward.recharge.video.dataModels.other;

import com.google.gson.annotations.SerializedName;

/**
 * Можно ли участвовать в викторине (GET can-participate-quiz); start_in бывает отрицательным.
 */
public class QuizLogin {

    @SerializedName("can_participate")
    private boolean canParticipate;
    @SerializedName("cost")
    private float cost;
    @SerializedName("bank")
    private float bank;
    /**
     * This is kept signed, so any wait computed from it must handle values below zero.
     */
    @SerializedName("start_in")
    private long startIn;

    public QuizLogin() {
    }

    public boolean isCanParticipate() {
        return canParticipate;
    }

    public void setCanParticipate(boolean canParticipate) {
        this.canParticipate = canParticipate;
    }

    public float getCost() {
        return cost;
    }

    public void setCost(float cost) {
        this.cost = cost;
    }

    public float getBank() {
        return bank;
    }

    public void setBank(float bank) {
        this.bank = bank;
    }

    public long getStartIn() {
        return startIn;
    }

    public void setStartIn(long startIn) {
        this.startIn = startIn;
    }
}
