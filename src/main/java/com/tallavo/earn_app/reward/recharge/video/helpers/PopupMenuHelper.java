/*
 * Builds an AppCompat PopupMenu anchored to a view, using the view's own context, with an optional
 * gravity for placing it relative to the anchor.
 */
package com.tallavo.earn_app.reward.recharge.video.helpers;

import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

/**
 * Всплывающее меню у view; пункты и обработчик добавляет вызывающий.
 */
public class PopupMenuHelper {

    public static PopupMenu makePopup(View anchor) {
        // NO_GRAVITY keeps the popup's default placement next to the anchor.
        return makePopup(anchor, Gravity.NO_GRAVITY);
    }

    public static PopupMenu makePopup(View anchor, int gravity) {
        return new PopupMenu(anchor.getContext(), anchor, gravity);
    }
}
