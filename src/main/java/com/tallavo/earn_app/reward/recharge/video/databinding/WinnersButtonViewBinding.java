/*
 * Abstract binding for winners_button_view with no exposed views or variables, offering only
 * static ways to get an instance. Overloads without a component fill in DataBindingUtil's default
 * component. They forward to the overloads that inflate R.layout.winners_button_view through
 * ViewDataBinding, or bind a view that is already inflated.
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
 * Binding for the winners_button_view layout.
 */
public abstract class WinnersButtonViewBinding extends ViewDataBinding {
  /**
   * The component, root and observed-field count go straight to the base class, and nothing else
   * is stored.
   */
  protected WinnersButtonViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static WinnersButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WinnersButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are forwarded unchanged to the inflation.
    return ViewDataBinding.<WinnersButtonViewBinding>inflateInternal(inflater, R.layout.winners_button_view, root, attachToRoot, component);
  }

  @NonNull
  public static WinnersButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WinnersButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because it is inflated without a parent, the root is left for the caller to add to a
    // container.
    return ViewDataBinding.<WinnersButtonViewBinding>inflateInternal(inflater, R.layout.winners_button_view, null, false, component);
  }

  @NonNull
  public static WinnersButtonViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WinnersButtonViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from winners_button_view.
    return (WinnersButtonViewBinding)bind(component, view, R.layout.winners_button_view);
  }
}
