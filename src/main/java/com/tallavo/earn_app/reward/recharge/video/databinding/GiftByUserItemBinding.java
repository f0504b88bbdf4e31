/*
 * Abstract binding for the gift_by_user_item layout that exposes four of its views, one ImageView
 * and three TextViews, as public final fields. It declares no data variables, so callers fill the
 * views directly through these fields after creating the binding with one of the static inflate or
 * bind factories.
 */
package com.tallavo.earn_app.reward.recharge.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallavo.earn_app.reward.recharge.video.R;

/**
 * Binding for the gift_by_user_item layout.
 */
public abstract class GiftByUserItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView giftImage;

  @NonNull
  public final TextView giftMessage;

  @NonNull
  public final TextView giftName;

  @NonNull
  public final TextView giftSender;

  /**
   * Each view is stored once here. The subclass decides which mapped view goes into which
   * parameter, so the order of arguments matters.
   */
  protected GiftByUserItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView giftImage, TextView giftMessage, TextView giftName, TextView giftSender) {
    super(_bindingComponent, _root, _localFieldCount);
    this.giftImage = giftImage;
    this.giftMessage = giftMessage;
    this.giftName = giftName;
    this.giftSender = giftSender;
  }

  @NonNull
  public static GiftByUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls through to the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GiftByUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GiftByUserItemBinding>inflateInternal(inflater, R.layout.gift_by_user_item, root, attachToRoot, component);
  }

  @NonNull
  public static GiftByUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GiftByUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned binding's root is not attached
    // anywhere.
    return ViewDataBinding.<GiftByUserItemBinding>inflateInternal(inflater, R.layout.gift_by_user_item, null, false, component);
  }

  @NonNull
  public static GiftByUserItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GiftByUserItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a gift_by_user_item layout for this cast to hold.
    return (GiftByUserItemBinding)bind(component, view, R.layout.gift_by_user_item);
  }
}
