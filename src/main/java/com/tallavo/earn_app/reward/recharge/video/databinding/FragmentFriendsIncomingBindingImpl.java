/*
 * Concrete binding for fragment_friends_incoming. The public constructor has mapBindings walk the
 * root view and fill a six-slot array. The private constructor casts the slots into the parent's
 * fields and keeps slot 0 as the root LinearLayout. After tagging the root it calls invalidateAll,
 * so a rebind is pending from construction onward. executeBindings only resets the dirty flag,
 * because no variables or expressions exist.
 */
package com.tallavo.earn_app.reward.recharge.video.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tallavo.earn_app.reward.recharge.video.R;

public class FragmentFriendsIncomingBindingImpl extends FragmentFriendsIncomingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots per id: the two buttons take 1 and 2, the refresh layout 3, the RecyclerView 4 and the
    // placeholder 5. With the root in slot 0, that is why mapBindings is asked for 6 slots.
    sViewsWithIds.put(R.id.accept_all_btn, 1);
    sViewsWithIds.put(R.id.reject_all_btn, 2);
    sViewsWithIds.put(R.id.list_refresh_layout, 3);
    sViewsWithIds.put(R.id.list_recycler_view, 4);
    sViewsWithIds.put(R.id.list_placeholder, 5);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public FragmentFriendsIncomingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentFriendsIncomingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
        , (android.widget.Button) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's plain tag before setRootTag stores this binding on the root, so a later
    // lookup of the binding for the same root finds this instance.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
    return variableSet;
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
  }
}
