package com.tallavo.earn_app.reward.recharge.video.dataModels.db;

/**
 * Ежедневный бонус (GET/POST daily-bonus). Его поля нигде не читаются.
 */
public class DailyBonus {
}
