/*
 * Completes the fragment_ruletka binding by collecting its root and six views with ids into an
 * array and passing them to the parent constructor. sViewsWithIds fixes which slot each view lands
 * in, and the constructor reads those slots back by number. The binding stores no variables and
 * observes no fields, so the dirty flag only marks a requested rebind, and executeBindings writes
 * nothing to the views.
 */
package com.tallavo.earn_app.reward.recharge.video.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tallavo.earn_app.reward.recharge.video.R;

public class FragmentRuletkaBindingImpl extends FragmentRuletkaBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is kept for the root, so the six ids take slots 1 to 6 and mapBindings is asked for
    // 7.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.roulette_bank_tv, 1);
    sViewsWithIds.put(R.id.roulette_timer_tv, 2);
    sViewsWithIds.put(R.id.roulette_winner_tv, 3);
    sViewsWithIds.put(R.id.make_bet_btn, 4);
    sViewsWithIds.put(R.id.list_refresh_layout, 5);
    sViewsWithIds.put(R.id.list_recycler_view, 6);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public FragmentRuletkaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentRuletkaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // For example, roulette_bank_tv is slot 1 and feeds rouletteBankTv, the fourth view parameter,
    // while make_bet_btn is slot 4 and feeds makeBetBtn. Changing a slot number above without
    // changing the index here would hand a view to the wrong field.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
        , (android.widget.Button) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
