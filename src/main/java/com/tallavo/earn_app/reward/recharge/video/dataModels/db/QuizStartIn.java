package com.tallavo.earn_app.reward.recharge.video.dataModels.db;

import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;

/**
 * Время до начала викторины (quiz_start_in в ответе авторизации); null - викторины нет.
 */
public class QuizStartIn extends RealmObject {

    @SerializedName("start_in")
    private long startIn;

    public QuizStartIn() {
    }

    public long getStartIn() {
        return startIn;
    }

    public void setStartIn(long startIn) {
        this.startIn = startIn;
    }
}
