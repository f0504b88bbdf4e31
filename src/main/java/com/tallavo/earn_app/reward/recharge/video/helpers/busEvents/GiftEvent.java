/*
 * Immutable bus event that reports which gift load finished, or ERROR, together with an int count
 * set by the sender. The Action enum picks the case, and both fields are fixed at construction.
 */
package com.tallavo.earn_app.reward.recharge.video.helpers.busEvents;

/**
 * Подарки: загружены категории или подарки пользователя; count - сколько пришло.
 */
public class GiftEvent {

    public enum Action {
        CATEGORY_LOADED,
        GIFTS_FOR_CLIENT_LOADED,
        ERROR
    }

    private final Action action;
    private final int count;

    public GiftEvent(Action action, int count) {
        this.action = action;
        this.count = count;
    }

    public Action getAction() {
        return action;
    }

    public int getCount() {
        return count;
    }
}
