/*
 * Abstract binding for gift_item_for_category that holds a cost TextView and an ImageView and
 * provides static factories to inflate the layout or bind an existing view. It declares no
 * variables, so callers set the cost text and the image through the public fields.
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
 * Binding for the gift_item_for_category layout.
 */
public abstract class GiftItemForCategoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView giftCost;

  @NonNull
  public final ImageView giftImage;

  /**
   * Takes the cost view before the image view; the subclass must supply them in this order.
   */
  protected GiftItemForCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView giftCost, ImageView giftImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.giftCost = giftCost;
    this.giftImage = giftImage;
  }

  @NonNull
  public static GiftItemForCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; the views are added to root only when attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GiftItemForCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GiftItemForCategoryBinding>inflateInternal(inflater, R.layout.gift_item_for_category, root, attachToRoot, component);
  }

  @NonNull
  public static GiftItemForCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GiftItemForCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the returned root detached.
    return ViewDataBinding.<GiftItemForCategoryBinding>inflateInternal(inflater, R.layout.gift_item_for_category, null, false, component);
  }

  @NonNull
  public static GiftItemForCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GiftItemForCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a gift_item_for_category layout.
    return (GiftItemForCategoryBinding)bind(component, view, R.layout.gift_item_for_category);
  }
}
