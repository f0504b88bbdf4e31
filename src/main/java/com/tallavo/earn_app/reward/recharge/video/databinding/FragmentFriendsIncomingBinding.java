/*
 * Gives typed access to the fragment_friends_incoming layout and its five id-bearing child views:
 * two Buttons, a TextView, a RecyclerView and a SwipeRefreshLayout. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_friends_incoming. Each bind overload ends
 * in ViewDataBinding.bind with the same id. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones that take it
 * explicitly.
 */
package com.tallavo.earn_app.reward.recharge.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tallavo.earn_app.reward.recharge.video.R;

/**
 * Binding for the fragment_friends_incoming layout.
 */
public abstract class FragmentFriendsIncomingBinding extends ViewDataBinding {
  @NonNull
  public final Button acceptAllBtn;

  @NonNull
  public final TextView listPlaceholder;

  @NonNull
  public final RecyclerView listRecyclerView;

  @NonNull
  public final SwipeRefreshLayout listRefreshLayout;

  @NonNull
  public final Button rejectAllBtn;

  /**
   * Takes the child views already cast by the subclass, which reads them from bindings slots 1, 5,
   * 4, 3 and 2 in this parameter order. Both Button parameters share a type, so swapping them
   * would still compile.
   */
  protected FragmentFriendsIncomingBinding(Object _bindingComponent, View _root, int _localFieldCount, Button acceptAllBtn, TextView listPlaceholder, RecyclerView listRecyclerView, SwipeRefreshLayout listRefreshLayout, Button rejectAllBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptAllBtn = acceptAllBtn;
    this.listPlaceholder = listPlaceholder;
    this.listRecyclerView = listRecyclerView;
    this.listRefreshLayout = listRefreshLayout;
    this.rejectAllBtn = rejectAllBtn;
  }

  @NonNull
  public static FragmentFriendsIncomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot passes through unchanged; when it is true, the new tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFriendsIncomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFriendsIncomingBinding>inflateInternal(inflater, R.layout.fragment_friends_incoming, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFriendsIncomingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFriendsIncomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFriendsIncomingBinding>inflateInternal(inflater, R.layout.fragment_friends_incoming, null, false, component);
  }

  @NonNull
  public static FragmentFriendsIncomingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFriendsIncomingBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from fragment_friends_incoming, cast to this type.
    return (FragmentFriendsIncomingBinding)bind(component, view, R.layout.fragment_friends_incoming);
  }
}
