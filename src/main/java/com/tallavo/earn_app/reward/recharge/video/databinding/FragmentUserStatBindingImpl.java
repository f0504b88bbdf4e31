/*
 * Fills the user statistics binding by mapping seven view slots, keeping one word of dirty flags,
 * and pushing the profile's avatar URL and name into two views. setUserModel sets bit 0x1 and
 * invalidateAll sets bit 0x2, and each then requests a rebind. executeBindings takes and clears
 * the bits under the lock, then updates userAvatar and userName when either bit is present.
 */
package com.tallavo.earn_app.reward.recharge.video.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tallavo.earn_app.reward.recharge.video.R;

public class FragmentUserStatBindingImpl extends FragmentUserStatBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views located by id go to slots 3 to 6. For example, vip_badge_image lands in bindings[3]
    // and becomes vipBadgeImage.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.vip_badge_image, 3);
    sViewsWithIds.put(R.id.user_stat_refresh_layout, 4);
    sViewsWithIds.put(R.id.statistic_recycler_view, 5);
    sViewsWithIds.put(R.id.stat_place_holder, 6);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public FragmentUserStatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentUserStatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the base constructor's parameter order, not slot order. statPlaceHolder
    // comes from slot 6 and userAvatar from slot 1.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.userAvatar.setTag(null);
    this.userName.setTag(null);
    setRootTag(root);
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
    // 35 is the same id that setUserModel passes to notifyPropertyChanged. Any other id returns
    // false, so the caller knows it was not handled.
    if (35 == variableId) {
      setUserModel((com.tallavo.earn_app.reward.recharge.video.dataModels.other.ProfileData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setUserModel(@Nullable com.tallavo.earn_app.reward.recharge.video.dataModels.other.ProfileData UserModel) {
    this.mUserModel = UserModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(35);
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.tallavo.earn_app.reward.recharge.video.dataModels.other.ProfileData userModel = mUserModel;

    // Example: after setUserModel alone, the flags are 0x1, and 0x1 & 0x3 is nonzero, so both
    // views refresh. A null model sends a null URL and null text.
    if ((dirtyFlags & 0x3L) != 0) {
      com.tallavo.earn_app.reward.recharge.video.helpers.glide.ImageViewBindingAdapter.loadImage(this.userAvatar, userModel != null ? userModel.getAvatarUrl() : null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, userModel != null ? userModel.getName() : null);
    }
  }
}
