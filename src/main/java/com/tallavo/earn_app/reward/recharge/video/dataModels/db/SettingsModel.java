package com.tallavo.earn_app.reward.recharge.video.dataModels.db;

/**
 * Настройки пользователя на сервере (GET/POST settings). Её поля нигде не читаются.
 */
public class SettingsModel {
}
