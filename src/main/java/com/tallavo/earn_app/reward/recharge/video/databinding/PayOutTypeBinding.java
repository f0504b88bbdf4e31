/*
 * Exposes the image and card views of the pay_out_type layout together with a Requisite slot, and
 * offers static factories to inflate or bind that layout. Factories without a component pass
 * DataBindingUtil.getDefaultComponent(). All of them end in ViewDataBinding with
 * R.layout.pay_out_type. setRequisite is abstract, which leaves to the subclass how a Requisite is
 * shown.
 */
package com.tallavo.earn_app.reward.recharge.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.Requisite;

/**
 * Binding for the pay_out_type layout.
 */
public abstract class PayOutTypeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView payoutTypeImage;

  @NonNull
  public final CardView requisiteCardView;

  /**
   * Last requisite given to setRequisite; getRequisite returns it unchanged, and it may be null.
   */
  @Bindable
  protected Requisite mRequisite;

  /**
   * Both views are passed in already found, so the fields are final and assigned only here.
   */
  protected PayOutTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView payoutTypeImage, CardView requisiteCardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.payoutTypeImage = payoutTypeImage;
    this.requisiteCardView = requisiteCardView;
  }

  public abstract void setRequisite(@Nullable Requisite requisite);

  @Nullable
  public Requisite getRequisite() {
    return mRequisite;
  }

  @NonNull
  public static PayOutTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root; with false it is returned detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PayOutTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PayOutTypeBinding>inflateInternal(inflater, R.layout.pay_out_type, root, attachToRoot, component);
  }

  @NonNull
  public static PayOutTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PayOutTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the view is built standalone.
    return ViewDataBinding.<PayOutTypeBinding>inflateInternal(inflater, R.layout.pay_out_type, null, false, component);
  }

  @NonNull
  public static PayOutTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PayOutTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // Creates the binding for a view already inflated from pay_out_type rather than inflating a
    // new one.
    return (PayOutTypeBinding)bind(component, view, R.layout.pay_out_type);
  }
}
