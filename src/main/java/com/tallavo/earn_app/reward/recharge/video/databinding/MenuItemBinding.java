/*
 * Exposes the three views of the menu_item layout and a slot for the item view model, and offers
 * static factories that inflate or bind that layout. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.menu_item. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). Setting the view model is abstract, so the
 * subclass decides how it reaches the views.
 */
package com.tallavo.earn_app.reward.recharge.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.menumore.MenuMoreItemVM;

/**
 * Binding for the menu_item layout.
 */
public abstract class MenuItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView indicatorText;

  @NonNull
  public final AppCompatImageView menuIcon;

  @NonNull
  public final TextView menuTitle;

  /**
   * Holds the last value given to setItemVM; getItemVM returns it as is, and it may be null.
   */
  @Bindable
  protected MenuMoreItemVM mItemVM;

  /**
   * The view references arrive already resolved, so the fields are final and assigned only here;
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected MenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView indicatorText, AppCompatImageView menuIcon, TextView menuTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicatorText = indicatorText;
    this.menuIcon = menuIcon;
    this.menuTitle = menuTitle;
  }

  /**
   * Implementations store the model and schedule the views to be refreshed from it.
   */
  public abstract void setItemVM(@Nullable MenuMoreItemVM itemVM);

  @Nullable
  public MenuMoreItemVM getItemVM() {
    return mItemVM;
  }

  @NonNull
  public static MenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; with attachToRoot true the row is added to root, with false it is returned
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MenuItemBinding>inflateInternal(inflater, R.layout.menu_item, root, attachToRoot, component);
  }

  @NonNull
  public static MenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the row is inflated standalone and not attached anywhere.
    return ViewDataBinding.<MenuItemBinding>inflateInternal(inflater, R.layout.menu_item, null, false, component);
  }

  @NonNull
  public static MenuItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Creates the binding for a view already inflated from menu_item instead of inflating a new
    // one.
    return (MenuItemBinding)bind(component, view, R.layout.menu_item);
  }
}
