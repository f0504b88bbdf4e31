package com.peltelin.likery.helpers;

import android.content.Context;

import com.peltelin.likery.models.Account;
import com.tallavo.earn_app.reward.recharge.video.helpers.RealmHelper;

import io.realm.Realm;

/**
 * Хранение аккаунтов соцсетей в Realm приложения.
 */
public class RealmLikery {

    /**
     * Аккаунт того же сервиса перезаписывается; onSuccess - после записи.
     */
    public static void saveAccount(Context context, Account account, Realm.Transaction.OnSuccess onSuccess) {
        RealmHelper.getInstance(context).executeTransactionAsync(realm -> realm.copyToRealmOrUpdate(account), onSuccess);
    }
}
