/*
 * Abstract binding for gift_category_item that exposes the category ImageView and the name
 * TextView as final fields, with instances created through static inflate and bind factories. No
 * data variables are declared, so callers set the image and text themselves on the returned
 * fields.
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
 * Binding for the gift_category_item layout.
 */
public abstract class GiftCategoryItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView categoryImage;

  @NonNull
  public final TextView categoryName;

  /**
   * The views arrive already mapped, and the subclass passes them in this order: image first, then
   * name.
   */
  protected GiftCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView categoryImage, TextView categoryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryImage = categoryImage;
    this.categoryName = categoryName;
  }

  @NonNull
  public static GiftCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component; attachToRoot set to true adds the
    // inflated views to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GiftCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GiftCategoryItemBinding>inflateInternal(inflater, R.layout.gift_category_item, root, attachToRoot, component);
  }

  @NonNull
  public static GiftCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GiftCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the returned root to a container itself.
    return ViewDataBinding.<GiftCategoryItemBinding>inflateInternal(inflater, R.layout.gift_category_item, null, false, component);
  }

  @NonNull
  public static GiftCategoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GiftCategoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated gift_category_item layout for the cast to hold.
    return (GiftCategoryItemBinding)bind(component, view, R.layout.gift_category_item);
  }
}
