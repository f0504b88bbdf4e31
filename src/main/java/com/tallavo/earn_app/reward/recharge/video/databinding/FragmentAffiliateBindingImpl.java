/*
 * Binds fragment_affiliate, which declares no data variables. The constructor maps the root and
 * seven id'd views into an eight-slot array, casts them to the parent's field types and clears the
 * root tag. Binding passes only reset the dirty flag. The dirty long, guarded by
 * synchronized(this), is what hasPendingBindings reports.
 */
package com.tallavo.earn_app.reward.recharge.video.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tallavo.earn_app.reward.recharge.video.R;

public class FragmentAffiliateBindingImpl extends FragmentAffiliateBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.welcome_affiliate, 1);
    sViewsWithIds.put(R.id.affiliate_code_tv, 2);
    sViewsWithIds.put(R.id.affiliate_user_stat, 3);
    sViewsWithIds.put(R.id.btn_copy, 4);
    sViewsWithIds.put(R.id.btn_share, 5);
    sViewsWithIds.put(R.id.btn_info, 6);
    // Slot order follows the layout, not the field names. For example, btnShare is slot 5 and
    // btnInfo is slot 6, yet btnInfo comes first among the parent's parameters.
    sViewsWithIds.put(R.id.btn_referrals, 7);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public FragmentAffiliateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Asks for 8 slots: index 0 for the root and 1 to 7 for the ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private FragmentAffiliateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order 2, 3, 4, 6, 7, 5, 1 maps each slot to the matching alphabetical
    // parameter. The two HtmlTextView casts are slots 3 and 1.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (org.sufficientlysecure.htmltextview.HtmlTextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[5]
        , (org.sufficientlysecure.htmltextview.HtmlTextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Starts the binding pending with one dirty bit and schedules a pass.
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
    // The layout has no variables, so nothing is stored, and the method returns true for any id.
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
      // Zeroes the flag without touching any view, which is all a pass does here.
      mDirtyFlags = 0;
    }
  }
}
