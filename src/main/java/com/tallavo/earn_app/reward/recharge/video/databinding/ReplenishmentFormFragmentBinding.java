/*
 * Base binding type for the replenishment_form_fragment layout. It exposes seven views of the form
 * as final fields, plus the NewUserViewModel variable that implementations bind. Every static
 * inflate and bind method ends in ViewDataBinding.inflateInternal or bind with that layout id. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.tallavo.earn_app.reward.recharge.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models.NewUserViewModel;

public abstract class ReplenishmentFormFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView balance;

  @NonNull
  public final AppCompatEditText cardAmountEt;

  @NonNull
  public final TextView cardAmountHeader;

  @NonNull
  public final Button createPayoutRequest;

  @NonNull
  public final TextView walletHeader;

  @NonNull
  public final TextView walletType;

  @NonNull
  public final LinearLayout walletTypeWrapper;

  /**
   * Returned by getUserModel; stays null until a model is stored.
   */
  @Bindable
  protected NewUserViewModel mUserModel;

  /**
   * _localFieldCount sets how many observable slots the base class keeps; the view arguments are
   * views already found in the inflated layout.
   */
  protected ReplenishmentFormFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView balance, AppCompatEditText cardAmountEt,
      TextView cardAmountHeader, Button createPayoutRequest, TextView walletHeader,
      TextView walletType, LinearLayout walletTypeWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balance = balance;
    this.cardAmountEt = cardAmountEt;
    this.cardAmountHeader = cardAmountHeader;
    this.createPayoutRequest = createPayoutRequest;
    this.walletHeader = walletHeader;
    this.walletType = walletType;
    this.walletTypeWrapper = walletTypeWrapper;
  }

  /**
   * In the implementation shown, this registers the model for observation, stores it and schedules
   * a rebind.
   */
  public abstract void setUserModel(@Nullable NewUserViewModel userModel);

  @Nullable
  public NewUserViewModel getUserModel() {
    return mUserModel;
  }

  @NonNull
  public static ReplenishmentFormFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReplenishmentFormFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates replenishment_form_fragment into root, attaching only when attachToRoot is true,
    // and returns its binding.
    return ViewDataBinding.<ReplenishmentFormFragmentBinding>inflateInternal(inflater, R.layout.replenishment_form_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ReplenishmentFormFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReplenishmentFormFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ReplenishmentFormFragmentBinding>inflateInternal(inflater, R.layout.replenishment_form_fragment, null, false, component);
  }

  @NonNull
  public static ReplenishmentFormFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReplenishmentFormFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated; the cast assumes it came from
    // replenishment_form_fragment.
    return (ReplenishmentFormFragmentBinding)bind(component, view, R.layout.replenishment_form_fragment);
  }
}
