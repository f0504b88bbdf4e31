/*
 * Immutable bus event that says whether a support category loaded and carries the SupportCategory
 * when one is given. The one-argument constructor leaves supportCategory null, so a reader of an
 * event built that way, typically an ERROR, gets null from getSupportCategory and has to check for
 * it.
 */
package com.tallavo.earn_app.reward.recharge.video.helpers.busEvents;

import com.tallavo.earn_app.reward.recharge.video.dataModels.db.SupportCategory;

/**
 * Категория помощи загружена (DATA_LOADED) или нет (ERROR).
 */
public class SupportEvents {

    public enum Action {
        DATA_LOADED,
        ERROR
    }

    private final Action action;
    private final SupportCategory supportCategory;

    public SupportEvents(Action action) {
        this(action, null);
    }

    public SupportEvents(Action action, SupportCategory supportCategory) {
        this.action = action;
        this.supportCategory = supportCategory;
    }

    public Action getAction() {
        return action;
    }

    public SupportCategory getSupportCategory() {
        return supportCategory;
    }
}
