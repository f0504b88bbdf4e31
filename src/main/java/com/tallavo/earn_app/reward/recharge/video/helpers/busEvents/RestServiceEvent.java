package com.tallavo.earn_app.reward.recharge.video.helpers.busEvents;

/**
 * Ответ RestService для экранов: что случилось и, где нужно, загруженные данные.
 */
public class RestServiceEvent {

    public enum Action {
        DATA_LOADED,
        CONVERSATIONS_LOADED,
        // KEY_UPDATE_ACTION = "USER_STAT": карточка пользователя перезагружена, data = UserStatResponse
        USER_STAT_LOADED,
        ERROR_SET_BIRTH_DATE,
        ERROR
    }

    private final Action action;
    private final Object data;

    public RestServiceEvent(Action action) {
        this(action, null);
    }

    public RestServiceEvent(Action action, Object data) {
        this.action = action;
        this.data = data;
    }

    public Action getAction() {
        return action;
    }

    public Object getData() {
        return data;
    }
}
