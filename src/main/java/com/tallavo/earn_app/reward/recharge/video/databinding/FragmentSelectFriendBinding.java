/*
 * Exposes the fragment_select_friend layout's friend list, its pull-to-refresh container and a
 * placeholder text view as final typed fields. The inflate methods build a new view tree from that
 * layout, and bind wraps one already inflated from it. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), which is null unless a default was registered. The
 * concrete type returned is picked by the data binding library from the layout id.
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
 * Binding for the fragment_select_friend layout.
 */
public abstract class FragmentSelectFriendBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView friendRecyclerView;

  @NonNull
  public final SwipeRefreshLayout friendRefreshLayout;

  @NonNull
  public final TextView friendsPlaceHolder;

  /**
   * Stores the views a subclass resolved; each field keeps the same view for the life of the
   * binding.
   */
  protected FragmentSelectFriendBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView friendRecyclerView, SwipeRefreshLayout friendRefreshLayout, TextView friendsPlaceHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.friendRecyclerView = friendRecyclerView;
    this.friendRefreshLayout = friendRefreshLayout;
    this.friendsPlaceHolder = friendsPlaceHolder;
  }

  @NonNull
  public static FragmentSelectFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the new tree is added to root; with false, root only supplies layout
   * parameters and may be null.
   */
  @NonNull
  @Deprecated
  public static FragmentSelectFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectFriendBinding>inflateInternal(inflater, R.layout.fragment_select_friend, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectFriendBinding>inflateInternal(inflater, R.layout.fragment_select_friend, null, false, component);
  }

  @NonNull
  public static FragmentSelectFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a tree inflated from fragment_select_friend for the library to
   * return a binding of this type.
   */
  @NonNull
  @Deprecated
  public static FragmentSelectFriendBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSelectFriendBinding)bind(component, view, R.layout.fragment_select_friend);
  }
}
