/*
 * Immutable bus event that pairs a count with the menu item counterId it belongs to; both values
 * are fixed at construction and are only read back.
 */
package com.tallavo.earn_app.reward.recharge.video.helpers.busEvents;

/**
 * Счётчик пункта меню: count для пункта counterId.
 */
public class DrawerEvent {

    private final int count;
    private final int counterId;

    public DrawerEvent(int count, int counterId) {
        this.count = count;
        this.counterId = counterId;
    }

    public int getCount() {
        return count;
    }

    public int getCounterId() {
        return counterId;
    }
}
