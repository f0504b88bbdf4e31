/*
 * Gson target for one page of friends. count and next describe the whole list, and models holds
 * the page itself.
 */
package com.tallavo.earn_app.reward.recharge.video.dataModels.other;

import com.google.gson.annotations.SerializedName;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.Friend;
import java.util.List;

/**
 * Страница списка друзей (GET friend/new-list): всего, есть ли ещё, друзья страницы.
 */
public class PaginationFriendResponse {

    @SerializedName("count")
    private int count;
    @SerializedName("next")
    private boolean next;
    @SerializedName("models")
    private List<Friend> models;

    public PaginationFriendResponse() {
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * This uses a get prefix even though it returns a boolean. When the key is missing it reads
     * false.
     */
    public boolean getNext() {
        return next;
    }

    public void setNext(boolean next) {
        this.next = next;
    }

    /**
     * This is null when the models key is missing.
     */
    public List<Friend> getModels() {
        return models;
    }

    public void setModels(List<Friend> models) {
        this.models = models;
    }
}
