/*
 * Wraps one MenuItem for data binding, with each getter reading the item again when called. This
 * class calls no notify method, so changes to the item appear only when the row is bound again.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.menumore;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.tallavo.earn_app.reward.recharge.video.dataModels.other.MenuItem;

/**
 * Пункт сетки "Ещё": название, иконка и индикатор (число новых), скрытый, если пуст.
 */
public class MenuMoreItemVM extends BaseObservable {

    private final MenuItem item;

    public MenuMoreItemVM(MenuItem item) {
        this.item = item;
    }

    @Bindable
    public int getTitle() {
        return item.getTitle();
    }

    @Bindable
    public int getIcon() {
        return item.getIcon();
    }

    @Bindable
    public String getIndicatorText() {
        // A null indicator becomes an empty string for the text view. Visibility is GONE for both
        // null and empty. For example, an indicator of "3" is shown and labelled "3".
        return item.getIndicator() == null ? "" : item.getIndicator();
    }

    @Bindable
    public int getIndicatorVisibility() {
        return TextUtils.isEmpty(item.getIndicator()) ? View.GONE : View.VISIBLE;
    }
}
