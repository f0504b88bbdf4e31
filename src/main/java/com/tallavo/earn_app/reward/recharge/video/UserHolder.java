package com.tallavo.earn_app.reward.recharge.video;

import com.tallavo.earn_app.reward.recharge.video.dataModels.db.User;

/**
 * Пользователь последнего успешного входа; его кладёт экран входа, когда приходит ответ авторизации.
 */
public enum UserHolder {
    Instance;

    private volatile User data;

    public User getData() {
        return data;
    }

    public void setData(User data) {
        this.data = data;
    }
}
