/*
 * Shows a ChatUser in a row: the picture goes to the avatar through
 * helpers.glide.ImageViewBindingAdapter, and the name goes to the text view. setModer stores the
 * user, sets dirty bit 0x1 and requests a rebind. executeBindings takes and clears the flags under
 * the lock. It updates both views when bit 0x1 or the invalidate bit 0x2 is set. A null user
 * passes null to both views.
 */
package com.tallavo.earn_app.reward.recharge.video.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tallavo.earn_app.reward.recharge.video.R;

public class ModerListItemBindingImpl extends ModerListItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * 0x1 is the user bit and 0x2 the full-redraw bit; -1 makes the binding report pending work
   * before its first pass.
   */
  private long mDirtyFlags = -1L;

  public ModerListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three bound views: index 0 is the root LinearLayout, 1 the avatar, 2 the name.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ModerListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.moderAvatar.setTag(null);
    this.moderName.setTag(null);
    setRootTag(root);
    // Forces an initial pass, so both views are written once even without a user.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets 0x2 by assignment, discarding other pending bits; the 0x3 mask still catches it.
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
    // Only id 31 sets the user; any other id returns false.
    if (31 == variableId) {
      setModer((com.tallavo.earn_app.reward.recharge.video.dataModels.megachat.ChatUser) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModer(@Nullable com.tallavo.earn_app.reward.recharge.video.dataModels.megachat.ChatUser Moder) {
    this.mModer = Moder;
    synchronized(this) {
      // Set under the lock, so a pass that is reading and zeroing the flags cannot drop it.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(31);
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
      // Flags are copied and reset together; a later setModer raises a new bit and causes another
      // pass.
      mDirtyFlags = 0;
    }
    com.tallavo.earn_app.reward.recharge.video.dataModels.megachat.ChatUser moder = mModer;

    if ((dirtyFlags & 0x3L) != 0) {
      // Example: with flags 0x1, 0x1 & 0x3 is nonzero, so loadImage gets the picture, or null when
      // no user is set.
      com.tallavo.earn_app.reward.recharge.video.helpers.glide.ImageViewBindingAdapter.loadImage(this.moderAvatar, moder != null ? moder.getPicture() : null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.moderName, moder != null ? moder.getName() : null);
    }
  }
}
