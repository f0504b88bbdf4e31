/*
 * Creates typed bindings over fragment_news_parent, a layout with no id-bearing views or
 * variables, so the class holds no fields. Every inflate overload ends in inflateInternal and
 * every bind overload ends in the base bind, each with the same layout id. The overloads without a
 * component argument take theirs from DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated ones. The data binding library picks the concrete subclass from the layout id.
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
 * Binding for the fragment_news_parent layout.
 */
public abstract class FragmentNewsParentBinding extends ViewDataBinding {
  /**
   * The count is the number of observed local fields; the implementation in this package passes 0.
   */
  protected FragmentNewsParentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters for the new view.
   */
  @NonNull
  public static FragmentNewsParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewsParentBinding>inflateInternal(inflater, R.layout.fragment_news_parent, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the returned root view is detached and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static FragmentNewsParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNewsParentBinding>inflateInternal(inflater, R.layout.fragment_news_parent, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_news_parent layout, because the layout id
   * decides which binding the library builds.
   */
  @NonNull
  public static FragmentNewsParentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsParentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only while the library maps this layout id to a subclass of this type.
    return (FragmentNewsParentBinding)bind(component, view, R.layout.fragment_news_parent);
  }
}
