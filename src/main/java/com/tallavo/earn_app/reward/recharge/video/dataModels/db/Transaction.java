package com.tallavo.earn_app.reward.recharge.video.dataModels.db;

/**
 * Read-only view of one balance transaction: an id, a type code from the constants 1 to 16, a
 * description, a payload, an update time held as a long and an amount held as a float.
 */
public interface Transaction {

    int TYPE_WITHDRAWAL = 1;
    int TYPE_POSTBACK = 2;
    int TYPE_REFERRAL_PAYOUT = 3;
    int TYPE_DAILY_BONUS = 4;
    int TYPE_REF_CODE_ACTIVATED = 5;
    int TYPE_ADMIN_BONUS = 6;
    int TYPE_PARTICIPATION_BET = 7;
    int TYPE_WINNING_GAME = 8;
    int TYPE_PAID_MESSAGE = 9;
    /**
     * OPEN_CHEST_BOX and BUY_GIFT lack the TYPE_ prefix but share the same numbering as the other
     * type codes.
     */
    int OPEN_CHEST_BOX = 10;
    int TYPE_WINNING_QUIZ = 11;
    int TYPE_WINNING_QUIZ_FRIDAY = 12;
    int BUY_GIFT = 13;
    int TYPE_SUBSCRIPTION = 14;
    int TYPE_ADSCEND_REFUND = 15;
    int TYPE_REPLENISHMENT = 16;

    int getId();
    int getType();
    String getDescription();
    TransactionPayload getPayload();
    long getUpdatedAt();
    float getAmount();
}
