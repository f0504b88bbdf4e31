/*
 * Binds a Friend to the recipient item: the picture URL goes to friendAvatar through
 * ImageViewBindingAdapter.loadImage, and the name goes to friendName. setFriend sets bit 0x1,
 * notifies listeners of id 27 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings swaps the flags out under the lock and updates both views when either bit is
 * set.
 */
package com.tallavo.earn_app.reward.recharge.video.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tallavo.earn_app.reward.recharge.video.R;

public class FriendRecipientItemBindingImpl extends FriendRecipientItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only delete_friend_btn is located by id, into slot 3. Slots 1 and 2 hold the avatar and name
    // views, which executeBindings writes.
    sViewsWithIds.put(R.id.delete_friend_btn, 3);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public FriendRecipientItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FriendRecipientItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageButton) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.friendAvatar.setTag(null);
    this.friendName.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
    // Matches the id that setFriend announces. Any other id yields false and is ignored.
    if (27 == variableId) {
      setFriend((com.tallavo.earn_app.reward.recharge.video.dataModels.db.Friend) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFriend(@Nullable com.tallavo.earn_app.reward.recharge.video.dataModels.db.Friend Friend) {
    this.mFriend = Friend;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(27);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the flags in one locked step means a setFriend call that arrives during
    // binding sets a fresh bit and triggers another pass, instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.tallavo.earn_app.reward.recharge.video.dataModels.db.Friend friend = mFriend;

    // Example: the constructor's invalidateAll leaves 0x2, and 0x2 & 0x3 is nonzero, so the first
    // pass binds even while friend is still null.
    if ((dirtyFlags & 0x3L) != 0) {
      com.tallavo.earn_app.reward.recharge.video.helpers.glide.ImageViewBindingAdapter.loadImage(this.friendAvatar, friend != null ? friend.getPicture() : null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.friendName, friend != null ? friend.getName() : null);
    }
  }
}
