/*
 * Turns one stored transaction into the label, color, relative date and amount text that a list
 * row binds to. getDescription picks a localized label from the transaction's numeric type. It
 * falls back to the stored description for unlisted types, and for types 2 and 3 when they have no
 * payload. getTextColor and getAmountString both branch on whether the entry is a debit. Every
 * getter reads through getData, so the transaction given to the constructor is the only source of
 * data.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.transactions.others;

import android.text.format.DateUtils;

import androidx.databinding.Bindable;

import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.MyTransaction;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.TransactionPayload;
import com.tallavo.earn_app.reward.recharge.video.helpers.Config;
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models.BaseViewModel;

import java.text.DecimalFormat;

public class TransactionViewModel extends BaseViewModel {

    public TransactionViewModel(MyTransaction myTransaction) {
        super(myTransaction);
    }

    /**
     * Casts the object held by the base class back to a transaction; the cast relies on the base
     * holding what the constructor passed in.
     */
    @Override
    public MyTransaction getData() {
        return (MyTransaction) super.getData();
    }

    /**
     * Resolves the label from the type code. For example, type 4 gives the daily bonus string,
     * while an unlisted code such as 99 returns the stored description unchanged.
     */
    public String getDescription() {
        String description = "";

        MyTransaction transaction = getData();
        TransactionPayload payload = transaction.getPayload();

        switch (transaction.getType()) {
            case 1:
                description = Utils.getString(R.string.withdrawal_request);
                break;
            // Starts from an empty string and appends up to three pieces in order: provider, then
            // offer, then goal. A payload with all of them absent and an offer id of -1 yields "".
            case 2:
                if (payload == null) {
                    description = transaction.getDescription();
                    break;
                }

                if (payload.getProvider() != null)
                    description += Utils.format(R.string.from, payload.getProvider());

                // The numeric offer id wins over the offer text; the text is used only when the id
                // is -1.
                if (payload.getOfferId() != -1)
                    description += Utils.format(R.string.for_offer_d, payload.getOfferId());
                else if (payload.getOffer() != null)
                    description += Utils.format(R.string.for_s, payload.getOffer());

                // The goal is checked against three fixed substrings in order, and the first match
                // picks a localized word. Any other goal is shown as it is inside the brackets.
                if (payload.getGoal() != null) {
                    if (payload.getGoal().contains("Установка"))
                        description += Utils.format(R.string.description_brackets, Utils.getString(R.string.installation));
                    else if (payload.getGoal().contains("Сохранение"))
                        description += Utils.format(R.string.description_brackets, Utils.getString(R.string.save));
                    else if (payload.getGoal().contains("Запуск"))
                        description += Utils.format(R.string.description_brackets, Utils.getString(R.string.launch_goal));
                    else
                        description += Utils.format(R.string.description_brackets, payload.getGoal());
                }
                break;
            // ------------ refferals ------------
            case 3:
                if (payload == null) {
                    description = transaction.getDescription();
                    break;
                }
                // A referral reward is labelled with the payload's name; without a payload, the
                // stored description is used instead.
                description = Utils.format(R.string.ref_reaward, payload.getName());
                break;
            case 4:
                description = Utils.getString(R.string.dailyBonus);
                break;
            case 5:
                description = Utils.getString(R.string.promo_code_activation);
                break;
            case 6:
                // Type 6 prefers the stored description and uses the generic reward label only
                // when that description is null.
                if (transaction.getDescription() != null)
                    description = transaction.getDescription();
                else
                    description = Utils.getString(R.string.reward);
                break;
            case 7:
                description = Utils.getString(R.string.bet_in_wheel_of_fortune);
                break;
            case 8:
                description = Utils.getString(R.string.wining_in_wheel_of_fortune);
                break;
            case 9:
                description = Utils.getString(R.string.paid_message);
                break;
            case 10:
                description = Utils.getString(R.string.opening_chestbox);
                break;
            // Types 11 and 12 share one quiz label.
            case 11:
            case 12:
                description = Utils.getString(R.string.for_winning_quiz);
                break;
            case 13:
                description = Utils.getString(R.string.purchase_gift);
                break;
            case 14:
                description = Utils.getString(R.string.subscribtion_purchase);
                break;
            case 15:
                description = Utils.getString(R.string.adscend_refund);
                // The offer is appended after a space only when both the payload and its offer
                // text exist; otherwise the plain refund label stays.
                if (payload != null && payload.getOffer() != null)
                    description += " " + Utils.format(R.string.for_s, payload.getOffer());
                break;
            case 16:
                description = Utils.getString(R.string.account_replenishment);
                break;
            default:
                description = transaction.getDescription();
        }

        return description;
    }

    /**
     * Gives a color resource id, not a resolved color: debits get the error color and all other
     * entries the plus color. A setter must resolve the id, as the textColor adapter in
     * BindingConversions does.
     */
    @Bindable
    public int getTextColor() {
        return getData().isDebit() ?
                R.color.statusError
                : R.color.colorPayPlus;
    }

    /**
     * updatedAt is read as seconds and multiplied by 1000L in long arithmetic, so 1,700,000,000
     * becomes 1,700,000,000,000 ms. It is then compared with Utils.getRightTime() as the current
     * time, and SECOND_IN_MILLIS lets spans under a minute be shown in seconds.
     */
    @Bindable
    public String getRelativeDate() {
        return (String) DateUtils.getRelativeTimeSpanString(
                getData().getUpdatedAt() * 1000L,
                Utils.getRightTime(),
                DateUtils.SECOND_IN_MILLIS
        );
    }

    /**
     * Under the EASY_CASH app name the pattern drops the fraction, so 12.345 shows as "12";
     * otherwise up to three decimals are kept. The amount is always rounded down to three places
     * first.
     */
    @Bindable
    public String getAmountString() {
        String pattern = Config.getAppName().equals("EASY_CASH") ? "####" : "####.###";
        DecimalFormat amountFormat = new DecimalFormat(pattern);
        // Debits carry no sign, and credits get a "+ " prefix. Referral credits (type 3) in
        // EASY_CASH keep three decimals despite the integer pattern.
        if (getData().isDebit())
            return amountFormat.format(Utils.roundDown_3f(getData().getAmount()));
        else if (Config.getAppName().equals("EASY_CASH") && getData().getType() == 3) {
            DecimalFormat decimalFormat = new DecimalFormat("####.###");
            return "+ " + decimalFormat.format(Utils.roundDown_3f(getData().getAmount()));
        } else
            return "+ " + amountFormat.format(Utils.roundDown_3f(getData().getAmount()));
    }

}
