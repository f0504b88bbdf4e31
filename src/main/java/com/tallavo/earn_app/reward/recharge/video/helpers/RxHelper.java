/*
 * Applies the same scheduler pair to an Observable or a Completable: subscription and work move to
 * RxJava's io pool, and every emission, completion or error is delivered on the Android main
 * thread.
 */
package com.tallavo.earn_app.reward.recharge.video.helpers;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Запрос выполняется в io, результат приходит в главный поток.
 */
public class RxHelper {

    public static <T> Observable<T> makeAsync(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static Completable makeAsync(Completable completable) {
        return completable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
