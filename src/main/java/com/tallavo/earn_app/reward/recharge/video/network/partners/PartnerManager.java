package com.tallavo.earn_app.reward.recharge.video.network.partners;

import android.app.Activity;

import com.tallavo.earn_app.reward.recharge.video.dataModels.db.OfferProvider;
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils;
import com.psssum.upmob.OnFailListener;
import com.psssum.upmob.Upmob;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Партнёрские офферволы. create() вызывается после входа и после смены страны: запоминает
 * поддерживаемых партнёров для пользователя и вешает обработчик ошибок запуска (upmob);
 * show() открывает оффервол партнёра через его SDK.
 */
public class PartnerManager {
    private static final String TAG = PartnerManager.class.getSimpleName();
    private static PartnerManager instance;

    private final Map<String, OnFailListener> partners = new LinkedHashMap<>();
    private String userId;

    public static synchronized PartnerManager getInstance() {
        if (instance == null)
            instance = new PartnerManager();
        return instance;
    }

    /**
     * Вызывается из фонового потока. Список партнёров каждый раз строится заново.
     */
    public synchronized void create(List<OfferProvider> providers, Activity activity, String userId) {
        this.userId = userId;
        partners.clear();
        for (OfferProvider provider : providers) {
            if (!provider.isSupported())
                continue;
            String name = provider.getName();
            if (name == null)
                continue;
            String lower = name.toLowerCase();
            // ошибки запуска upmob (Moozi) показываются пользователю
            partners.put(name, lower.contains("upmob") || lower.contains("moozi")
                    ? new MooziPartnerStartActivityListener(activity) : null);
        }
        Utils.p(TAG, "partners for " + userId + ": " + partners.keySet());
    }

    /**
     * Оффервол партнёра из стены заданий. SDK есть только у upmob: ошибку запуска он отдаёт
     * обработчику из create().
     */
    public synchronized void show(Activity activity, String name) {
        OnFailListener listener = partners.get(name);
        if (listener != null)
            Upmob.start(activity, userId, listener);
        else
            Utils.p(TAG, "no SDK for partner " + name);
    }
}
