/*
 * Exposes the single image view of the profile_gallery_item layout and a String picture slot, with
 * static factories to inflate or bind that layout. Factories without a component pass
 * DataBindingUtil.getDefaultComponent(). Each ends in ViewDataBinding with
 * R.layout.profile_gallery_item. setPicture is abstract, so how the string becomes an image is up
 * to the subclass.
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

/**
 * Binding for the profile_gallery_item layout.
 */
public abstract class ProfileGalleryItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageView;

  /**
   * Kept as a plain String; getPicture returns the last value passed to setPicture, and it may be
   * null.
   */
  @Bindable
  protected String mPicture;

  /**
   * imageView is the only view the layout exposes, so it is the one field set here.
   */
  protected ProfileGalleryItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  public abstract void setPicture(@Nullable String picture);

  @Nullable
  public String getPicture() {
    return mPicture;
  }

  @NonNull
  public static ProfileGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the item to root; false returns it detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProfileGalleryItemBinding>inflateInternal(inflater, R.layout.profile_gallery_item, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileGalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ProfileGalleryItemBinding>inflateInternal(inflater, R.layout.profile_gallery_item, null, false, component);
  }

  @NonNull
  public static ProfileGalleryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileGalleryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from profile_gallery_item instead of inflating again.
    return (ProfileGalleryItemBinding)bind(component, view, R.layout.profile_gallery_item);
  }
}
