/*
 * Creates typed bindings over fragment_payout_main, a layout with no id-bearing views or
 * variables, so the class declares no fields. Every inflate overload ends in inflateInternal and
 * every bind overload ends in the base bind, each with this layout's id. Overloads without a
 * component argument take theirs from DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated ones. The data binding library chooses the concrete subclass from the layout id.
 */
package com.tallavo.earn_app.reward.recharge.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallavo.earn_app.reward.recharge.video.R;

/**
 * Binding for the fragment_payout_main layout.
 */
public abstract class FragmentPayoutMainBinding extends ViewDataBinding {
  /**
   * The count is the number of observed local fields; the implementation in this package passes 0.
   */
  protected FragmentPayoutMainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentPayoutMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPayoutMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPayoutMainBinding>inflateInternal(inflater, R.layout.fragment_payout_main, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the returned root is detached and has no container layout parameters.
   */
  @NonNull
  public static FragmentPayoutMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPayoutMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPayoutMainBinding>inflateInternal(inflater, R.layout.fragment_payout_main, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_payout_main layout, since the layout id
   * decides which binding is built.
   */
  @NonNull
  public static FragmentPayoutMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPayoutMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only while the library maps this layout id to a subclass of this type.
    return (FragmentPayoutMainBinding)bind(component, view, R.layout.fragment_payout_main);
  }
}
