/*
 * Immutable bus event for the offer wall that carries an Action and an optional count. An event
 * built with only an Action reports a count of 0; the two-argument constructor is used when a real
 * number, such as the active-offer total, has to travel with it.
 */
package com.tallavo.earn_app.reward.recharge.video.helpers.busEvents;

/**
 * События стены офферов: клиент готов (READY), число активных офферов (ACTIVE_OFFERS).
 */
public class Offer4appEvent {

    public enum Action {
        READY,
        ACTIVE_OFFERS
    }

    private final Action action;
    private final int count;

    public Offer4appEvent(Action action) {
        this(action, 0);
    }

    public Offer4appEvent(Action action, int count) {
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
