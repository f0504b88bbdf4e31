/*
 * Exposes the fragment_statistic layout's statistics list, its pull-to-refresh container and a
 * placeholder text view as final typed fields. The static inflate methods create a new tree from
 * that layout, and bind wraps an existing one. Versions without a component forward
 * DataBindingUtil.getDefaultComponent(), which is null unless a default was registered, to the
 * deprecated overloads. The concrete class returned is chosen by the data binding library from the
 * layout id.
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
 * Binding for the fragment_statistic layout.
 */
public abstract class FragmentStatisticBinding extends ViewDataBinding {
  @NonNull
  public final TextView statPlaceHolder;

  @NonNull
  public final RecyclerView statisticRecyclerView;

  @NonNull
  public final SwipeRefreshLayout userStatRefreshLayout;

  /**
   * Stores the views a subclass resolved, in the parameter order placeholder, list, refresh
   * container; each field keeps its view for the binding's life.
   */
  protected FragmentStatisticBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView statPlaceHolder, RecyclerView statisticRecyclerView, SwipeRefreshLayout userStatRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statPlaceHolder = statPlaceHolder;
    this.statisticRecyclerView = statisticRecyclerView;
    this.userStatRefreshLayout = userStatRefreshLayout;
  }

  @NonNull
  public static FragmentStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the new tree is added to root; with false, root only supplies layout
   * parameters and may be null.
   */
  @NonNull
  @Deprecated
  public static FragmentStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStatisticBinding>inflateInternal(inflater, R.layout.fragment_statistic, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStatisticBinding>inflateInternal(inflater, R.layout.fragment_statistic, null, false, component);
  }

  @NonNull
  public static FragmentStatisticBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts whatever binding the library produces for the view to this type.
   */
  @NonNull
  @Deprecated
  public static FragmentStatisticBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentStatisticBinding)bind(component, view, R.layout.fragment_statistic);
  }
}
