/*
 * Persists one finished quiz in Realm under its integer id, with the winners kept in a RealmList
 * so they are saved and loaded together with the quiz row.
 */
package com.tallavo.earn_app.reward.recharge.video.dataModels.db;

import com.google.gson.annotations.SerializedName;
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.QuizWinner;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Завершённая викторина: время начала (секунды), награда и победители.
 */
public class QuizNews extends RealmObject {

    /**
     * A duplicate id makes a plain copy into Realm throw, while an insert-or-update call replaces
     * the stored quiz.
     */
    @SerializedName("id")
    @PrimaryKey
    private int id;
    @SerializedName("start_time")
    private long startTime;
    @SerializedName("reward")
    private float reward;
    /**
     * Null when the JSON omits winners, so code that iterates it must check first.
     */
    @SerializedName("winners")
    private RealmList<QuizWinner> winners;

    public QuizNews() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public float getReward() {
        return reward;
    }

    public void setReward(float reward) {
        this.reward = reward;
    }

    public RealmList<QuizWinner> getWinners() {
        return winners;
    }

    public void setWinners(RealmList<QuizWinner> winners) {
        this.winners = winners;
    }
}
