/*
 * Exposes the four views of the dialog_moderators layout as final fields and provides static
 * factories that produce a bound instance. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.dialog_moderators, and each bind overload ends in
 * the library's bind with the same layout id. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones. A subclass hands the concrete
 * views in through the protected constructor.
 */
package com.tallavo.earn_app.reward.recharge.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tallavo.earn_app.reward.recharge.video.R;

/**
 * Binding for the dialog_moderators layout.
 */
public abstract class DialogModeratorsBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final RecyclerView modersRecyclerView;

  @NonNull
  public final TextView placeHolder;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Stores the views exactly as given. The subclass pulls them out of its mapped bindings array,
   * so it must pass them in this parameter order: closeButton, modersRecyclerView, placeHolder,
   * refreshLayout.
   */
  protected DialogModeratorsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton closeButton, RecyclerView modersRecyclerView, TextView placeHolder, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.modersRecyclerView = modersRecyclerView;
    this.placeHolder = placeHolder;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static DialogModeratorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters for the inflated view, and the
    // view is not added to root as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogModeratorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogModeratorsBinding>inflateInternal(inflater, R.layout.dialog_moderators, root, attachToRoot, component);
  }

  @NonNull
  public static DialogModeratorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogModeratorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned hierarchy is detached and gets no layout
    // parameters from a container.
    return ViewDataBinding.<DialogModeratorsBinding>inflateInternal(inflater, R.layout.dialog_moderators, null, false, component);
  }

  @NonNull
  public static DialogModeratorsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogModeratorsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library result to this type, so view should be the root of a hierarchy inflated
    // from dialog_moderators.
    return (DialogModeratorsBinding)bind(component, view, R.layout.dialog_moderators);
  }
}
