/*
 * Fills a menu row from a MenuMoreItemVM: icon resource, title resource, indicator text and
 * indicator visibility. setItemVM stores the model, sets dirty bit 0x1 and requests a rebind.
 * executeBindings then reads and clears the flags under the lock. It writes all four views
 * whenever bit 0x1 or the invalidate bit 0x2 is set. A null model clears the title and indicator
 * text and hides the indicator.
 */
package com.tallavo.earn_app.reward.recharge.video.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tallavo.earn_app.reward.recharge.video.R;

public class MenuItemBindingImpl extends MenuItemBinding {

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
   * Bit 0x1 marks a new item model and 0x2 a full redraw; -1 sets every bit, so a binding that has
   * not yet run reports pending work.
   */
  private long mDirtyFlags = -1L;

  public MenuItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four bound views: index 0 is the root LinearLayout, 1 the icon, 2 the title, 3 the indicator
    // text. The superclass takes them in the order indicator, icon, title.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private MenuItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.indicatorText.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.menuIcon.setTag(null);
    this.menuTitle.setTag(null);
    setRootTag(root);
    // Schedules the first pass, so the indicator starts hidden even if no model is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces any pending bits with 0x2, which the 0x3 mask in executeBindings still catches.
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
    // Only id 46 maps to the item model; other ids return false and change nothing.
    if (46 == variableId) {
      setItemVM((com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.menumore.MenuMoreItemVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemVM(@Nullable com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.menumore.MenuMoreItemVM ItemVM) {
    this.mItemVM = ItemVM;
    synchronized(this) {
      // The OR runs under the lock, so the bit is not lost while executeBindings is between
      // reading and clearing the flags.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(46);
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
    com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.menumore.MenuMoreItemVM itemVM = mItemVM;

    if ((dirtyFlags & 0x3L) != 0) {
      // A null model yields 0 for both resources, which the checks below treat as having no
      // resource.
      int icon = itemVM != null ? itemVM.getIcon() : 0;
      int title = itemVM != null ? itemVM.getTitle() : 0;
      // An icon of 0 skips the call, so the image view keeps whatever drawable it already had.
      if (icon != 0) {
        com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter.BindingConversions.setImageViewResource(this.menuIcon, icon);
      }
      // setText(int) needs a real resource id, so a title of 0 falls back to clearing the text
      // with null.
      if (title != 0) {
        this.menuTitle.setText(title);
      } else {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.menuTitle, null);
      }
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.indicatorText, itemVM != null ? itemVM.getIndicatorText() : null);
      // Example: a null model gives View.GONE; otherwise the model's own visibility value is
      // applied unchanged.
      this.indicatorText.setVisibility(itemVM != null ? itemVM.getIndicatorVisibility() : android.view.View.GONE);
    }
  }
}
