package com.tallavo.earn_app.reward.recharge.video.dataModels.db;

/**
 * Транзакция пользователя из GET transactions?id=; publicToken - чьи это транзакции. Те же поля,
 * что у UserTransaction, но своя таблица Realm.
 */
public class MyTransaction extends UserTransaction {

    public MyTransaction() {
    }
}
