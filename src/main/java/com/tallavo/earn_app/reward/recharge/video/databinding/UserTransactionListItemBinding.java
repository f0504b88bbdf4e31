/*
 * Abstract binding for user_transaction_list_item, a layout with no exposed views and no
 * variables, so the class only carries static factories. Overloads without a component pass
 * DataBindingUtil's default component on. The component overloads inflate
 * R.layout.user_transaction_list_item through ViewDataBinding, or bind a view already inflated
 * from it.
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
 * Binding for the user_transaction_list_item layout.
 */
public abstract class UserTransactionListItemBinding extends ViewDataBinding {
  /**
   * Nothing beyond the base state is kept: the component, the root view and the observed-field
   * count.
   */
  protected UserTransactionListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static UserTransactionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserTransactionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserTransactionListItemBinding>inflateInternal(inflater, R.layout.user_transaction_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static UserTransactionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserTransactionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the new view is not attached anywhere.
    return ViewDataBinding.<UserTransactionListItemBinding>inflateInternal(inflater, R.layout.user_transaction_list_item, null, false, component);
  }

  @NonNull
  public static UserTransactionListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserTransactionListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from user_transaction_list_item makes this cast hold.
    return (UserTransactionListItemBinding)bind(component, view, R.layout.user_transaction_list_item);
  }
}
