/*
 * Exposes the three id-bearing views of fragment_offers_list_main, a placeholder TextView, a
 * RecyclerView and a SwipeRefreshLayout, as final fields set once in the constructor. Callers
 * inflate the layout or bind an existing tree through the static methods and then read the fields
 * directly. The overloads without a component argument take theirs from
 * DataBindingUtil.getDefaultComponent() and forward to deprecated versions that pass the layout id
 * to the data binding base class. The implementation subclass supplies the three views after
 * finding them by id.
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
 * Binding for the fragment_offers_list_main layout.
 */
public abstract class FragmentOffersListMainBinding extends ViewDataBinding {
  @NonNull
  public final TextView offersPlaceholder;

  @NonNull
  public final RecyclerView offersRecyclerView;

  @NonNull
  public final SwipeRefreshLayout offersRefreshLayout;

  /**
   * Parameter order is placeholder, recycler view, refresh layout, which is not the order of their
   * mapped slots (3, 2, 1). A subclass must pass the views in this parameter order.
   */
  protected FragmentOffersListMainBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView offersPlaceholder, RecyclerView offersRecyclerView, SwipeRefreshLayout offersRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.offersPlaceholder = offersPlaceholder;
    this.offersRecyclerView = offersRecyclerView;
    this.offersRefreshLayout = offersRefreshLayout;
  }

  /**
   * attachToRoot true adds the inflated view to root; false uses root only for layout parameters.
   */
  @NonNull
  public static FragmentOffersListMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOffersListMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOffersListMainBinding>inflateInternal(inflater, R.layout.fragment_offers_list_main, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root comes back detached and with no container layout
   * parameters.
   */
  @NonNull
  public static FragmentOffersListMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOffersListMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOffersListMainBinding>inflateInternal(inflater, R.layout.fragment_offers_list_main, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_offers_list_main layout, since the layout id
   * selects the binding that is built.
   */
  @NonNull
  public static FragmentOffersListMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOffersListMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only while the library maps this layout id to a subclass of this type.
    return (FragmentOffersListMainBinding)bind(component, view, R.layout.fragment_offers_list_main);
  }
}
