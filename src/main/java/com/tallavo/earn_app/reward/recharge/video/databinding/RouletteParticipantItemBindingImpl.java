/*
 * Binds one roulette participant row. A Participant given through setParticipant or setVariable
 * drives an avatar border, the avatar picture, the name and a bet label. Setters and invalidateAll
 * raise bits in mDirtyFlags under the lock and request a rebind, and executeBindings takes and
 * clears those bits before it writes the views. Callers never set bits 0x4 and 0x8.
 * executeBindings raises one of them in its local copy to record which branch of the bet label
 * applies, and only 0x8 leads to building the formatted bet string.
 */
package com.tallavo.earn_app.reward.recharge.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.offer4app.demo.R;

public class RouletteParticipantItemBindingImpl extends RouletteParticipantItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The avatar wrapper has an id but no expression, so it takes slot 5 of six; slot 0 is the
        // root.
        sViewsWithIds.put(R.id.avatar_wrapper, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public RouletteParticipantItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RouletteParticipantItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots do not follow argument order: the border is slot 2, the avatar slot 1, the name
        // slot 3 and the bet label slot 4.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.custom_views.RoundedImageView) bindings[1]
            );
        this.avatarBorder.setTag(null);
        this.betCount.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.participantName.setTag(null);
        this.userAvatar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning replaces the all-ones start value with only the invalidate bit;
                // setParticipant then adds 0x1.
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
        // 20 matches the id that setParticipant passes to notifyPropertyChanged. Other ids return
        // false.
        if (20 == variableId) {
            setParticipant((com.tallavo.earn_app.reward.recharge.video.dataModels.db.Participant) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setParticipant(@Nullable com.tallavo.earn_app.reward.recharge.video.dataModels.db.Participant Participant) {
        this.mParticipant = Participant;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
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
            // The snapshot and reset happen together so that a setter call during binding
            // schedules a new pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tallavo.earn_app.reward.recharge.video.dataModels.db.Participant participant = mParticipant;
        int betParticipantBetOne = 0;
        java.lang.String participantName = null;
        java.lang.String betCountBetCountViewResourcesGetStringBetXParticipantBet = null;
        java.lang.String participantBetOneBetXEmptyString = null;
        java.lang.String participantPicture = null;
        com.tallavo.earn_app.reward.recharge.video.dataModels.other.VipData participantVipData = null;
        boolean participantBetOne = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null participant leaves bet at 0 and name, picture and vipData null. That
                // yields a blank bet label and clears the other views.
                if (participant != null) {
                    // read participant.bet
                    betParticipantBetOne = participant.getBet();
                    // read participant.name
                    participantName = participant.getName();
                    // read participant.picture
                    participantPicture = participant.getPicture();
                    // read participant.vipData
                    participantVipData = participant.getVipData();
                }


                // read participant.bet > 1
                participantBetOne = (betParticipantBetOne) > (1);
            // This picks the label branch. With bet 3, 3 > 1 holds, so 0x8 is raised and bet_x is
            // formatted with 3. With bet 1 or 0, 0x4 is raised and the empty_string resource is
            // used.
            if((dirtyFlags & 0x3L) != 0) {
                if(participantBetOne) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        // The bet_x string is built only on the 0x8 branch, so no formatting happens when the
        // label will be blank.
        if ((dirtyFlags & 0x8L) != 0) {

                // read betCount.getResources().getString(R.string.bet_x, participant.bet)
                betCountBetCountViewResourcesGetStringBetXParticipantBet = betCount.getResources().getString(com.tallavo.earn_app.reward.recharge.video.R.string.bet_x, betParticipantBetOne);
        }

        // When the bet is 1 or less, the formatted value stays null and is never read; the
        // empty_string resource is fetched instead.
        if ((dirtyFlags & 0x3L) != 0) {

                // read participant.bet > 1 ? @string/bet_x : @string/empty_string
                participantBetOneBetXEmptyString = participantBetOne ? betCountBetCountViewResourcesGetStringBetXParticipantBet : betCount.getResources().getString(com.tallavo.earn_app.reward.recharge.video.R.string.empty_string);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All four views are refreshed together on every pass, so one changed participant
            // rewrites the whole row.
            com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.newProfile.VipDataVM.loadBorderImage(this.avatarBorder, participantVipData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.betCount, participantBetOneBetXEmptyString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.participantName, participantName);
            com.tallavo.earn_app.reward.recharge.video.helpers.glide.ImageViewBindingAdapter.loadImage(this.userAvatar, participantPicture);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): participant
        flag 1 (0x2L): null
        flag 2 (0x4L): participant.bet > 1 ? @string/bet_x : @string/empty_string
        flag 3 (0x8L): participant.bet > 1 ? @string/bet_x : @string/empty_string
    flag mapping end*/
}
