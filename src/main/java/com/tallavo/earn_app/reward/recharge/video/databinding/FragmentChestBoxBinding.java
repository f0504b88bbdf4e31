/*
 * Exposes the fragment_chest_box layout's image, two text views and button as final fields,
 * together with static factories that create a bound instance. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_chest_box, and each bind overload ends in
 * the library's bind with that id. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). A subclass supplies the views through the protected
 * constructor.
 */
package com.tallavo.earn_app.reward.recharge.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallavo.earn_app.reward.recharge.video.R;

/**
 * Binding for the fragment_chest_box layout.
 */
public abstract class FragmentChestBoxBinding extends ViewDataBinding {
  @NonNull
  public final ImageView chestImage;

  @NonNull
  public final TextView chestRulesTv;

  @NonNull
  public final TextView keysCountTv;

  @NonNull
  public final Button openChestBtn;

  /**
   * The parameters run alphabetically by field name. chestRulesTv and keysCountTv are both
   * TextView, so a subclass that swapped them would still compile but would bind the wrong views.
   */
  protected FragmentChestBoxBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView chestImage, TextView chestRulesTv, TextView keysCountTv, Button openChestBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chestImage = chestImage;
    this.chestRulesTv = chestRulesTv;
    this.keysCountTv = keysCountTv;
    this.openChestBtn = openChestBtn;
  }

  @NonNull
  public static FragmentChestBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters, and the view is not added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChestBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChestBoxBinding>inflateInternal(inflater, R.layout.fragment_chest_box, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChestBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChestBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned view is detached.
    return ViewDataBinding.<FragmentChestBoxBinding>inflateInternal(inflater, R.layout.fragment_chest_box, null, false, component);
  }

  @NonNull
  public static FragmentChestBoxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChestBoxBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library result to this type, so view should be a fragment_chest_box root.
    return (FragmentChestBoxBinding)bind(component, view, R.layout.fragment_chest_box);
  }
}
