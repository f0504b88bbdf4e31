/*
 * Gives the new_friend_item layout a binding type with no exposed views and no variables, plus
 * static factories that inflate or bind it. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(). Every factory ends in ViewDataBinding with
 * R.layout.new_friend_item.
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
 * Binding for the new_friend_item layout.
 */
public abstract class NewFriendItemBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding; there are no view fields to assign.
   */
  protected NewFriendItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static NewFriendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the row to root; false returns it detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewFriendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewFriendItemBinding>inflateInternal(inflater, R.layout.new_friend_item, root, attachToRoot, component);
  }

  @NonNull
  public static NewFriendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewFriendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached.
    return ViewDataBinding.<NewFriendItemBinding>inflateInternal(inflater, R.layout.new_friend_item, null, false, component);
  }

  @NonNull
  public static NewFriendItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewFriendItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing new_friend_item view instead of inflating a new one.
    return (NewFriendItemBinding)bind(component, view, R.layout.new_friend_item);
  }
}
