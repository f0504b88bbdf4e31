package com.tallavo.earn_app.reward.recharge.video.helpers.interfaces;

/**
 * Экран решает, идти ли назад: false - нажатие «назад» съедено.
 */
public interface OnBackPressedListener {
    boolean goBack();
}
