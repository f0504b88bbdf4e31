/*
 * Connects a NewUserViewModel and a CreateRequestFragmentVM to the payout-request layout. The
 * constructor maps 23 views, clears their tags and calls invalidateAll. setUserModel,
 * setFragmentVM and change callbacks from either model set bits in mDirtyFlags, and
 * executeBindings uses those bits to call only the needed getters and write only the affected
 * views. Bits 0x1 and 0x2 mark a new or wholly changed user model and fragment model, bits 0x4 to
 * 0x80 each mark one user-model property, and 0x100 marks a full invalidation. User-model
 * properties refresh one at a time, while any fragment-model change rewrites all of its views
 * together.
 */
package com.tallavo.earn_app.reward.recharge.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallavo.earn_app.reward.recharge.video.R;

public class FragmentPayoutCreateBindingImpl extends FragmentPayoutCreateBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by resource id fill slots 16 to 22 of the 23-slot array. Slots 0 to 15 are
        // views located by their tags, which the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_amount_header, 16);
        sViewsWithIds.put(R.id.card_amount_et, 17);
        sViewsWithIds.put(R.id.select_card_wrapper, 18);
        sViewsWithIds.put(R.id.select_card_spinner, 19);
        sViewsWithIds.put(R.id.curr_amount_et, 20);
        sViewsWithIds.put(R.id.masked_edit_text_inp_lt, 21);
        sViewsWithIds.put(R.id.create_payout_request, 22);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final android.widget.LinearLayout mboundView6;

    public FragmentPayoutCreateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans root into a 23-slot array; the private constructor then casts each
        // slot to the view type the base class expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentPayoutCreateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: the user model under 0 and the fragment model
        // under 1. Each cast picks a view by slot, so these slot numbers have to match the ones
        // mapBindings fills.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.Button) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (android.widget.TextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Spinner) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            );
        // Tags that located the views are cleared once the array is built. mboundView10, 13 and 6
        // are kept in their own fields because executeBindings toggles their visibility.
        this.balance.setTag(null);
        this.balanceCommon.setTag(null);
        this.conversionWrapper.setTag(null);
        this.currAmountHeader.setTag(null);
        this.editableConversationWrapper.setTag(null);
        this.maskedEditText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (androidx.appcompat.widget.AppCompatImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.numberPrefixTv.setTag(null);
        this.payoutAmountEt.setTag(null);
        this.selectCardHeader.setTag(null);
        this.walletHeader.setTag(null);
        this.walletType.setTag(null);
        this.walletTypeWrapper.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is part of every guard mask in executeBindings (0x1fd, 0x102, 0x105 and
                // the rest), so this single bit rewrites every bound view.
                mDirtyFlags = 0x100L;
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
        // 35: userModel variable id, 90: fragmentVM variable id
        if (35 == variableId) {
            setUserModel((com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models.NewUserViewModel) variable);
        }
        else if (90 == variableId) {
            setFragmentVM((com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.payout.CreateRequestFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserModel(@Nullable com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models.NewUserViewModel UserModel) {
        // Local field 0 now listens to the new user model, and its callbacks route to
        // onChangeUserModel.
        updateRegistration(0, UserModel);
        this.mUserModel = UserModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setFragmentVM(@Nullable com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.payout.CreateRequestFragmentVM FragmentVM) {
        // Local field 1 now listens to the new fragment model, and its callbacks route to
        // onChangeFragmentVM.
        updateRegistration(1, FragmentVM);
        this.mFragmentVM = FragmentVM;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the local field id given to updateRegistration (0 for the user model, 1
        // for the fragment model); any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeUserModel((com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models.NewUserViewModel) object, fieldId);
            case 1 :
                return onChangeFragmentVM((com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.payout.CreateRequestFragmentVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserModel(com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models.NewUserViewModel UserModel, int fieldId) {
        // maps each changed property id of the user model to its dirty flag
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 67) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 82) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 94) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 70) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 53) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // Unlisted property ids return false and cause no rebind.
        return false;
    }
    private boolean onChangeFragmentVM(com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.payout.CreateRequestFragmentVM FragmentVM, int fieldId) {
        // Only a whole-object change is handled. A notification for a single property of the
        // fragment model returns false, so those views update only when bit 0x2 or 0x100 is set by
        // another route.
        if (fieldId == 0) {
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
        // Taking and zeroing the flags under the lock lets changes made during the bind set new
        // bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models.NewUserViewModel userModel = mUserModel;
        com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.payout.CreateRequestFragmentVM fragmentVM = mFragmentVM;
        // These defaults are what the views receive when a model is null: null text, size 0 and
        // visibility from false.
        int userModelAvailableBalanceTextSize = 0;
        java.lang.String userModelAvailableBalance = null;
        boolean userModelAvailableBalanceVisibility = false;
        java.lang.String userModelYourBalance = null;
        java.lang.String userModelAvailableBalanceNoCurrency = null;
        int userModelBalanceTextSize = 0;
        java.lang.String fragmentVMPrefixText = null;
        boolean fragmentVMAmountVisible = false;
        java.lang.String fragmentVMAmountHeaderText = null;
        boolean fragmentVMConversationNeed = false;
        java.lang.String fragmentVMDescription = null;
        com.tallavo.earn_app.reward.recharge.video.dataModels.db.Requisite fragmentVMData = null;
        java.lang.String fragmentVMPaySystemType = null;
        boolean fragmentVMSelectCardWrapperVisible = false;
        boolean fragmentVMWalletInputVisible = false;
        java.lang.String fragmentVMHintText = null;
        boolean fragmentVMConversionWrapperVisible = false;
        java.lang.String fragmentVMDataType = null;
        java.lang.String fragmentVMDataTitle = null;

        // 0x1fd is every bit except 0x2, so a fragment-model change on its own skips this block.
        // With a null userModel, the defaults above are kept.
        if ((dirtyFlags & 0x1fdL) != 0) {
            if (userModel != null) {
                // Each getter runs only when its own property bit, 0x1 or 0x100 is set. Example:
                // property 94 sets 0x10, and 0x10 & 0x111 is non-zero while the other inner masks
                // give zero. So only the visibility is re-read, and only balance.setVisibility
                // runs below.
                if ((dirtyFlags & 0x109L) != 0) {
                    userModelAvailableBalanceTextSize = userModel.getAvailableBalanceTextSize();
                }
                if ((dirtyFlags & 0x105L) != 0) {
                    userModelAvailableBalance = userModel.getAvailableBalance();
                }
                if ((dirtyFlags & 0x111L) != 0) {
                    userModelAvailableBalanceVisibility = userModel.getAvailableBalanceVisibility();
                }
                if ((dirtyFlags & 0x121L) != 0) {
                    userModelYourBalance = userModel.getYourBalance();
                }
                if ((dirtyFlags & 0x181L) != 0) {
                    userModelAvailableBalanceNoCurrency = userModel.getAvailableBalanceNoCurrency();
                }
                if ((dirtyFlags & 0x141L) != 0) {
                    userModelBalanceTextSize = userModel.getBalanceTextSize();
                }
            }
        }
        // The eleven fragment-model getters share the single bit 0x2, so any change re-reads all
        // of them.
        if ((dirtyFlags & 0x102L) != 0) {
            if (fragmentVM != null) {
                fragmentVMPrefixText = fragmentVM.getPrefixText();
                fragmentVMAmountVisible = fragmentVM.isAmountVisible();
                fragmentVMAmountHeaderText = fragmentVM.getAmountHeaderText();
                fragmentVMConversationNeed = fragmentVM.isConversationNeed();
                fragmentVMDescription = fragmentVM.getDescription();
                fragmentVMData = fragmentVM.getData();
                fragmentVMPaySystemType = fragmentVM.getPaySystemType();
                fragmentVMSelectCardWrapperVisible = fragmentVM.isSelectCardWrapperVisible();
                fragmentVMWalletInputVisible = fragmentVM.isWalletInputVisible();
                fragmentVMHintText = fragmentVM.getHintText();
                fragmentVMConversionWrapperVisible = fragmentVM.isConversionWrapperVisible();
            }
            // When fragmentVM is null or getData returns null, the type and title stay null. They
            // are passed on as null to selectCardHeader and to both maskedEditText helpers.
            if (fragmentVMData != null) {
                fragmentVMDataType = fragmentVMData.getType();
                fragmentVMDataTitle = fragmentVMData.getTitle();
            }
        }
        if ((dirtyFlags & 0x105L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.balance, userModelAvailableBalance);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            // Receives 0 when userModel is null.
            com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter.BindingConversions.bindTextSize(this.balance, userModelAvailableBalanceTextSize);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            this.balance.setVisibility(com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter.BindingConversions.convertBooleanToVisibility(userModelAvailableBalanceVisibility));
        }
        if ((dirtyFlags & 0x121L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.balanceCommon, userModelYourBalance);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter.BindingConversions.bindTextSize(this.balanceCommon, userModelBalanceTextSize);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            // Two views follow isConversationNeed: conversionWrapper here and mboundView10 below.
            this.conversionWrapper.setVisibility(com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter.BindingConversions.convertBooleanToVisibility(fragmentVMConversationNeed));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currAmountHeader, fragmentVMAmountHeaderText);
            this.editableConversationWrapper.setVisibility(com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter.BindingConversions.convertBooleanToVisibility(fragmentVMAmountVisible));
            this.maskedEditText.setHint(fragmentVMHintText);
            // Both helpers receive the type from fragmentVM.getData(), in this order, on the same
            // field.
            com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.payout.CreateRequestFragmentVM.walletInputType(this.maskedEditText, fragmentVMDataType);
            com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.payout.CreateRequestFragmentVM.setMaskInTextView(this.maskedEditText, fragmentVMDataType);
            this.mboundView10.setVisibility(com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter.BindingConversions.convertBooleanToVisibility(fragmentVMConversationNeed));
            this.mboundView13.setVisibility(com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter.BindingConversions.convertBooleanToVisibility(fragmentVMWalletInputVisible));
            this.mboundView6.setVisibility(com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter.BindingConversions.convertBooleanToVisibility(fragmentVMSelectCardWrapperVisible));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberPrefixTv, fragmentVMPrefixText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectCardHeader, fragmentVMDataTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.walletHeader, fragmentVMPaySystemType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.walletType, fragmentVMDescription);
            // walletTypeWrapper follows isConversionWrapperVisible, not isConversationNeed.
            this.walletTypeWrapper.setVisibility(com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter.BindingConversions.convertBooleanToVisibility(fragmentVMConversionWrapperVisible));
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // payoutAmountEt is filled with the balance text without currency whenever bit 0x80,
            // 0x1 or 0x100 is dirty, replacing the field's current text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.payoutAmountEt, userModelAvailableBalanceNoCurrency);
        }
    }
    /**
     * All bits start set; the constructor's invalidateAll then replaces them with 0x100.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
