/*
 * Wraps a Gift for data binding, turning its costs, free count and sale flags into display
 * strings, colour ids and visibility flags. It also supplies two binding adapters: one strikes
 * through a TextView's text, and the other writes the discount percent on a TriangleLabelView.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.gifts;

import android.graphics.Paint;
import android.widget.TextView;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;

import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.Gift;
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.custom.TriangleLabelView;

public class GiftVM extends BaseObservable {
    private Gift gift;
    /**
     * This field is static, so one value is shared by all GiftVM instances and each constructor
     * overwrites it. The one-argument form sets -1, and the two-argument form sets the given id.
     */
    private static int categoryId;

    public GiftVM(Gift gift) {
        this.gift = gift;
        categoryId = -1;
    }

    public GiftVM(Gift gift, int categoryId) {
        this.gift = gift;
        GiftVM.categoryId = categoryId;
    }

    public Gift getData() {
        return gift;
    }

    @Bindable
    public String getPrettyCost(){
        // The decimal format is used only when a fractional part remains after rounding. For
        // example, 12.5 gives balance_f, while 12.0 gives balance_d with the integer cost.
        if (Utils.roundDown_2f(gift.getCostNominal() % 1) > 0)
            return Utils.format(R.string.balance_f, Utils.roundDown_2f( gift.getCostNominal()));
        else
            return Utils.format(R.string.balance_d, gift.getIntCost());
    }

    @Bindable
    public String getPrettySaleCost(){
        if (Utils.roundDown_2f(gift.getCostActual() % 1) > 0)
            return Utils.format(R.string.balance_f, Utils.roundDown_2f(gift.getCostActual()));
        else
            return Utils.format(R.string.balance_d, (int)gift.getCostActual());
    }

    @Bindable
    public String getFreeGiftsText() {
        return Utils.getPluralString(R.plurals.free, gift.getFreeCount());
    }

    @Bindable
    public boolean isFreeGiftsTextVisible() {
        return gift.isFree();
    }

    @Bindable
    public boolean isNewPriceVisible() {
        // A free gift hides the new price even when a sale exists.
        return gift.isSaleExist() && !isFreeGiftsTextVisible();
    }

    /**
     * если акция, то старая цена серого цвета
     */
    @Bindable
    public int getOldCostTextColor() {
        // Returns a colour resource id, not a resolved colour value.
        if (gift.isSaleExist())
            return R.color.secondaryTextGrey;
        else
            return R.color.primaryTextBlack;
    }


    @BindingAdapter("android:background")
    public static void setBackground(TextView textView, boolean isDiscounted) {
        if (isDiscounted) {
            textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            textView.setPaintFlags(textView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    /**
     * эта реализация для скидок
     */
    @BindingAdapter(value={"android:text"})
    public static void setBackground(TriangleLabelView view, Gift gift) {

        if (gift == null) {
            return;
        }

        // Shows the share saved. With an actual cost of 7.5 and a nominal cost of 10, the ratio
        // times 100 is 75 after the int cast, so the label reads 25%. Fractions are truncated by
        // the cast before subtracting.
        view.setPrimaryText(String.format("%d%%", 100 - (int) (Utils.roundDown_2f(gift.getCostActual()) * 100 / Utils.roundDown_2f(gift.getCostNominal()))));
    }


    /**
     * если 0% то не рисуем. импользуем реализацию для скидок
     */
    @Bindable
    public boolean getDiscountVisibility() {
        // Free gifts never show a discount. Otherwise the discount shows when it is non-zero, or
        // when a sale exists and a category id other than -1 has been set.
        return !gift.isFree() &&
                (gift.getDiscount() != 0 || (categoryId != -1 && gift.isSaleExist()));
    }
}
