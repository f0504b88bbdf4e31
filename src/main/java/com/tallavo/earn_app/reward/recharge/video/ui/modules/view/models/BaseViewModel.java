package com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models;

import androidx.databinding.BaseObservable;

import io.realm.RealmObject;

/**
 * Bindable model of one Realm row. Subclasses narrow getData() to their row type.
 */
public class BaseViewModel extends BaseObservable {

    private final RealmObject data;

    public BaseViewModel(RealmObject data) {
        this.data = data;
    }

    public RealmObject getData() {
        return data;
    }
}
