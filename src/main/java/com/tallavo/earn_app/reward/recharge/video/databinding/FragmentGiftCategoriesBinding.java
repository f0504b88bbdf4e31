/*
 * Gives typed access to the fragment_gift_categories layout through three final view fields: a
 * TextView, a RecyclerView and a SwipeRefreshLayout. The inflate overloads create the tree from
 * R.layout.fragment_gift_categories, and the bind overloads wrap a view already inflated from that
 * layout. Overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads, which do the work through ViewDataBinding.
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
 * Binding for the fragment_gift_categories layout.
 */
public abstract class FragmentGiftCategoriesBinding extends ViewDataBinding {
  @NonNull
  public final TextView placeholderTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * The subclass shown fills these views from bindings slots 3, 2 and 1 and reports 0 observable
   * local fields.
   */
  protected FragmentGiftCategoriesBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView placeholderTv, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.placeholderTv = placeholderTv;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentGiftCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGiftCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_gift_categories under the given parent. With attachToRoot true,
    // the new tree is also added to that parent.
    return ViewDataBinding.<FragmentGiftCategoriesBinding>inflateInternal(inflater, R.layout.fragment_gift_categories, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGiftCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGiftCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGiftCategoriesBinding>inflateInternal(inflater, R.layout.fragment_gift_categories, null, false, component);
  }

  @NonNull
  public static FragmentGiftCategoriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGiftCategoriesBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGiftCategoriesBinding)bind(component, view, R.layout.fragment_gift_categories);
  }
}
