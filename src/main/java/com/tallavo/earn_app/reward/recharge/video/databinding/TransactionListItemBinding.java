/*
 * Abstract binding for the transaction_list_item layout, holding two text views and a
 * TransactionViewModel variable. The inflate overloads without a component fill in
 * DataBindingUtil's default component. They then delegate to the overloads that inflate
 * R.layout.transaction_list_item through ViewDataBinding, and bind wraps a view that is already
 * inflated. The subclass implements setTransaction, so it decides how the model reaches taskMoney
 * and taskText.
 */
package com.tallavo.earn_app.reward.recharge.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.transactions.others.TransactionViewModel;

/**
 * Binding for the transaction_list_item layout.
 */
public abstract class TransactionListItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView taskMoney;

  @NonNull
  public final AppCompatTextView taskText;

  /**
   * Holds the model last assigned. getTransaction returns it, and it is null before any
   * assignment.
   */
  @Bindable
  protected TransactionViewModel mTransaction;

  /**
   * Both views are passed in already found in the inflated tree, so this constructor only stores
   * them after the superclass records the root and the component.
   */
  protected TransactionListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView taskMoney, AppCompatTextView taskText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.taskMoney = taskMoney;
    this.taskText = taskText;
  }

  public abstract void setTransaction(@Nullable TransactionViewModel transaction);

  @Nullable
  public TransactionViewModel getTransaction() {
    return mTransaction;
  }

  @NonNull
  public static TransactionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TransactionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed straight through to the inflation of transaction_list_item.
    return ViewDataBinding.<TransactionListItemBinding>inflateInternal(inflater, R.layout.transaction_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static TransactionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TransactionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves the view unattached, so the caller adds getRoot() to a
    // container.
    return ViewDataBinding.<TransactionListItemBinding>inflateInternal(inflater, R.layout.transaction_list_item, null, false, component);
  }

  @NonNull
  public static TransactionListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TransactionListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from transaction_list_item.
    return (TransactionListItemBinding)bind(component, view, R.layout.transaction_list_item);
  }
}
