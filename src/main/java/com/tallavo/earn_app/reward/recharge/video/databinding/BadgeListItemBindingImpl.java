/*
 * Fills a badge list row from its BadgeVM. The constructor maps eight views: six by binding tag,
 * plus the root and the striped wrapper by id. It then invalidates everything. setBadgeVM and
 * invalidateAll each set a dirty bit and request a rebind. executeBindings later takes the flags
 * under the lock and, if either bit is set, pushes the title, visibility, icons and stripe colour
 * into the views.
 */
package com.tallavo.earn_app.reward.recharge.video.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tallavo.earn_app.reward.recharge.video.R;

public class BadgeListItemBindingImpl extends BadgeListItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the wrapper is found by id. It lands in slot 7, after the root at 0 and the tagged
    // views at 1 to 6.
    sViewsWithIds.put(R.id.striped_view_wrapper, 7);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public BadgeListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private BadgeListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (com.tallavo.earn_app.reward.recharge.video.ui.modules.custom.StripedView) bindings[6]
        , (android.widget.FrameLayout) bindings[7]
        );
    // Tagged views get their tags cleared. stripedViewWrapper is skipped because it was found by
    // id.
    this.badgeHeader.setTag(null);
    this.badgeRoundIcon.setTag(null);
    this.badgeRow.setTag(null);
    this.badgeStateIcon.setTag(null);
    this.badgeTitle.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.stripedView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 means invalidate all and bit 0x1 means the BadgeVM changed. executeBindings tests
      // the mask 0x3, so either bit refreshes every view.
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
    // Only id 54 is accepted, the same id setBadgeVM reports through notifyPropertyChanged, and
    // any other id returns false. A value that is not a BadgeVM throws ClassCastException.
    if (54 == variableId) {
      setBadgeVM((com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.badges.BadgeVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBadgeVM(@Nullable com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.badges.BadgeVM BadgeVM) {
    this.mBadgeVM = BadgeVM;
    synchronized(this) {
      // OR keeps a pending 0x2 from invalidateAll. For example, flags 0x2 become 0x3, and
      // executeBindings still sees a change.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(54);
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
    com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.badges.BadgeVM badgeVM = mBadgeVM;

    if ((dirtyFlags & 0x3L) != 0) {
      String title = badgeVM != null ? badgeVM.badgeTitle() : null;
      // With a null BadgeVM, title is null and header is false, so both title views get null text.
      // badgeHeader and badgeRow always receive opposite booleans for their visibility.
      boolean header = badgeVM != null && badgeVM.showHeader();
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.badgeHeader, title);
      this.badgeHeader.setVisibility(com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter.BindingConversions.convertBooleanToVisibility(header));
      this.badgeRow.setVisibility(com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter.BindingConversions.convertBooleanToVisibility(!header));
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.badgeTitle, title);
      // Icons and stripe colour are set only when a BadgeVM exists, so a row rebound with null
      // keeps its previous drawables and colour.
      if (badgeVM != null) {
        com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter.BindingConversions.setBackGroundResource(this.badgeRoundIcon, badgeVM.getBadgeRoundIcon());
        com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter.BindingConversions.setImageViewResource(this.badgeStateIcon, badgeVM.getBadgeStateIcon());
        com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.badges.BadgeVM.setBackGroundColor(this.stripedView, badgeVM.getBadge());
      }
    }
  }
}
