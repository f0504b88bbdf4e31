/*
 * Binds fragment_menu_more to a NewUserViewModel, pushing the model's picture URL, name, balance
 * text and the user's VIP data into five views. setUserModel stores the model and registers it in
 * observer slot 0, and later property notices arrive through onFieldChange, which turns each one
 * into a dirty bit. requestRebind schedules executeBindings, which snapshots and clears the bits,
 * re-reads only the properties whose masks intersect them, and calls the binding adapters. Every
 * dirty-flag access is inside synchronized(this).
 */
package com.tallavo.earn_app.reward.recharge.video.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallavo.earn_app.reward.recharge.video.dataModels.db.UserCache;
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.VipData;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models.NewUserViewModel;
import com.offer4app.demo.R;

public class FragmentMenuMoreBindingImpl extends FragmentMenuMoreBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only four views take an id entry. Slots 1 to 5 are the bound views, which the
        // constructor clears tags on and executeBindings writes to; with the root, that makes the
        // ten slots requested below.
        sViewsWithIds.put(R.id.avatar_wrapper, 6);
        sViewsWithIds.put(com.tallavo.earn_app.reward.recharge.video.R.id.go_to_profile, 7);
        sViewsWithIds.put(com.tallavo.earn_app.reward.recharge.video.R.id.balance_header, 8);
        sViewsWithIds.put(com.tallavo.earn_app.reward.recharge.video.R.id.menu_list, 9);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentMenuMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentMenuMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observer slot that setUserModel fills with
        // updateRegistration(0, ...) and that onFieldChange dispatches as case 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.custom_views.RoundedImageView) bindings[2]
            );
        // Clears the tags read during mapping on each bound view. Slot 0, the root LinearLayout,
        // has no public field, so it is held privately.
        this.avatarBorder.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.navHeaderBackground.setTag(null);
        this.navUserBalance.setTag(null);
        this.navUserName.setTag(null);
        this.userAvatar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in every mask executeBindings tests (0x11, 0x13, 0x15, 0x19), so a
                // full invalidation re-reads each property and reruns every adapter.
                mDirtyFlags = 0x10L;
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
        // Any other id returns false and leaves the model unchanged.
        boolean variableSet = true;
        // 35: userModel variable id
        if (35 == variableId) {
            setUserModel((NewUserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserModel(@Nullable NewUserViewModel UserModel) {
        // Moves slot 0's listener from the previous model to the new one before storing it. Bit
        // 0x1 is in every mask, so replacing the model refreshes all five views.
        updateRegistration(0, UserModel);
        this.mUserModel = UserModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Informs observers of this binding's own userModel property. requestRebind then schedules
        // executeBindings rather than running it now.
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserModel((NewUserViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserModel(NewUserViewModel UserModel, int fieldId) {
        // fieldId 0 means every property changed, so it sets the same bit as replacing the model.
        // Each other known id sets one property bit; for example, 47 sets 0x4, the name bit.
        // Unknown ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 37) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 47) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 78) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a change arriving during this
        // pass sets fresh bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userModelName = null;
        UserCache userModelUser = null;
        java.lang.String userModelPictureUrl = null;
        VipData userModelUserVipData = null;
        java.lang.String userModelBalanceString = null;
        NewUserViewModel userModel = mUserModel;

        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x13L) != 0) {
                    if (userModel != null) {
                        // read userModel.pictureUrl
                        userModelPictureUrl = userModel.getPictureUrl();
                    }
            }
            // Trace: a name notice sets 0x4. Since 0x4 & 0x15 is non-zero, the name is re-read and
            // navUserName updated. 0x4 & 0x13 and 0x4 & 0x19 are zero, so the avatar and balance
            // are left alone.
            if ((dirtyFlags & 0x15L) != 0) {
                    if (userModel != null) {
                        // read userModel.name
                        userModelName = userModel.getName();
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                    if (userModel != null) {
                        // read userModel.balanceString
                        userModelBalanceString = userModel.getBalanceString();
                    }
            }
            // The user and its VIP data have no bit of their own, so they are re-read only when
            // the model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x11L) != 0) {
                    if (userModel != null) {
                        // read userModel.user
                        userModelUser = userModel.getUser();
                    }


                    // A null model or null user leaves vipData null, and the three adapters below
                    // still run with null.
                    if (userModelUser != null) {
                        // read userModel.user.vipData
                        userModelUserVipData = userModelUser.getVipData();
                    }
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {

            com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.newProfile.VipDataVM.loadBorderImage(this.avatarBorder, userModelUserVipData);
            com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.newProfile.VipDataVM.loadBackgroundImage(this.navHeaderBackground, userModelUserVipData);
            com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models.NewUserViewModel.setAvatarBorder(this.userAvatar, userModelUserVipData);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.navUserBalance, userModelBalanceString);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.navUserName, userModelName);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            com.tallavo.earn_app.reward.recharge.video.helpers.glide.ImageViewBindingAdapter.loadImage(this.userAvatar, userModelPictureUrl);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x10 before
     * the first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userModel
        flag 1 (0x2L): userModel.pictureUrl
        flag 2 (0x4L): userModel.name
        flag 3 (0x8L): userModel.balanceString
        flag 4 (0x10L): null
    flag mapping end*/
}
