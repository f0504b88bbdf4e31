/*
 * Carries one fixed Action to EventBus subscribers; the final field is set in the constructor and
 * only read afterwards.
 */
package com.peltelin.likery.network.eventbus;

/**
 * Событие для экранов входа в соцсети.
 */
public class RestServiceEvent {

    public enum Action {
        SHOW_PROGRESS,
        SERVICE_AUTH_API_ERROR
    }

    private final Action action;

    public RestServiceEvent(Action action) {
        this.action = action;
    }

    public Action getAction() {
        return action;
    }
}
