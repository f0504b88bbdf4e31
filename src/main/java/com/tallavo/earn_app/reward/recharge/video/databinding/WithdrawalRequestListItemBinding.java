/*
 * Abstract binding for the withdrawal request row that exposes the row's four TextViews as final
 * fields, each set once in the constructor. Every static inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.withdrawal_request_list_item. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent(), and the deprecated
 * overloads take the component as a plain Object. The concrete subclass fills the fields from the
 * array of mapped views.
 */
package com.tallavo.earn_app.reward.recharge.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallavo.earn_app.reward.recharge.video.R;

/**
 * Binding for the withdrawal_request_list_item layout.
 */
public abstract class WithdrawalRequestListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView requestAmount;

  @NonNull
  public final TextView requestDate;

  @NonNull
  public final TextView requestStatus;

  @NonNull
  public final TextView requestWallet;

  /**
   * The parameter order is amount, date, status and wallet, and the subclass must cast its
   * bindings array entries in this order.
   */
  protected WithdrawalRequestListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView requestAmount, TextView requestDate, TextView requestStatus, TextView requestWallet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.requestAmount = requestAmount;
    this.requestDate = requestDate;
    this.requestStatus = requestStatus;
    this.requestWallet = requestWallet;
  }

  @NonNull
  public static WithdrawalRequestListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated row is added to root; a list adapter normally passes
    // false and lets the list attach the row itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WithdrawalRequestListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding that the data binding library
    // creates for it.
    return ViewDataBinding.<WithdrawalRequestListItemBinding>inflateInternal(inflater, R.layout.withdrawal_request_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static WithdrawalRequestListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WithdrawalRequestListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so the row is inflated detached and layout params that a parent
    // would supply are not applied.
    return ViewDataBinding.<WithdrawalRequestListItemBinding>inflateInternal(inflater, R.layout.withdrawal_request_list_item, null, false, component);
  }

  @NonNull
  public static WithdrawalRequestListItemBinding bind(@NonNull View view) {
    // This is for a view that is already inflated; the view must be the root of a
    // withdrawal_request_list_item layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WithdrawalRequestListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from withdrawal_request_list_item.
    return (WithdrawalRequestListItemBinding)bind(component, view, R.layout.withdrawal_request_list_item);
  }
}
