package com.tallavo.earn_app.reward.recharge.video.helpers.interfaces;

/**
 * Список, который ещё и получает события шины типа E.
 */
public interface ListWithDataInterface<E> extends ListWithData {
    void handleEvent(E event);
}
