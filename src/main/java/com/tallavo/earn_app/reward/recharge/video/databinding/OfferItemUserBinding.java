/*
 * Exposes the content container, goal, icon, reward and title views of the offer_item_user layout
 * along with an OfferViewModel slot, and provides static factories that inflate or bind that
 * layout. The overloads without a component pass DataBindingUtil.getDefaultComponent(). All of
 * them end in ViewDataBinding with R.layout.offer_item_user. setModel is abstract, so the subclass
 * decides how the model reaches the five views.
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
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.offers.OfferViewModel;

/**
 * Binding for the offer_item_user layout.
 */
public abstract class OfferItemUserBinding extends ViewDataBinding {
  /**
   * A LinearLayout container, unlike the other fields, which are single text or image views.
   */
  @NonNull
  public final LinearLayout offerContent;

  @NonNull
  public final AppCompatTextView offerGoal;

  @NonNull
  public final AppCompatImageView offerIcon;

  @NonNull
  public final AppCompatTextView offerReward;

  @NonNull
  public final AppCompatTextView offerTitle;

  /**
   * Last model given to setModel; getModel returns it as stored, and it may be null.
   */
  @Bindable
  protected OfferViewModel mModel;

  /**
   * The five view references come in already found, so each field is final and assigned once here.
   */
  protected OfferItemUserBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout offerContent, AppCompatTextView offerGoal, AppCompatImageView offerIcon, AppCompatTextView offerReward, AppCompatTextView offerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.offerContent = offerContent;
    this.offerGoal = offerGoal;
    this.offerIcon = offerIcon;
    this.offerReward = offerReward;
    this.offerTitle = offerTitle;
  }

  /**
   * Implementations store the model and schedule the views to be refreshed from it.
   */
  public abstract void setModel(@Nullable OfferViewModel model);

  @Nullable
  public OfferViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static OfferItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the row joins root; with false it is returned detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OfferItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OfferItemUserBinding>inflateInternal(inflater, R.layout.offer_item_user, root, attachToRoot, component);
  }

  @NonNull
  public static OfferItemUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OfferItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the row is built on its own.
    return ViewDataBinding.<OfferItemUserBinding>inflateInternal(inflater, R.layout.offer_item_user, null, false, component);
  }

  @NonNull
  public static OfferItemUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OfferItemUserBinding bind(@NonNull View view, @Nullable Object component) {
    // Creates the binding for a view already inflated from offer_item_user rather than inflating
    // again.
    return (OfferItemUserBinding)bind(component, view, R.layout.offer_item_user);
  }
}
