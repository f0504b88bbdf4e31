/*
 * Declares typed view handles and two bindable models, a NewUserViewModel and a
 * CreateRequestFragmentVM, for the fragment_payout_create layout. It also provides static
 * factories that inflate or attach that layout. Every inflate and bind method hands
 * R.layout.fragment_payout_create to ViewDataBinding and returns the binding as this type. The
 * subclass constructor supplies the views, and its setUserModel and setFragmentVM store the models
 * and schedule rebinds. The two getters return whatever the last setter stored, which is null
 * until a setter runs.
 */
package com.tallavo.earn_app.reward.recharge.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.payout.CreateRequestFragmentVM;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models.NewUserViewModel;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentPayoutCreateBinding extends ViewDataBinding {
  /**
   * Handles to views inside the layout, assigned once in the constructor.
   * FragmentPayoutCreateBindingImpl picks each one by slot from its mapped view array.
   */
  public final TextView balance;

  public final TextView balanceCommon;

  public final AppCompatEditText cardAmountEt;

  public final TextView cardAmountHeader;

  public final LinearLayout conversionWrapper;

  public final Button createPayoutRequest;

  public final TextView currAmountEt;

  public final TextView currAmountHeader;

  public final LinearLayout editableConversationWrapper;

  public final AppCompatAutoCompleteTextView maskedEditText;

  public final TextInputLayout maskedEditTextInpLt;

  public final TextView numberPrefixTv;

  public final AppCompatEditText payoutAmountEt;

  public final TextView selectCardHeader;

  public final Spinner selectCardSpinner;

  public final LinearLayout selectCardWrapper;

  public final TextView walletHeader;

  public final TextView walletType;

  public final LinearLayout walletTypeWrapper;

  @Bindable
  protected NewUserViewModel mUserModel;

  /**
   * Backing field read by getFragmentVM and written by the subclass's setFragmentVM, which
   * announces the change under that variable's id.
   */
  @Bindable
  protected CreateRequestFragmentVM mFragmentVM;

  /**
   * _localFieldCount is the number of observable slots the subclass registers models under.
   * FragmentPayoutCreateBindingImpl passes 2: the user model in slot 0 and the fragment model in
   * slot 1.
   */
  protected FragmentPayoutCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView balance, TextView balanceCommon, AppCompatEditText cardAmountEt,
      TextView cardAmountHeader, LinearLayout conversionWrapper, Button createPayoutRequest,
      TextView currAmountEt, TextView currAmountHeader, LinearLayout editableConversationWrapper,
      AppCompatAutoCompleteTextView maskedEditText, TextInputLayout maskedEditTextInpLt,
      TextView numberPrefixTv, AppCompatEditText payoutAmountEt, TextView selectCardHeader,
      Spinner selectCardSpinner, LinearLayout selectCardWrapper, TextView walletHeader,
      TextView walletType, LinearLayout walletTypeWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balance = balance;
    this.balanceCommon = balanceCommon;
    this.cardAmountEt = cardAmountEt;
    this.cardAmountHeader = cardAmountHeader;
    this.conversionWrapper = conversionWrapper;
    this.createPayoutRequest = createPayoutRequest;
    this.currAmountEt = currAmountEt;
    this.currAmountHeader = currAmountHeader;
    this.editableConversationWrapper = editableConversationWrapper;
    this.maskedEditText = maskedEditText;
    this.maskedEditTextInpLt = maskedEditTextInpLt;
    this.numberPrefixTv = numberPrefixTv;
    this.payoutAmountEt = payoutAmountEt;
    this.selectCardHeader = selectCardHeader;
    this.selectCardSpinner = selectCardSpinner;
    this.selectCardWrapper = selectCardWrapper;
    this.walletHeader = walletHeader;
    this.walletType = walletType;
    this.walletTypeWrapper = walletTypeWrapper;
  }

  /**
   * getUserModel only reads mUserModel, so an implementation stores the model there.
   * FragmentPayoutCreateBindingImpl also registers it for change callbacks and requests a rebind.
   */
  public abstract void setUserModel(@Nullable NewUserViewModel userModel);

  @Nullable
  public NewUserViewModel getUserModel() {
    return mUserModel;
  }

  /**
   * Same contract as setUserModel, but for mFragmentVM, which getFragmentVM returns.
   */
  public abstract void setFragmentVM(@Nullable CreateRequestFragmentVM fragmentVM);

  @Nullable
  public CreateRequestFragmentVM getFragmentVM() {
    return mFragmentVM;
  }

  @NonNull
  public static FragmentPayoutCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Per LayoutInflater rules, with attachToRoot false, root only supplies layout parameters and
    // the caller adds the returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPayoutCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through the data-binding library keyed on the layout id, so the returned
    // object is the binding for fragment_payout_create; component may be null.
    return ViewDataBinding.<FragmentPayoutCreateBinding>inflateInternal(inflater, R.layout.fragment_payout_create, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPayoutCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPayoutCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout is inflated without parent layout parameters and is not
    // attached anywhere.
    return ViewDataBinding.<FragmentPayoutCreateBinding>inflateInternal(inflater, R.layout.fragment_payout_create, null, false, component);
  }

  public static FragmentPayoutCreateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPayoutCreateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of fragment_payout_create, because the lookup is
    // keyed on that layout id.
    return (FragmentPayoutCreateBinding)bind(component, view, R.layout.fragment_payout_create);
  }
}
