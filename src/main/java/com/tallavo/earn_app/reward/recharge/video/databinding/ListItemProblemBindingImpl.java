/*
 * Binds a row layout made of a root LinearLayout and the problemText view, writing a
 * SupportOption's name into that view. setSupportOption stores the option, sets dirty bit 0x1 and
 * requests a rebind. executeBindings later reads and clears the flags under the object's lock. It
 * pushes the name to the TextView only when bit 0x1 or the invalidate bit 0x2 is set.
 */
package com.tallavo.earn_app.reward.recharge.video.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tallavo.earn_app.reward.recharge.video.R;

public class ListItemProblemBindingImpl extends ListItemProblemBinding {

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
   * Bit 0x1 means the support option changed and bit 0x2 means a full redraw. Starting at -1 sets
   * every bit, so hasPendingBindings reports true before the first pass.
   */
  private long mDirtyFlags = -1L;

  public ListItemProblemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects two bound views: index 0 is the root LinearLayout and index 1 is the
    // TextView handed to the superclass.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ListItemProblemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.problemText.setTag(null);
    setRootTag(root);
    // Queues the first pass, so the text is written even if setSupportOption is never called; the
    // view then gets null text.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, replacing any pending bits; 0x2 alone still passes the 0x3 mask
      // in executeBindings.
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
    // Only id 23 is accepted; any other id leaves the field untouched and returns false.
    if (23 == variableId) {
      setSupportOption((com.tallavo.earn_app.reward.recharge.video.dataModels.db.SupportOption) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSupportOption(@Nullable com.tallavo.earn_app.reward.recharge.video.dataModels.db.SupportOption SupportOption) {
    this.mSupportOption = SupportOption;
    synchronized(this) {
      // ORs in bit 0x1 under the lock, so a concurrent executeBindings cannot lose it between its
      // read and its reset.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(23);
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
      // Copies and zeroes the flags in one locked step; a setter that runs after this point raises
      // a fresh bit and triggers another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.tallavo.earn_app.reward.recharge.video.dataModels.db.SupportOption supportOption = mSupportOption;

    // Example: after setSupportOption alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
    // text updates; a null option writes null text.
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.problemText, supportOption != null ? supportOption.getName() : null);
    }
  }
}
