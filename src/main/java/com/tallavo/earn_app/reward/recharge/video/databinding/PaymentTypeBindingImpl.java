/*
 * Binds one PaymentWallet to a row holding an image, a card and a triangle label. setRequisite, or
 * setVariable with id 83, stores the wallet and sets dirty bit 0x1. The next executeBindings pass
 * copies the wallet's currency into the label and hands its icon to
 * ImageViewBindingAdapter.loadImage for the image. The constructor sets bit 0x2 through
 * invalidateAll, so the first pass runs before any wallet is set and passes null to both views.
 * mDirtyFlags is the state shared between setters and the binding pass, and it is read and written
 * under the object's lock.
 */
package com.tallavo.earn_app.reward.recharge.video.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallavo.earn_app.reward.recharge.video.R;

@SuppressWarnings("unchecked")
public class PaymentTypeBindingImpl extends PaymentTypeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 3 of the bindings array is found by this id, while slots 0 to 2 come from the
        // layout's binding tags; that is why mapBindings is given a count of 4.
        sViewsWithIds.put(R.id.requisite_card_view, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.tallavo.earn_app.reward.recharge.video.ui.modules.custom.TriangleLabelView mboundView2;

    public PaymentTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PaymentTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.tallavo.earn_app.reward.recharge.video.ui.modules.custom.TriangleLabelView) bindings[2];
        this.mboundView2.setTag(null);
        this.payoutTypeImage.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so a first pass runs with the initial wallet, which is null here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is replaced; 0x2 alone still passes
                // the 0x3 test in executeBindings.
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

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id leaves the wallet untouched and returns false.
        if (83 == variableId) {
            setRequisite((com.tallavo.earn_app.reward.recharge.video.dataModels.other.PaymentWallet) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRequisite(@Nullable com.tallavo.earn_app.reward.recharge.video.dataModels.other.PaymentWallet Requisite) {
        this.mRequisite = Requisite;
        synchronized(this) {
            // The OR keeps a pending 0x2, so 0x2 | 0x1 gives 0x3 and both reasons survive until
            // the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(83);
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
            // Copies and clears in one lock, so a setRequisite that lands during the pass sets a
            // fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field element variables
        com.tallavo.earn_app.reward.recharge.video.dataModels.other.PaymentWallet requisite = mRequisite;
        java.lang.String requisiteCurrency = null;
        java.lang.String requisiteIcon = null;

        // The mask 0x3 covers both bits; for example, flags 0x1 & 0x3 = 1, so the wallet is read
        // again.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null wallet leaves both strings null, and those nulls are still passed to the
                // label and to loadImage below.
                if (requisite != null) {
                    // read requisite.currency
                    requisiteCurrency = requisite.getCurrency();
                    // read requisite.icon
                    requisiteIcon = requisite.getIcon();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView2.setPrimaryText(requisiteCurrency);
            com.tallavo.earn_app.reward.recharge.video.helpers.glide.ImageViewBindingAdapter.loadImage(this.payoutTypeImage, requisiteIcon);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): requisite
        flag 1 (0x2L): null
    flag mapping end*/
}
