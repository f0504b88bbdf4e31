/*
 * Binds a user offer row to an OfferViewModel: the subtitle, reward string and titleId fill three
 * text views, and the icon is loaded into an image view. Changes come from setModel or from the
 * observed model and set bits in mDirtyFlags. executeBindings takes and clears those bits under a
 * lock and applies them. Bit 0x1 means the model or all of its properties changed, 0x2 means
 * property 63 changed, and 0x4 means a full rebind.
 */
package com.tallavo.earn_app.reward.recharge.video.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallavo.earn_app.reward.recharge.video.R;

public class OfferItemUserBindingImpl extends OfferItemUserBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // offer_content is found by id into slot 5; the other slots are located by binding tag.
        sViewsWithIds.put(R.id.offer_content, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public OfferItemUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills six slots, 0 to 5, and slot 0 is the root RelativeLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private OfferItemUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.offerGoal.setTag(null);
        this.offerIcon.setTag(null);
        this.offerReward.setTag(null);
        this.offerTitle.setTag(null);
        setRootTag(root);
        // Starts with a full bind by replacing the all-ones initial flags with 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Only variable id 28 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (28 == variableId) {
            setModel((com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.offers.OfferViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.offers.OfferViewModel Model) {
        // Observes the new model in slot 0 so that its property changes reach onChangeModel.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.offers.OfferViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.offers.OfferViewModel Model, int fieldId) {
        // Field id 0 counts as a whole-model change, and property 63 is the only property tracked
        // on its own.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 63) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Any other property id marks nothing dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the bits together keeps changes made during this pass for the
            // next pass.
            mDirtyFlags = 0;
        }
        java.lang.String modelIcon = null;
        java.lang.String offerGoalModelSubTitle = null;
        java.lang.String modelRewardString = null;
        java.lang.String offerTitleModelTitleId = null;

        com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.offers.OfferViewModel model = mModel;

        // The icon uses mask 0x7, so a change to property 63 alone (0x2) passes here but fails the
        // 0x5 text check, and only the icon is reread.
        if ((dirtyFlags & 0x7L) != 0) {



                if (model != null) {
                    // read model.getIcon()
                    modelIcon = model.getIcon();
                }
        }
        // The three texts are reread only for a new model or a full rebind; with a null model they
        // stay null and are passed to setText as null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (model != null) {
                    // read model.subTitle
                    offerGoalModelSubTitle = model.getSubTitle();
                    // read model.rewardString
                    modelRewardString = model.getRewardString();
                    // read model.titleId
                    offerTitleModelTitleId = model.getTitleId();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.offerGoal, offerGoalModelSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.offerReward, modelRewardString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.offerTitle, offerTitleModelTitleId);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The image is reloaded for any of the three bits, so a change to property 63 alone
            // touches no text view.
            com.tallavo.earn_app.reward.recharge.video.helpers.glide.ImageViewBindingAdapter.loadImage(this.offerIcon, modelIcon);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
