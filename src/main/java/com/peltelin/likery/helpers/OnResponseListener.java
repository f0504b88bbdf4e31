package com.peltelin.likery.helpers;

/**
 * Итог входа в соцсеть: тот же контракт, что у слушателя приложения.
 */
public interface OnResponseListener extends com.tallavo.earn_app.reward.recharge.video.helpers.interfaces.OnResponseListener {
}
