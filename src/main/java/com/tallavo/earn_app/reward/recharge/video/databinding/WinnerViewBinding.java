/*
 * Abstract binding for winner_view, a layout with no exposed views and no variables, so it carries
 * only static factories. The overloads without a component pass DataBindingUtil's default
 * component to the component overloads. Those overloads inflate R.layout.winner_view through
 * ViewDataBinding, or bind a view already inflated from it.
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
 * Binding for the winner_view layout.
 */
public abstract class WinnerViewBinding extends ViewDataBinding {
  /**
   * Only base state is passed on: the component, the root view and the count of observed fields.
   */
  protected WinnerViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static WinnerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WinnerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WinnerViewBinding>inflateInternal(inflater, R.layout.winner_view, root, attachToRoot, component);
  }

  @NonNull
  public static WinnerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WinnerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the view is returned unattached.
    return ViewDataBinding.<WinnerViewBinding>inflateInternal(inflater, R.layout.winner_view, null, false, component);
  }

  @NonNull
  public static WinnerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WinnerViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having come from winner_view.
    return (WinnerViewBinding)bind(component, view, R.layout.winner_view);
  }
}
