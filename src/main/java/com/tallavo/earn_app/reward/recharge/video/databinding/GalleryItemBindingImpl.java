/*
 * Loads the photo's thumbnail into imageView whenever a UserPhoto is set or the binding is
 * invalidated. setUserPhoto stores the value, sets bit 0x1, notifies listeners of id 59 and
 * requests a rebind, while invalidateAll sets bit 0x2. executeBindings removes the flags under the
 * lock and calls ImageViewBindingAdapter.loadImage when either bit is present. The root view is a
 * FrameLayout.
 */
package com.tallavo.earn_app.reward.recharge.video.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tallavo.earn_app.reward.recharge.video.R;

public class GalleryItemBindingImpl extends GalleryItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only image_tint is found by id, into slot 2. Slot 1 holds imageView, the one view this class
    // writes.
    sViewsWithIds.put(R.id.image_tint, 2);
  }

  @NonNull
  private final android.widget.FrameLayout mboundView0;

  private long mDirtyFlags = -1L;

  public GalleryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private GalleryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The cast order follows the base constructor: imageTint from slot 2, then imageView from slot
    // 1.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        );
    this.imageView.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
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
    // 59 is the id that setUserPhoto passes to notifyPropertyChanged. Other ids return false.
    if (59 == variableId) {
      setUserPhoto((com.tallavo.earn_app.reward.recharge.video.dataModels.other.UserPhoto) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setUserPhoto(@Nullable com.tallavo.earn_app.reward.recharge.video.dataModels.other.UserPhoto UserPhoto) {
    this.mUserPhoto = UserPhoto;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(59);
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
    com.tallavo.earn_app.reward.recharge.video.dataModels.other.UserPhoto userPhoto = mUserPhoto;

    // Example: setUserPhoto(null) sets 0x1, and 0x1 & 0x3 is nonzero, so loadImage runs with a
    // null URL for the cleared item.
    if ((dirtyFlags & 0x3L) != 0) {
      com.tallavo.earn_app.reward.recharge.video.helpers.glide.ImageViewBindingAdapter.loadImage(this.imageView, userPhoto != null ? userPhoto.getThumbUrl() : null);
    }
  }
}
