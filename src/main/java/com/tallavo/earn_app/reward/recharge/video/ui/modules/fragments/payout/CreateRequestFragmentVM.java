/*
 * Data-binding model for fragment_payout_create that wraps one Requisite. Its getters derive the
 * titles, the hint and the "+7" prefix from the requisite's type, where "qiwi" and "phone" count
 * as phone types. Two static binding adapters set the wallet field's input type and length filter
 * from a type string. The visibility flags are constants. CreatePayoutRequestFragment also reads
 * getPrefixText when it builds the wallet value it sends.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.payout;

import android.text.InputFilter;
import android.text.InputType;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;

import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.Requisite;
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils;

/**
 * Форма заявки на вывод (fragment_payout_create) для одного способа вывода: заголовки, подсказка
 * и вид поля кошелька зависят от типа способа; для телефонных способов номер вводится после "+7".
 */
public class CreateRequestFragmentVM extends BaseObservable {
    /**
     * Compared with equals, so matching is exact and case-sensitive: "QIWI" is not treated as a
     * phone type.
     */
    static final String TYPE_QIWI = "qiwi";
    static final String TYPE_PHONE = "phone";

    private final Requisite data;

    /**
     * data is final and nothing here calls notifyPropertyChanged, so every bound value stays the
     * same for the model's lifetime.
     */
    public CreateRequestFragmentVM(Requisite data) {
        this.data = data;
    }

    /**
     * equals is called on the constant, so a null type returns false and is handled as a wallet
     * rather than throwing.
     */
    static boolean isPhone(String type) {
        return TYPE_QIWI.equals(type) || TYPE_PHONE.equals(type);
    }

    @Bindable
    public Requisite getData() {
        return data;
    }

    @Bindable
    public String getPaySystemType() {
        // Despite the name, this returns the requisite's title, not its type code.
        return data.getTitle();
    }

    @Bindable
    public String getDescription() {
        return Utils.format(R.string.payout_to, data.getTitle());
    }

    @Bindable
    public String getPrefixText() {
        // The prefix is shown beside the field and is not part of the typed text; the fragment
        // prepends it when it sends the request.
        return isPhone(data.getType()) ? "+7" : "";
    }

    @Bindable
    public String getHintText() {
        return Utils.getString(isPhone(data.getType()) ? R.string.hint_phone_number : R.string.hint_wallet_number);
    }

    @Bindable
    public String getAmountHeaderText() {
        return Utils.format(R.string.amount_in_currency, data.getCurrencyCode());
    }

    /** Пересчёт в другую валюту на этом экране не делается. */
    @Bindable
    public boolean isAmountVisible() {
        return false;
    }

    @Bindable
    public boolean isConversationNeed() {
        return false;
    }

    @Bindable
    public boolean isSelectCardWrapperVisible() {
        return false;
    }

    @Bindable
    public boolean isWalletInputVisible() {
        return true;
    }

    @Bindable
    public boolean isConversionWrapperVisible() {
        return true;
    }

    @BindingAdapter("walletInputType")
    public static void walletInputType(AppCompatAutoCompleteTextView view, String type) {
        // Phone types get the phone keypad; every other type gets plain text input.
        view.setInputType(isPhone(type) ? InputType.TYPE_CLASS_PHONE : InputType.TYPE_CLASS_TEXT);
    }

    /** Номер телефона после "+7" — ровно 10 цифр. */
    @BindingAdapter("maskForType")
    public static void setMaskInTextView(AppCompatAutoCompleteTextView view, String type) {
        // LengthFilter caps input at 10 characters; the empty array removes any earlier filter for
        // non-phone types.
        view.setFilters(isPhone(type) ? new InputFilter[]{new InputFilter.LengthFilter(10)} : new InputFilter[0]);
    }
}
