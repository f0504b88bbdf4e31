/*
 * Wraps one Offer for a data-bound wall row. Getters read straight from the offer, and the boolean
 * methods decide which parts of the row appear: header rows hide the reward, and the comment needs
 * non-empty text.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.offers;

import android.graphics.Typeface;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;

import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.dataModels.offer4app.Offer;
import com.tallavo.earn_app.reward.recharge.video.dataModels.offer4app.OfferPartner;
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils;

/**
 * Строка стены заданий (offer4app_item): заголовок раздела (тип 300) или задание с иконкой,
 * наградой и комментарием.
 */
public class CompositeOfferViewModel extends BaseObservable {
    private final Offer offer;

    public CompositeOfferViewModel(Offer offer) {
        this.offer = offer;
    }

    public Offer getOffer() {
        return offer;
    }

    public boolean isHeader() {
        return offer.getType() == Offer.TYPE_HEADER;
    }

    /**
     * Null and empty comments both hide it; any other text, even spaces, shows it.
     */
    public boolean getCommentVisibility() {
        return offer.getComment() != null && !offer.getComment().isEmpty();
    }

    /** Награду показывают только у заданий, за которые она есть. */
    public boolean rewardVisibility() {
        // Example: reward 0 or a header row hides it, while reward 1.5 on a normal task shows it.
        return !isHeader() && offer.getReward() > 0;
    }

    /** Ключ за конкурсные задания. */
    public boolean getKeysVisibility() {
        return offer.getType() == Offer.TYPE_FAKE_OFFER || offer.getType() == Offer.TYPE_CONTEST;
    }

    /**
     * The clicked view is not used; each click shows the same toast.
     */
    public void showToastForKeys(View view) {
        Utils.showToast(R.string.key_for_task);
    }

    @Bindable
    public String getRewardString() {
        return Utils.format(R.string.float_2f_value_with_currency, offer.getReward());
    }

    @Bindable
    public String getTitle() {
        return offer.getTitle();
    }

    @Bindable
    public String getIcon() {
        return offer.getIcon();
    }

    /** Партнёр - его имя. */
    @Bindable
    public String getTitleId() {
        // Partners always show their name. Other offers show appTitle when it is non-empty, else
        // title, so an appTitle of "" falls back to title.
        if (offer instanceof OfferPartner) return ((OfferPartner) offer).getName();
        return offer.getAppTitle() != null && !offer.getAppTitle().isEmpty() ? offer.getAppTitle() : offer.getTitle();
    }

    /** Обычные задания жирным, служебные строки (подписка, поиск, гео) обычным шрифтом. */
    @BindingAdapter("offerType")
    public static void setBold(AppCompatTextView textView, int offerType) {
        // Types numerically below TYPE_FAKE_OFFER are bold; that constant and every type above it
        // are normal.
        textView.setTypeface(null, offerType < Offer.TYPE_FAKE_OFFER ? Typeface.BOLD : Typeface.NORMAL);
    }
}
