/*
 * Holds the three views of the fragment_rating layout as final typed fields: a placeholder text, a
 * list and the pull-to-refresh container around it, so callers reach them without looking them up
 * by id. The static inflate methods build a new view tree from that layout, and bind wraps a tree
 * that already exists. Both return an instance whose concrete class is picked by the data binding
 * library from the layout id. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), which is null unless a default was registered.
 */
package com.tallavo.earn_app.reward.recharge.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tallavo.earn_app.reward.recharge.video.R;

/**
 * Binding for the fragment_rating layout.
 */
public abstract class FragmentRatingBinding extends ViewDataBinding {
  @NonNull
  public final TextView listPlaceholder;

  @NonNull
  public final RecyclerView listRecyclerView;

  @NonNull
  public final SwipeRefreshLayout listRefreshLayout;

  /**
   * Receives the three views the subclass already resolved and keeps them final, so each field
   * refers to one view for the binding's whole life.
   */
  protected FragmentRatingBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView listPlaceholder, RecyclerView listRecyclerView, SwipeRefreshLayout listRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listPlaceholder = listPlaceholder;
    this.listRecyclerView = listRecyclerView;
    this.listRefreshLayout = listRefreshLayout;
  }

  @NonNull
  public static FragmentRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the new tree is added to root; with false, root only supplies layout
   * parameters and may be null.
   */
  @NonNull
  @Deprecated
  public static FragmentRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRatingBinding>inflateInternal(inflater, R.layout.fragment_rating, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRatingBinding>inflateInternal(inflater, R.layout.fragment_rating, null, false, component);
  }

  @NonNull
  public static FragmentRatingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRatingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from fragment_rating for the library to return
    // a binding of this type.
    return (FragmentRatingBinding)bind(component, view, R.layout.fragment_rating);
  }
}
