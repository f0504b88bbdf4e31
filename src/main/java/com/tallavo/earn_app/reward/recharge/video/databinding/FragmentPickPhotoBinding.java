/*
 * Creates typed bindings over fragment_pick_photo, a layout with no id-bearing views or variables,
 * so the class holds no fields. Each inflate overload ends in inflateInternal and each bind
 * overload ends in the base bind, all with the same layout id. Overloads without a component
 * argument take theirs from DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * ones. The data binding library picks the concrete subclass from the layout id.
 */
package com.tallavo.earn_app.reward.recharge.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallavo.earn_app.reward.recharge.video.R;

/**
 * Binding for the fragment_pick_photo layout.
 */
public abstract class FragmentPickPhotoBinding extends ViewDataBinding {
  /**
   * The count is the number of observed local fields; the implementation in this package passes 0.
   */
  protected FragmentPickPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * attachToRoot true adds the inflated view to root; false uses root only for layout parameters.
   */
  @NonNull
  public static FragmentPickPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPickPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPickPhotoBinding>inflateInternal(inflater, R.layout.fragment_pick_photo, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the root comes back detached and without container layout parameters.
   */
  @NonNull
  public static FragmentPickPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPickPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPickPhotoBinding>inflateInternal(inflater, R.layout.fragment_pick_photo, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_pick_photo layout, since the layout id
   * selects the binding that is built.
   */
  @NonNull
  public static FragmentPickPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPickPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only while the library maps this layout id to a subclass of this type.
    return (FragmentPickPhotoBinding)bind(component, view, R.layout.fragment_pick_photo);
  }
}
