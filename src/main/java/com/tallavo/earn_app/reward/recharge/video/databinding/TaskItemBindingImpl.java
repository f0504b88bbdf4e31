/*
 * Binds one task row of a goals list to a GoalViewModel, pushing its text, colours, icons and
 * visibility flags into the row's views. Changes are tracked as bits in mDirtyFlags. setViewModel,
 * property callbacks routed through onFieldChange, and invalidateAll each set bits and request a
 * rebind. executeBindings then takes and clears those bits and refreshes only the views tied to
 * them. Three observables are registered as local fields: the btnEnabled ObservableBoolean (bit
 * 0x1), the textLeftVisibility ObservableBoolean (0x2), and the view model itself (0x4 plus one
 * bit per named property), while bit 0x100 stands for a full refresh.
 */
package com.tallavo.earn_app.reward.recharge.video.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.offers.offer_details.GoalViewModel;

public class TaskItemBindingImpl extends TaskItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only relativeLayout is located by id, at slot 11; the other slots of the 12-entry array
        // are filled by mapBindings from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relativeLayout, 11);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView8;

    public TaskItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the views indexed by slot. The private
        // constructor picks them out by index, so slot numbers must match sViewsWithIds and the
        // casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private TaskItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local fields, matching the ids 0, 1 and 2 handled in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Clears the tag each bound view carried for mapBindings once it has been mapped.
        this.circleImage.setTag(null);
        this.goalNumber.setTag(null);
        this.goalStripe.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.taskActionBtn.setTag(null);
        this.taskCard.setTag(null);
        this.textLeftSave.setTag(null);
        this.userBalanceRating.setTag(null);
        this.userNameRating.setTag(null);
        // setRootTag links root back to this binding. invalidateAll then schedules the first full
        // bind, so the views get values even before a view model is set, with every value then
        // falling back to 0, false or null.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing: 0x100 alone is enough because every mask in
                // executeBindings includes that bit, so each view is refreshed. It also replaces
                // the all-ones start value of mDirtyFlags.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit waits for executeBindings, including the 0x100 left by
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 48 is the variable id this layout uses for its view model; any other id is left unbound
        // and reported with false.
        if (48 == variableId) {
            setViewModel((GoalViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable GoalViewModel ViewModel) {
        // Registering under local field 2 makes later property changes of this model arrive in
        // onFieldChange as case 2, in place of whichever model held that slot before.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is part of every mask in executeBindings, so a new model refreshes every view,
            // like a full invalidate but without 0x100.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is btnEnabled, 1 is
        // textLeftVisibility, 2 is the view model. A true return means bits were marked and a
        // rebind is needed; false means the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBtnEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelTextLeftVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModel((GoalViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBtnEnabled(androidx.databinding.ObservableBoolean ViewModelBtnEnabled, int fieldId) {
        // Field id 0 on an ObservableBoolean means its value changed; bit 0x1 drives the 0x105
        // blocks, which re-read btnEnabled and reset taskActionBtn's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextLeftVisibility(androidx.databinding.ObservableBoolean ViewModelTextLeftVisibility, int fieldId) {
        // Bit 0x2 feeds the 0x106 blocks that re-read textLeftVisibility and set textLeftSave's
        // visibility.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(GoalViewModel ViewModel, int fieldId) {
        // fieldId 0 means any property may have changed, so it sets 0x4, which every mask
        // includes. Each other id maps to one bit and so to one binding: 40 to 0x8 (goalNumber
        // colour), 65 to 0x10 (userNameRating text), 42 to 0x20 (textLeftSave text), 3 to 0x40
        // (textLeftSave colour) and 91 to 0x80 (userBalanceRating text). Unknown ids return false
        // and change nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 40) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 65) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 42) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 91) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the pending bits and clears them under the lock, so a change arriving while views
        // are being set adds new bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBtnText = null;
        java.lang.String viewModelRewardString = null;
        boolean viewModelBtnEnabled = false;
        int viewModelGoalStripeBgInt0 = 0;
        boolean viewModelCheckIconVisible = false;
        int viewModelOfferCircleBgInt = 0;
        boolean viewModelKeyVisibility = false;
        boolean viewModelGoalNumberVisible = false;
        java.lang.String viewModelTitle = null;
        int viewModelTextLeftColor = 0;
        java.lang.String viewModelLeft_text = null;
        float viewModelGoalElevation = 0f;
        com.tallavo.earn_app.reward.recharge.video.dataModels.offer4app.Goal viewModelGoal = null;
        int viewModelIconGoal = 0;
        int viewModelItemNumberColor = 0;
        androidx.databinding.ObservableBoolean viewModelBtnEnabled1 = null;
        boolean viewModelTextLeftVisibility = false;
        androidx.databinding.ObservableBoolean viewModelTextLeftVisibility1 = null;
        // Reads mViewModel once. If it is null, every local below keeps its default (null text, 0,
        // false), and those defaults are still pushed to the views.
        com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.offers.offer_details.GoalViewModel viewModel = mViewModel;
        float viewModelGoalReward = 0;
        boolean viewModelGoalRewardPositive = false;

        // 0x1ff covers all nine bits, so this read phase runs whenever anything is pending.
        if ((dirtyFlags & 0x1ffL) != 0) {


                // 0x104 (model replaced or full refresh) reads the group of values that have no
                // property bit of their own; a single property change such as 0x10 skips them.
                if ((dirtyFlags & 0x104L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.goalElevation
                            viewModelGoalElevation = viewModel.getGoalElevation();
                            // read viewModel.btnText
                            viewModelBtnText = viewModel.getBtnText();
                            // read viewModel.checkIconVisible
                            viewModelCheckIconVisible = viewModel.checkIconVisible();
                            // read viewModel.goalNumberVisible
                            viewModelGoalNumberVisible = viewModel.goalNumberVisible();
                            // read viewModel.offerCircleBg()
                            viewModelOfferCircleBgInt = viewModel.offerCircleBg();
                            // read viewModel.iconGoal
                            viewModelIconGoal = viewModel.getIconGoal();
                            // read viewModel.goal
                            viewModelGoal = viewModel.getGoal();
                            // read viewModel.keyVisibility
                            viewModelKeyVisibility = viewModel.getKeyVisibility();
                            // read viewModel.goalStripeBg()
                            viewModelGoalStripeBgInt0 = viewModel.goalStripeBg();
                        }


                        if (viewModelGoal != null) {
                            // read viewModel.goal.reward
                            viewModelGoalReward = viewModelGoal.getReward();
                        }


                        // read viewModel.goal.reward > 0f
                        viewModelGoalRewardPositive = viewModelGoalReward > 0f;
                }

                if ((dirtyFlags & 0x10cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.itemNumberColor
                            viewModelItemNumberColor = viewModel.getItemNumberColor();
                        }
                }
                if ((dirtyFlags & 0x105L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.btnEnabled
                            viewModelBtnEnabled1 = viewModel.btnEnabled;
                        }
                        // Re-registers slot 0 against whichever ObservableBoolean the model holds
                        // now, so a model swap moves the listener to the new instance; with a null
                        // model, null is registered.
                        updateRegistration(0, viewModelBtnEnabled1);


                        if (viewModelBtnEnabled1 != null) {
                            // read viewModel.btnEnabled.get()
                            viewModelBtnEnabled = viewModelBtnEnabled1.get();
                        }
                }
                if ((dirtyFlags & 0x106L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.textLeftVisibility
                            viewModelTextLeftVisibility1 = viewModel.textLeftVisibility;
                        }
                        // Same re-registration for slot 1, tracking the model's current
                        // textLeftVisibility instance.
                        updateRegistration(1, viewModelTextLeftVisibility1);


                        if (viewModelTextLeftVisibility1 != null) {
                            // read viewModel.textLeftVisibility.get()
                            viewModelTextLeftVisibility = viewModelTextLeftVisibility1.get();
                        }
                }
                // Example: a change to property id 65 sets only 0x10. 0x114 matches, so only the
                // title is re-read and later set on userNameRating, while 0x104 and the other
                // masks do not match.
                if ((dirtyFlags & 0x114L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle = viewModel.getTitle();
                        }
                }
                if ((dirtyFlags & 0x144L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.textLeftColor
                            viewModelTextLeftColor = viewModel.getTextLeftColor();
                        }
                }
                if ((dirtyFlags & 0x124L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.left_text
                            viewModelLeft_text = viewModel.getLeft_text();

                        }
                }
                if ((dirtyFlags & 0x184L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.rewardString
                            viewModelRewardString = viewModel.getRewardString();
                        }
                }
        }
        // The write phase uses the same masks as the read phase, so each view is touched only when
        // the bits that feed it are set.
        if ((dirtyFlags & 0x104L) != 0) {

            com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter.BindingConversions.setBackGroundResource(this.circleImage, viewModelOfferCircleBgInt);
            this.goalNumber.setVisibility(com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter.BindingConversions.convertBooleanToVisibility(viewModelGoalNumberVisible));
            com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter.BindingConversions.setBackGroundResource(this.goalStripe, viewModelGoalStripeBgInt0);
            com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter.BindingConversions.setImageViewResource(this.mboundView3, viewModelIconGoal);
            this.mboundView3.setVisibility(com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter.BindingConversions.convertBooleanToVisibility(viewModelCheckIconVisible));
            this.mboundView8.setVisibility(com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter.BindingConversions.convertBooleanToVisibility(viewModelKeyVisibility));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taskActionBtn, viewModelBtnText);
            // taskCard's end margin is set from the goalElevation value.
            com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.offers.offer_details.GoalViewModel.setLayoutMarginEnd(this.taskCard, viewModelGoalElevation);
            // Visibility follows the reward sign computed above, while the text of this view comes
            // from rewardString under 0x184.
            this.userBalanceRating.setVisibility(com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter.BindingConversions.convertBooleanToVisibility(viewModelGoalRewardPositive));
        }
        if ((dirtyFlags & 0x10cL) != 0) {

            com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter.BindingConversions.setTextColor(this.goalNumber, viewModelItemNumberColor);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            // btnEnabled drives the visibility of taskActionBtn, not its enabled state.
            this.taskActionBtn.setVisibility(com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter.BindingConversions.convertBooleanToVisibility(viewModelBtnEnabled));
        }
        if ((dirtyFlags & 0x124L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textLeftSave, viewModelLeft_text);
        }
        if ((dirtyFlags & 0x144L) != 0) {

            com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter.BindingConversions.setTextColor(this.textLeftSave, viewModelTextLeftColor);
        }
        if ((dirtyFlags & 0x106L) != 0) {

            // textLeftSave gets its text, colour and visibility under three separate masks, so
            // each can change on its own.
            this.textLeftSave.setVisibility(com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter.BindingConversions.convertBooleanToVisibility(viewModelTextLeftVisibility));
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userBalanceRating, viewModelRewardString);
        }
        if ((dirtyFlags & 0x114L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNameRating, viewModelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
