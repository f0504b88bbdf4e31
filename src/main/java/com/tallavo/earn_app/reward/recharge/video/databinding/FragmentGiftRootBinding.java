/*
 * Gives typed access to the fragment_gift_root layout, which declares no view fields, so callers
 * use getRoot(). The inflate overloads build the tree from R.layout.fragment_gift_root, either
 * under a parent or detached. The bind overloads wrap a view already inflated from that layout.
 * Overloads without a component argument fill in DataBindingUtil.getDefaultComponent() and forward
 * to the deprecated ones.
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
 * Binding for the fragment_gift_root layout.
 */
public abstract class FragmentGiftRootBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding. _localFieldCount is how many observable fields the subclass
   * tracks.
   */
  protected FragmentGiftRootBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentGiftRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGiftRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGiftRootBinding>inflateInternal(inflater, R.layout.fragment_gift_root, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGiftRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGiftRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root detached from any view group.
    return ViewDataBinding.<FragmentGiftRootBinding>inflateInternal(inflater, R.layout.fragment_gift_root, null, false, component);
  }

  @NonNull
  public static FragmentGiftRootBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGiftRootBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGiftRootBinding)bind(component, view, R.layout.fragment_gift_root);
  }
}
