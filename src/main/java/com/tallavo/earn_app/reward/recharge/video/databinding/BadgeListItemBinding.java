/*
 * Typed binding for badge_list_item, a row that holds a header TextView and a badge row with a
 * round icon, state icon, title and striped background. It keeps final references to seven views
 * and a bindable BadgeVM. setBadgeVM is abstract, so the implementation can mark the row dirty and
 * schedule a rebind. The static inflate and bind helpers all route to R.layout.badge_list_item,
 * filling in DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.tallavo.earn_app.reward.recharge.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.custom.StripedView;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.badges.BadgeVM;

/**
 * Binding for the badge_list_item layout.
 */
public abstract class BadgeListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView badgeHeader;

  @NonNull
  public final AppCompatImageView badgeRoundIcon;

  @NonNull
  public final LinearLayout badgeRow;

  @NonNull
  public final AppCompatImageView badgeStateIcon;

  @NonNull
  public final TextView badgeTitle;

  @NonNull
  public final StripedView stripedView;

  @NonNull
  public final FrameLayout stripedViewWrapper;

  /**
   * Holds the view model last passed to setBadgeVM and may be null. It is read by executeBindings
   * in BadgeListItemBindingImpl.
   */
  @Bindable
  protected BadgeVM mBadgeVM;

  protected BadgeListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView badgeHeader, AppCompatImageView badgeRoundIcon, LinearLayout badgeRow, AppCompatImageView badgeStateIcon, TextView badgeTitle, StripedView stripedView, FrameLayout stripedViewWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeHeader = badgeHeader;
    this.badgeRoundIcon = badgeRoundIcon;
    this.badgeRow = badgeRow;
    this.badgeStateIcon = badgeStateIcon;
    this.badgeTitle = badgeTitle;
    this.stripedView = stripedView;
    this.stripedViewWrapper = stripedViewWrapper;
  }

  /**
   * Implementations store the value in mBadgeVM and trigger a rebind. The views change on the next
   * executeBindings pass, not during this call.
   */
  public abstract void setBadgeVM(@Nullable BadgeVM badgeVM);

  @Nullable
  public BadgeVM getBadgeVM() {
    // Returns whatever setBadgeVM stored last, or null before the first call.
    return mBadgeVM;
  }

  @NonNull
  public static BadgeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BadgeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BadgeListItemBinding>inflateInternal(inflater, R.layout.badge_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static BadgeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BadgeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the row's root gets no parent layout params. To keep a list's
    // layout params, use the three-argument overload with the list as root.
    return ViewDataBinding.<BadgeListItemBinding>inflateInternal(inflater, R.layout.badge_list_item, null, false, component);
  }

  @NonNull
  public static BadgeListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BadgeListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (BadgeListItemBinding)bind(component, view, R.layout.badge_list_item);
  }
}
