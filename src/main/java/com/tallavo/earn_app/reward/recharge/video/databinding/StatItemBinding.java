/*
 * Abstract binding for the stat_item layout that keeps six view references and a StatModel
 * variable, and offers static factories that build it. The inflate overloads without a component
 * pass DataBindingUtil's default component to the overloads that take one. Those overloads hand
 * R.layout.stat_item to ViewDataBinding.inflateInternal, and bind does the same for a view
 * inflated elsewhere. setStatItem is abstract, so the subclass decides how a model reaches the
 * views.
 */
package com.tallavo.earn_app.reward.recharge.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.StatModel;

/**
 * Binding for the stat_item layout.
 */
public abstract class StatItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView countTitle;

  @NonNull
  public final TextView currAmountView;

  @NonNull
  public final TextView currCostView;

  @NonNull
  public final AppCompatImageView currImgView;

  @NonNull
  public final TextView currNameView;

  @NonNull
  public final TextView earnedTitle;

  /**
   * Holds the model last given to the binding. getStatItem returns it, and it is null until it is
   * assigned.
   */
  @Bindable
  protected StatModel mStatItem;

  /**
   * The superclass takes the component, the root view and the count of observed fields. The six
   * views arrive already looked up from the inflated layout.
   */
  protected StatItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView countTitle, TextView currAmountView, TextView currCostView, AppCompatImageView currImgView, TextView currNameView, TextView earnedTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countTitle = countTitle;
    this.currAmountView = currAmountView;
    this.currCostView = currCostView;
    this.currImgView = currImgView;
    this.currNameView = currNameView;
    this.earnedTitle = earnedTitle;
  }

  public abstract void setStatItem(@Nullable StatModel statItem);

  @Nullable
  public StatModel getStatItem() {
    return mStatItem;
  }

  @NonNull
  public static StatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StatItemBinding>inflateInternal(inflater, R.layout.stat_item, root, attachToRoot, component);
  }

  @NonNull
  public static StatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add getRoot() to a container
    // itself.
    return ViewDataBinding.<StatItemBinding>inflateInternal(inflater, R.layout.stat_item, null, false, component);
  }

  @NonNull
  public static StatItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StatItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from stat_item.
    return (StatItemBinding)bind(component, view, R.layout.stat_item);
  }
}
