package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.offers;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.dataModels.offer4app.Offer;
import com.tallavo.earn_app.reward.recharge.video.dataModels.offer4app.Goal;
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils;

/**
 * Задание из "моих заданий" и экрана деталей: заголовок, иконка, награда и ближайшая цель.
 */
public class OfferViewModel extends BaseObservable {
    private final Offer offer;

    public OfferViewModel(Offer offer) {
        this.offer = offer;
    }

    public Offer getOffer() {
        return offer;
    }

    @Bindable
    public String getRewardString() {
        return Utils.format(R.string.float_2f_value_with_currency, offer.getReward());
    }

    @Bindable
    public String getIcon() {
        return offer.getIcon();
    }

    /** Название приложения, если есть, иначе заголовок задания. */
    @Bindable
    public String getTitleId() {
        return offer.getAppTitle() != null && !offer.getAppTitle().isEmpty() ? offer.getAppTitle() : offer.getTitle();
    }

    /** Первая невыполненная цель задания (или пусто, если всё выполнено). */
    public String getSubTitle() {
        if (offer.getGoals() != null) {
            for (Goal goal : offer.getGoals()) {
                if (!goal.isAchieved()) return goal.getTitle();
            }
        }
        return "";
    }
}
