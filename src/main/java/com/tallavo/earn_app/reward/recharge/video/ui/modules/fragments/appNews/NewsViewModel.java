/*
 * Fetches the news from the server and stores it in Realm, publishing the loading state and the
 * list and placeholder visibility as LiveData for the news fragment. The fragment calls
 * loadDataFromServer and registers this object as a lifecycle observer, whose ON_DESTROY handler
 * disposes the request.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.appNews;

import android.app.Application;
import android.view.View;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import com.tallavo.earn_app.reward.recharge.video.MyApp;
import com.tallavo.earn_app.reward.recharge.video.helpers.LocaleHelper;
import com.tallavo.earn_app.reward.recharge.video.helpers.RealmHelper;
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils;
import com.tallavo.earn_app.reward.recharge.video.network.MyAppMetrica;
import com.tallavo.earn_app.reward.recharge.video.network.app4offer.RestClient;
import com.tallavo.earn_app.reward.recharge.video.network.client_log.ClientLogPool;
import com.tallavo.earn_app.reward.recharge.video.network.client_log.ErrorClientLog;

import io.reactivex.disposables.Disposable;

public class NewsViewModel extends AndroidViewModel implements LifecycleObserver {
    /**
     * Package-private so the fragment in this package can observe them; all are written with
     * postValue, which is valid from any thread.
     */
    MutableLiveData<Boolean> progressState = new MutableLiveData<>();
    MutableLiveData<Integer> placeholderState = new MutableLiveData<>();
    MutableLiveData<Integer> listState = new MutableLiveData<>();

    private Disposable dp;

    private RestClient restClient;

    public NewsViewModel(Application application) {
        super(application);
        // The client is built once per ViewModel from the app4offer_api_key meta-data value, the
        // device id, the locale header and the app cache.
        restClient = new RestClient(Utils.getMetaData(application, "app4offer_api_key", ""), Utils.getAndroidId(application), LocaleHelper.getLocaleHeader(getApplication()), MyApp.getInstance().getCache());
    }

    public void loadDataFromServer(){
        progressState.postValue(true);
        dp = restClient.getNews()
                .subscribe(response -> {
                            Utils.p("NewsViewModel", "loadDataFromServer() " + response.code() + " " + response.headers().toString());
                            progressState.postValue(false);
                            // With a null body only the spinner is stopped; placeholder and list
                            // visibility keep their previous values.
                            if (response.body() != null){
                                RealmHelper.updateNews(getApplication(), response.body(), () -> {
                                    // The Realm success and error callbacks set the same
                                    // visibility: an empty body of 0 items shows the placeholder
                                    // and hides the list, and any larger size does the opposite.
                                    placeholderState.postValue(response.body().size() > 0 ? View.GONE: View.VISIBLE);
                                    listState.postValue(response.body().size() > 0 ? View.VISIBLE: View.GONE);
                                }, e -> {
                                    placeholderState.postValue(response.body().size() > 0 ? View.GONE: View.VISIBLE);
                                    listState.postValue(response.body().size() > 0 ? View.VISIBLE: View.GONE);
                                });
                            }
                        }, e -> {
                            progressState.postValue(false);
                            Utils.handleError(e);
                            ClientLogPool.add(new ErrorClientLog("can not update news", e.getMessage()));
                            MyAppMetrica.Instance.reportError("can not update news", e);
                        }
                );
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void disposeDisposables(){
        // dp is assigned only in loadDataFromServer, so that call must come before ON_DESTROY.
        dp.dispose();
    }
}
