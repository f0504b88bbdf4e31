/*
 * Exposes the bottomMenuContainer FrameLayout and the bottomNavigation view of the
 * fragment_with_bottom_menu layout, and provides the static ways to obtain the binding. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_with_bottom_menu, and the bind overloads wrap a view already inflated from
 * that layout. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). The layout carries no variables, so the class holds only
 * view references.
 */
package com.tallavo.earn_app.reward.recharge.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tallavo.earn_app.reward.recharge.video.R;

/**
 * Binding for the fragment_with_bottom_menu layout.
 */
public abstract class FragmentWithBottomMenuBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomMenuContainer;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  /**
   * Subclasses pass in the two views found in the inflated hierarchy. _localFieldCount goes to the
   * base class unchanged.
   */
  protected FragmentWithBottomMenuBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout bottomMenuContainer, BottomNavigationView bottomNavigation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomMenuContainer = bottomMenuContainer;
    this.bottomNavigation = bottomNavigation;
  }

  @NonNull
  public static FragmentWithBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWithBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWithBottomMenuBinding>inflateInternal(inflater, R.layout.fragment_with_bottom_menu, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWithBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent and attachToRoot false, so the caller must add the
    // root view to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWithBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWithBottomMenuBinding>inflateInternal(inflater, R.layout.fragment_with_bottom_menu, null, false, component);
  }

  @NonNull
  public static FragmentWithBottomMenuBinding bind(@NonNull View view) {
    // Wraps an existing view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWithBottomMenuBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWithBottomMenuBinding)bind(component, view, R.layout.fragment_with_bottom_menu);
  }
}
