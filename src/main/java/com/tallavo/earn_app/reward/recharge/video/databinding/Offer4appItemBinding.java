/*
 * Gives typed handles to the five views of the offer4app_item layout and one bindable
 * CompositeOfferViewModel slot. The inflate overloads build a new tree, and bind wraps an existing
 * view. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated ones, which name R.layout.offer4app_item. A subclass fills the fields through the
 * protected constructor and implements setModel, and getModel reads back the stored field.
 */
package com.tallavo.earn_app.reward.recharge.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.offers.CompositeOfferViewModel;

@SuppressWarnings("unused")
public abstract class Offer4appItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView offerComment;

  @NonNull
  public final AppCompatImageView offerIcon;

  @NonNull
  public final AppCompatTextView offerReward;

  @NonNull
  public final AppCompatTextView offerTitle;

  @NonNull
  public final LinearLayout offerWrapper;

  @Bindable
  protected CompositeOfferViewModel mModel;

  /**
   * Each view is stored exactly as passed, after the superclass records the root and component.
   */
  protected Offer4appItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView offerComment, AppCompatImageView offerIcon, AppCompatTextView offerReward,
      AppCompatTextView offerTitle, LinearLayout offerWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.offerComment = offerComment;
    this.offerIcon = offerIcon;
    this.offerReward = offerReward;
    this.offerTitle = offerTitle;
    this.offerWrapper = offerWrapper;
  }

  /**
   * A subclass decides how a new model reaches the views. Null is allowed, which clears the model.
   */
  public abstract void setModel(@Nullable CompositeOfferViewModel model);

  @Nullable
  public CompositeOfferViewModel getModel() {
    return mModel;
  }

  /**
   * When attachToRoot is true, the inflated item is added to root.
   */
  public static Offer4appItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Offer4appItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Offer4appItemBinding>inflateInternal(inflater, R.layout.offer4app_item, root, attachToRoot, component);
  }

  public static Offer4appItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Offer4appItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and no attaching give a detached item view with no container layout params.
    return ViewDataBinding.<Offer4appItemBinding>inflateInternal(inflater, R.layout.offer4app_item, null, false, component);
  }

  public static Offer4appItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Offer4appItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id makes ViewDataBinding return the binding registered for offer4app_item, and
    // the cast narrows it to this type.
    return (Offer4appItemBinding)bind(component, view, R.layout.offer4app_item);
  }
}
