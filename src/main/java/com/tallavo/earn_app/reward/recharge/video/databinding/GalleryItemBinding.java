/*
 * Declares the views and the userPhoto variable for the gallery_item layout: a plain View used as
 * imageTint, and the image view. Static inflate overloads call ViewDataBinding.inflateInternal
 * with R.layout.gallery_item, and bind wraps a view that is already inflated. Overloads without a
 * component supply DataBindingUtil.getDefaultComponent(). Subclasses provide the two views and
 * implement setUserPhoto, while getUserPhoto returns the stored mUserPhoto.
 */
package com.tallavo.earn_app.reward.recharge.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.UserPhoto;

/**
 * Binding for the gallery_item layout.
 */
public abstract class GalleryItemBinding extends ViewDataBinding {
  @NonNull
  public final View imageTint;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * The last value given to setUserPhoto, possibly null. imageView is loaded from its thumbnail
   * URL.
   */
  @Bindable
  protected UserPhoto mUserPhoto;

  protected GalleryItemBinding(Object _bindingComponent, View _root, int _localFieldCount, View imageTint, AppCompatImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageTint = imageTint;
    this.imageView = imageView;
  }

  public abstract void setUserPhoto(@Nullable UserPhoto userPhoto);

  @Nullable
  public UserPhoto getUserPhoto() {
    return mUserPhoto;
  }

  @NonNull
  public static GalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GalleryItemBinding>inflateInternal(inflater, R.layout.gallery_item, root, attachToRoot, component);
  }

  @NonNull
  public static GalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is returned unattached.
    return ViewDataBinding.<GalleryItemBinding>inflateInternal(inflater, R.layout.gallery_item, null, false, component);
  }

  @NonNull
  public static GalleryItemBinding bind(@NonNull View view) {
    // Uses the default component on an existing gallery_item view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GalleryItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (GalleryItemBinding)bind(component, view, R.layout.gallery_item);
  }
}
