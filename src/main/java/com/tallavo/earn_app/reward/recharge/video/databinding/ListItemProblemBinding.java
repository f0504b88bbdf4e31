/*
 * Abstract binding for the list_item_problem layout that exposes the problemText TextView and
 * holds a SupportOption as its data variable. setSupportOption is left to a subclass, which stores
 * the option and schedules the text refresh, while getSupportOption only returns the stored field.
 * Static factories inflate the layout or bind an existing view.
 */
package com.tallavo.earn_app.reward.recharge.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.SupportOption;

/**
 * Binding for the list_item_problem layout.
 */
public abstract class ListItemProblemBinding extends ViewDataBinding {
  @NonNull
  public final TextView problemText;

  /**
   * Null until setSupportOption stores a value.
   */
  @Bindable
  protected SupportOption mSupportOption;

  /**
   * problemText is handed in by the subclass after view mapping and is never reassigned.
   */
  protected ListItemProblemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView problemText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.problemText = problemText;
  }

  public abstract void setSupportOption(@Nullable SupportOption supportOption);

  @Nullable
  public SupportOption getSupportOption() {
    return mSupportOption;
  }

  @NonNull
  public static ListItemProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemProblemBinding>inflateInternal(inflater, R.layout.list_item_problem, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller adds the returned root to a container.
    return ViewDataBinding.<ListItemProblemBinding>inflateInternal(inflater, R.layout.list_item_problem, null, false, component);
  }

  @NonNull
  public static ListItemProblemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemProblemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a list_item_problem layout for the cast to succeed.
    return (ListItemProblemBinding)bind(component, view, R.layout.list_item_problem);
  }
}
