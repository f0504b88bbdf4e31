/*
 * Click callback for list rows that passes the clicked View, its position and the row's item of
 * type T.
 */
package com.tallavo.earn_app.reward.recharge.video.helpers.interfaces;

import android.view.View;

/**
 * Нажатие на элемент списка.
 */
public interface OnItemClickListener<T> {
    void onItemClick(View view, int position, T item);
}
