/*
 * Binds an OfferViewModel to the offer-details layout and writes the offer icon, the reward text
 * and the offer comment from it. The remaining mapped views are only handed to the base class as
 * fields. setOfferVM and change callbacks from the model set bits in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits and rewrites only the views those bits
 * cover. Bit 0x1 marks a new or wholly changed model, 0x2 a change of property 63, and 0x4 a full
 * invalidation.
 */
package com.tallavo.earn_app.reward.recharge.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallavo.earn_app.reward.recharge.video.R;

public class FragmentOfferDetailsBindingImpl extends FragmentOfferDetailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each view resource id its slot in the bindings array. Slots 4 to 11 are found by
        // id, while slots 0 to 3 are the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.details_refresh_layout, 4);
        sViewsWithIds.put(R.id.comment_wrapper, 5);
        sViewsWithIds.put(R.id.comment_title, 6);
        sViewsWithIds.put(R.id.goals_rcv, 7);
        sViewsWithIds.put(R.id.warning_launch, 8);
        sViewsWithIds.put(R.id.warningCheckingOfferTime, 9);
        sViewsWithIds.put(R.id.btn_complain, 10);
        sViewsWithIds.put(R.id.btn_hide_offer, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentOfferDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 12-element array, which the private constructor
        // splits into typed view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentOfferDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; only local field 0, the view model, is
        // registered.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        // Tags used to locate these views are cleared once mapped. setRootTag then marks root as
        // bound, and invalidateAll schedules the first full bind.
        this.comment.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.offerIconImageView.setTag(null);
        this.rewardForTask.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: 0x4 on its own makes both guard masks in
                // executeBindings (0x5 and 0x7) match, so all three bound views are rewritten.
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
        // 6: binding id of the offerVM variable
        if (6 == variableId) {
            setOfferVM((com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.offers.OfferViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOfferVM(@Nullable com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.offers.OfferViewModel OfferVM) {
        // Moves the change listener under local field 0 to the new model, so its notifications
        // arrive in onFieldChange case 0; a null model leaves no listener registered.
        updateRegistration(0, OfferVM);
        this.mOfferVM = OfferVM;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 is ever registered, so any other id is reported as not
                // handled.
                return onChangeOfferVM((com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.offers.OfferViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOfferVM(com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.offers.OfferViewModel OfferVM, int fieldId) {
        // 0: whole object changed, 63: a single bound property changed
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock, so a change arriving during the bind sets
        // fresh bits that are kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String offerVMRewardString = null;
        java.lang.String rewardForTaskText = null;
        java.lang.String offerComment = null;
        com.tallavo.earn_app.reward.recharge.video.dataModels.offer4app.Offer offer = null;
        com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.offers.OfferViewModel offerVM = mOfferVM;
        java.lang.String offerVMIcon = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                if (offerVM != null) {
                    offerVMRewardString = offerVM.getRewardString();
                    offer = offerVM.getOffer();
                }
                // Formatted whenever bit 0x1 or 0x4 is set, even when offerVM is null, in which
                // case the format argument is null.
                rewardForTaskText = rewardForTask.getResources().getString(R.string.reward_for_task, offerVMRewardString);
                if (offer != null) {
                    offerComment = offer.getComment();
                }
            }

                // Read for any of the three bits. A property-63 change sets only 0x2, which passes
                // the 0x7 test but fails 0x5, so it reloads the icon while the comment and reward
                // texts are left as they are.
                if (offerVM != null) {
                    offerVMIcon = offerVM.getIcon();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.comment, offerComment);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rewardForTask, rewardForTaskText);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            com.tallavo.earn_app.reward.recharge.video.helpers.glide.ImageViewBindingAdapter.loadImage(this.offerIconImageView, offerVMIcon);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
