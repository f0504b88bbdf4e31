/*
 * Shows one Requisite as a payout type card: its icon is loaded into payoutTypeImage, and its
 * currency code becomes the primary text of a TriangleLabelView. setRequisite stores the object,
 * sets bit 0x1 and schedules a rebind. executeBindings takes and clears the bits under a lock and
 * then writes both views. The requisite is not observed, so edits to it reach the views only when
 * it is set again or the binding is invalidated.
 */
package com.tallavo.earn_app.reward.recharge.video.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallavo.earn_app.reward.recharge.video.R;

public class PayOutTypeBindingImpl extends PayOutTypeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // requisite_card_view goes to slot 3 by id; the image at slot 1 and the label at slot 2
        // are located by tag.
        sViewsWithIds.put(R.id.requisite_card_view, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.tallavo.earn_app.reward.recharge.video.ui.modules.custom.TriangleLabelView mboundView2;

    public PayOutTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PayOutTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so nothing is observed, and onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The label at slot 2 is not passed to the base class, so this class keeps its own
        // reference to it.
        this.mboundView2 = (com.tallavo.earn_app.reward.recharge.video.ui.modules.custom.TriangleLabelView) bindings[2];
        this.mboundView2.setTag(null);
        this.payoutTypeImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial flags with 0x2, the full-rebind bit.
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
        // Only variable id 83 is accepted; any other id returns false and changes nothing.
        if (83 == variableId) {
            setRequisite((com.tallavo.earn_app.reward.recharge.video.dataModels.db.Requisite) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRequisite(@Nullable com.tallavo.earn_app.reward.recharge.video.dataModels.db.Requisite Requisite) {
        this.mRequisite = Requisite;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String requisiteIcon = null;
        com.tallavo.earn_app.reward.recharge.video.dataModels.db.Requisite requisite = mRequisite;
        java.lang.String requisiteCurrencyCode = null;

        // Mask 0x3 is matched by either a new requisite or a full rebind. With a null requisite,
        // both values stay null and are passed on as null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (requisite != null) {
                    // read requisite.icon
                    requisiteIcon = requisite.getIcon();
                    // read requisite.currencyCode
                    requisiteCurrencyCode = requisite.getCurrencyCode();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both writes share one condition, so the label is refreshed and the image reloaded
            // together.
            this.mboundView2.setPrimaryText(requisiteCurrencyCode);
            com.tallavo.earn_app.reward.recharge.video.helpers.glide.ImageViewBindingAdapter.loadImage(this.payoutTypeImage, requisiteIcon);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
