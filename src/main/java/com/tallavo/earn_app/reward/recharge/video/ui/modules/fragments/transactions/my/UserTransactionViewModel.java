/*
 * Wraps a stored UserTransaction for data binding and turns its numeric type, payload, timestamp,
 * debit flag and amount into display text and a color. getDescription picks a label for each type
 * code. Types 2 and 3 build text from the payload when there is one and fall back to the stored
 * description otherwise. getRelativeDate measures the update time against Utils.getRightTime().
 * getAmountString formats the amount with a "+ " prefix for credits and uses a format that depends
 * on the configured app name.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.transactions.my;

import android.text.format.DateUtils;

import androidx.databinding.Bindable;

import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.TransactionPayload;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.UserTransaction;
import com.tallavo.earn_app.reward.recharge.video.helpers.Config;
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models.BaseViewModel;

import io.realm.RealmObject;

import java.text.DecimalFormat;

public class UserTransactionViewModel extends BaseViewModel {

    public UserTransactionViewModel(RealmObject data) {
        super(data);
    }

    @Override
    public com.tallavo.earn_app.reward.recharge.video.dataModels.db.UserTransaction getData() {
        // Assumes the wrapped RealmObject is a UserTransaction; any other type fails here with a
        // ClassCastException.
        return (UserTransaction) super.getData();
    }


    public String getDescription() {
        String description = "";
        com.tallavo.earn_app.reward.recharge.video.dataModels.db.UserTransaction transaction = getData();
        TransactionPayload payload = transaction.getPayload();
        // Maps transaction type codes to labels; codes not listed fall through to the stored
        // description.
        switch (transaction.getType()) {
            case 3:
                if (payload == null) {
                    description = transaction.getDescription();
                    break;
                }
                // Type 3 names the payload's name through ref_reaward, but only when a payload
                // exists.
                description = Utils.format(R.string.ref_reaward, payload.getName());
                break;
            case 2:
                if (payload == null) {
                    description = transaction.getDescription();
                    break;
                }
                // Type 2 starts from an empty string and appends parts in order: provider, then
                // offer, then goal. Each part is added only if present, so a payload with none of
                // them gives an empty description.
                if (payload.getProvider() != null) description += Utils.format(R.string.from, payload.getProvider());

                // An offer id of -1 means there is no id, and then the offer name is used instead;
                // a real id takes priority over the name.
                if (payload.getOfferId() != -1) {
                    description += Utils.format(R.string.for_offer_d, payload.getOfferId());
                } else if (payload.getOffer() != null) description += Utils.format(R.string.for_s, payload.getOffer());

                if (payload.getGoal() != null) {
                    // Goals are matched by substring in a fixed order and the first match wins.
                    // The matches map to the installation, save and launch strings, and any other
                    // goal is shown verbatim in brackets.
                    if (payload.getGoal().contains("Установка")) {
                        description += Utils.format(R.string.description_brackets, Utils.getString(R.string.installation));
                    } else if (payload.getGoal().contains("Сохранение")) {
                        description += Utils.format(R.string.description_brackets, Utils.getString(R.string.save));
                    } else if (payload.getGoal().contains("Запуск")) {
                        description += Utils.format(R.string.description_brackets, Utils.getString(R.string.launch_goal));
                    } else description += Utils.format(R.string.description_brackets, payload.getGoal());
                }
                break;
            case 15:
                description = Utils.getString(R.string.adscend_refund);
                // The offer is joined to the refund label with a space and is skipped when the
                // payload or its offer is null.
                if (payload != null && payload.getOffer() != null) {
                    description += " "+Utils.format(R.string.for_s, payload.getOffer());
                }
                break;
            case 14:
                description = Utils.getString(R.string.subscribtion_purchase);
                break;
            case 13:
                description = Utils.getString(R.string.purchase_gift);
                break;
            case 10:
                description = Utils.getString(R.string.opening_chestbox);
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
            case 5:
                description = Utils.getString(R.string.promo_code_activation);
                break;
            case 1:
                description = Utils.getString(R.string.withdrawal_request);
                break;
            case 6:
                // Type 6 prefers the stored description and uses the generic reward string only
                // when that description is null.
                description = transaction.getDescription() != null ? transaction.getDescription() : Utils.getString(R.string.reward);
                break;
            case 4:
                description = Utils.getString(R.string.dailyBonus);
                break;
            case 11:
            case 12:
                description = Utils.getString(R.string.for_winning_quiz);
                break;
            case 16:
                description = Utils.getString(R.string.account_replenishment);
                break;
            default:
                // Unknown types show the stored description as is, which may be null.
                description = transaction.getDescription();
                break;
        }
        return description;
    }

    @Bindable
    public int getTextColor() {
        // Debits are colored statusError and credits colorPayPlus.
        return getData().isDebit() ? R.color.statusError : R.color.colorPayPlus;
    }

    @Bindable
    public String getRelativeDate() {
        // The update time is multiplied by 1000L, turning seconds into milliseconds computed as a
        // long. It is compared with Utils.getRightTime() at one-second granularity, so a
        // transaction 90 seconds old is shown as a span in minutes.
        return (String) DateUtils.getRelativeTimeSpanString(getData().getUpdatedAt() * 1000L, Utils.getRightTime(), DateUtils.SECOND_IN_MILLIS);
    }

    @Bindable
    public String getAmountString() {
        // "####" drops all fraction digits and "####.###" keeps up to three without trailing
        // zeros. With DecimalFormat's default half-even rounding, 12.5 shows as "12" and "12.5"
        // respectively.
        DecimalFormat amountFormat = new DecimalFormat(Config.getAppName().equals("EASY_CASH") ? "####" : "####.###");

        if (getData().isDebit()) {
            // Debits have no sign prefix; only credits below get "+ ".
            return amountFormat.format(Utils.roundDown_3f(getData().getAmount()));
        } else {
            // referral rewards keep fractional digits even in the EASY_CASH build
            if (Config.getAppName().equals("EASY_CASH") && getData().getType() == 3)
                return "+ " + new DecimalFormat("####.###").format(Utils.roundDown_3f(getData().getAmount()));
            // The credit branch for every case except EASY_CASH referral rewards, using the
            // app-dependent format chosen above.
            return "+ " + amountFormat.format(Utils.roundDown_3f(getData().getAmount()));
        }
    }
}
