/*
 * Abstract binding for winners_title_view, a layout with no exposed views and no variables,
 * offering only static factories. Overloads without a component supply DataBindingUtil's default
 * component. They delegate to the component overloads, which inflate R.layout.winners_title_view
 * via ViewDataBinding or bind an existing view.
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
 * Binding for the winners_title_view layout.
 */
public abstract class WinnersTitleViewBinding extends ViewDataBinding {
  /**
   * Only base state goes to the superclass: the component, the root and the observed-field count.
   */
  protected WinnersTitleViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static WinnersTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WinnersTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through unchanged.
    return ViewDataBinding.<WinnersTitleViewBinding>inflateInternal(inflater, R.layout.winners_title_view, root, attachToRoot, component);
  }

  @NonNull
  public static WinnersTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WinnersTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attach, so the caller places getRoot() itself.
    return ViewDataBinding.<WinnersTitleViewBinding>inflateInternal(inflater, R.layout.winners_title_view, null, false, component);
  }

  @NonNull
  public static WinnersTitleViewBinding bind(@NonNull View view) {
    // This uses the default component, so callers need not pass one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WinnersTitleViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from winners_title_view.
    return (WinnersTitleViewBinding)bind(component, view, R.layout.winners_title_view);
  }
}
