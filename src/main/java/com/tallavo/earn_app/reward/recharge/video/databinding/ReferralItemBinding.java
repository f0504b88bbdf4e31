/*
 * Gives typed access to the referral_item view tree: five view references and a bindable Referral
 * variable. Inflate overloads create the tree and bind overloads wrap an existing view; the
 * non-deprecated forms use DataBindingUtil's default component. The concrete subclass supplies the
 * views through the constructor and implements setReferral, and getReferral reads mReferral.
 */
package com.tallavo.earn_app.reward.recharge.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.Referral;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.custom_views.RoundedImageView;

/**
 * Binding for the referral_item layout.
 */
public abstract class ReferralItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView avatarBorder;

  @NonNull
  public final RelativeLayout avatarWrapper;

  @NonNull
  public final TextView participantName;

  @NonNull
  public final TextView refAmount;

  /**
   * RoundedImageView comes from the app's custom_views package rather than the platform.
   */
  @NonNull
  public final RoundedImageView userAvatar;

  @Bindable
  protected Referral mReferral;

  /**
   * Parameters are copied into same-named final fields, so the subclass must pass the views in
   * this order.
   */
  protected ReferralItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView avatarBorder, RelativeLayout avatarWrapper, TextView participantName, TextView refAmount, RoundedImageView userAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarBorder = avatarBorder;
    this.avatarWrapper = avatarWrapper;
    this.participantName = participantName;
    this.refAmount = refAmount;
    this.userAvatar = userAvatar;
  }

  /**
   * Abstract; how the referral reaches mReferral and the views is left to the subclass.
   */
  public abstract void setReferral(@Nullable Referral referral);

  @Nullable
  public Referral getReferral() {
    return mReferral;
  }

  @NonNull
  public static ReferralItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the view to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReferralItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReferralItemBinding>inflateInternal(inflater, R.layout.referral_item, root, attachToRoot, component);
  }

  @NonNull
  public static ReferralItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReferralItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ReferralItemBinding>inflateInternal(inflater, R.layout.referral_item, null, false, component);
  }

  @NonNull
  public static ReferralItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReferralItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to find or build for the view before the
    // cast.
    return (ReferralItemBinding)bind(component, view, R.layout.referral_item);
  }
}
