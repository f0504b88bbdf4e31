/*
 * Fills a referral row from a Referral object. Its picture goes to the rounded avatar, its name to
 * the name text and its VIP data to the avatar border, each through a static binding adapter.
 * setReferral marks bit 0x1 and requests a rebind, and executeBindings reads the three getters and
 * calls the adapters when either bit is set. The Referral is not observed, so changes inside it
 * show only after the setter is called again.
 */
package com.tallavo.earn_app.reward.recharge.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.offer4app.demo.R;

public class ReferralItemBindingImpl extends ReferralItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only avatar_wrapper and ref_amount are found by id, at slots 4 and 5; slots 0 to 3 are the
     * tagged views that take bound values. The R imported here belongs to another package, so
     * ref_amount is named through the app's own R.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.avatar_wrapper, 4);
        sViewsWithIds.put(com.tallavo.earn_app.reward.recharge.video.R.id.ref_amount, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ReferralItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ReferralItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order: slot 2 is the
        // border, slot 3 the name and slot 1 the avatar.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.custom_views.RoundedImageView) bindings[1]
            );
        this.avatarBorder.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.participantName.setTag(null);
        this.userAvatar.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit 0x2, so the first pass runs even before any referral is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Ids other than 88 return false; a value of the wrong type fails at the cast.
        if (88 == variableId) {
            setReferral((com.tallavo.earn_app.reward.recharge.video.dataModels.db.Referral) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReferral(@Nullable com.tallavo.earn_app.reward.recharge.video.dataModels.db.Referral Referral) {
        // Notifying 88 tells observers of this binding that the referral variable changed.
        this.mReferral = Referral;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tallavo.earn_app.reward.recharge.video.dataModels.db.Referral referral = mReferral;
        java.lang.String referralPicture = null;
        java.lang.String referralName = null;
        com.tallavo.earn_app.reward.recharge.video.dataModels.other.VipData referralVipData = null;

        // With a null referral all three values stay null and are still passed to the adapters.
        if ((dirtyFlags & 0x3L) != 0) {



                if (referral != null) {
                    // read referral.picture
                    referralPicture = referral.getPicture();
                    // read referral.name
                    referralName = referral.getName();
                    // read referral.vipData
                    referralVipData = referral.getVipData();
                }
        }
        // Both bits lead to the same single update, so a new referral and a full rebind do the
        // same work.
        if ((dirtyFlags & 0x3L) != 0) {

            com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.newProfile.VipDataVM.loadBorderImage(this.avatarBorder, referralVipData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.participantName, referralName);
            com.tallavo.earn_app.reward.recharge.video.helpers.glide.ImageViewBindingAdapter.loadImage(this.userAvatar, referralPicture);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): referral
        flag 1 (0x2L): null
    flag mapping end*/
}
