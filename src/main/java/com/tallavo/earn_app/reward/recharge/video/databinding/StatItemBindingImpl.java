/*
 * Binds one statistics card. A StatModel given through setStatItem or setVariable fills a count, a
 * formatted amount, an icon and a display name. Setters and invalidateAll raise bits in
 * mDirtyFlags under the lock and request a rebind, and executeBindings takes and clears them in
 * one locked step before it writes the views. For the display name, the app_name string resource
 * replaces the model's name when that name equals one fixed literal; any other name, including
 * null, is shown as it stands.
 */
package com.tallavo.earn_app.reward.recharge.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallavo.earn_app.reward.recharge.video.R;

public class StatItemBindingImpl extends StatItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The two title views have ids but no expressions, so they take slots 5 and 6 of seven.
        // The root is slot 0 and the four bound views take slots 1 to 4.
        sViewsWithIds.put(R.id.earned_title, 5);
        sViewsWithIds.put(R.id.count_title, 6);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public StatItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private StatItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first and last arguments are the title views from slots 6 and 5; the middle four are
        // the bound views.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.currAmountView.setTag(null);
        this.currCostView.setTag(null);
        this.currImgView.setTag(null);
        this.currNameView.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning replaces the all-ones start value with only the invalidate bit;
                // setStatItem then adds 0x1, giving 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 96 matches the id reported by setStatItem. Any other id returns false.
        if (96 == variableId) {
            setStatItem((com.tallavo.earn_app.reward.recharge.video.dataModels.db.StatModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatItem(@Nullable com.tallavo.earn_app.reward.recharge.video.dataModels.db.StatModel StatItem) {
        this.mStatItem = StatItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset share one lock so a setStatItem during binding triggers another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tallavo.earn_app.reward.recharge.video.dataModels.db.StatModel statItem = mStatItem;
        int countStatItem = 0;
        float amountStatItem = 0;
        java.lang.String statItemAmountJavaLangStringValueOfStatItemCount = null;
        boolean statItemNameEqualsAppEntry = false;
        java.lang.String statItemNameText = null;
        java.lang.String statItemIcon = null;
        java.lang.String statItemCurrCostViewResourcesGetStringBalanceFStatItemAmount = null;
        java.lang.String statItemName = null;

        // For example, a count of 12 becomes the text "12", and an amount of 2.5f is boxed and
        // formatted through the balance_f resource. A null statItem leaves count 0 and amount 0,
        // so the card shows "0" and the formatted zero.
        if ((dirtyFlags & 0x3L) != 0) {



                // The model is read once; name and icon stay null when statItem is null.
                if (statItem != null) {
                    // read statItem.name
                    statItemName = statItem.getName();
                    // read statItem.icon
                    statItemIcon = statItem.getIcon();
                    // read statItem.count
                    countStatItem = statItem.getCount();
                    // read statItem.amount
                    amountStatItem = statItem.getAmount();
                }


                // read String.format(@string/balance_f, statItem.amount)
                statItemCurrCostViewResourcesGetStringBalanceFStatItemAmount = java.lang.String.format(currCostView.getResources().getString(R.string.balance_f), amountStatItem);
                // read String.valueOf(statItem.count)
                statItemAmountJavaLangStringValueOfStatItemCount = java.lang.String.valueOf(countStatItem);
                // read whether statItem.name is the app's own entry
                if (statItemName != null) {
                    // The comparison is case-sensitive. A null name skips it, so the flag stays
                    // false and the name view gets null.
                    statItemNameEqualsAppEntry = statItemName.equals("Offer4app");
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(statItemNameEqualsAppEntry) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }



                // read app's own entry ? @string/app_name : statItem.name
                statItemNameText = statItemNameEqualsAppEntry ? currNameView.getResources().getString(R.string.app_name) : statItemName;
        }
        // All four views are written together whenever bit 0x1 or 0x2 was set.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currAmountView, statItemAmountJavaLangStringValueOfStatItemCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currCostView, statItemCurrCostViewResourcesGetStringBalanceFStatItemAmount);
            com.tallavo.earn_app.reward.recharge.video.helpers.glide.ImageViewBindingAdapter.loadImage(this.currImgView, statItemIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currNameView, statItemNameText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): statItem
        flag 1 (0x2L): null
    flag mapping end*/
}
