/*
 * Abstract binding for vip_skin_item that exposes one ImageView, skinImage, and no variables.
 * Inflate overloads without a component supply DataBindingUtil's default component. They delegate
 * to the overloads that inflate R.layout.vip_skin_item through ViewDataBinding, and bind wraps a
 * view that already came from that layout.
 */
package com.tallavo.earn_app.reward.recharge.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallavo.earn_app.reward.recharge.video.R;

/**
 * Binding for the vip_skin_item layout.
 */
public abstract class VipSkinItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView skinImage;

  /**
   * skinImage is handed in after the subclass finds it in the inflated tree.
   */
  protected VipSkinItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView skinImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.skinImage = skinImage;
  }

  @NonNull
  public static VipSkinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VipSkinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go unchanged to the inflation of vip_skin_item.
    return ViewDataBinding.<VipSkinItemBinding>inflateInternal(inflater, R.layout.vip_skin_item, root, attachToRoot, component);
  }

  @NonNull
  public static VipSkinItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VipSkinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is created with no parent and left unattached for the caller to place.
    return ViewDataBinding.<VipSkinItemBinding>inflateInternal(inflater, R.layout.vip_skin_item, null, false, component);
  }

  @NonNull
  public static VipSkinItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VipSkinItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from vip_skin_item.
    return (VipSkinItemBinding)bind(component, view, R.layout.vip_skin_item);
  }
}
