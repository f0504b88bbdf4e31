/*
 * Gives typed access to five views of the user_news_fragment layout: the fab, the list, the
 * new-items button, the placeholder and the refresh layout. The static inflate and bind methods
 * load or attach that layout through ViewDataBinding and cast the result to this type. The
 * overloads without a component pass DataBindingUtil's default component. The fields are set once
 * in the constructor and are final.
 */
package com.tallavo.earn_app.reward.recharge.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tallavo.earn_app.reward.recharge.video.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class UserNewsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView newItemsButton;

  @NonNull
  public final LinearLayout placeHolder;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  protected UserNewsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fab, RecyclerView list, TextView newItemsButton,
      LinearLayout placeHolder, SwipeRefreshLayout refreshLayout) {
    // _localFieldCount tells ViewDataBinding how many observable slots a subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.fab = fab;
    this.list = list;
    this.newItemsButton = newItemsButton;
    this.placeHolder = placeHolder;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static UserNewsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserNewsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // container itself.
    return (UserNewsFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.user_news_fragment,
        null, false, component);
  }

  @NonNull
  public static UserNewsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserNewsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root also supplies layout parameters for the inflated view; with attachToRoot true the view
    // is added to root as well.
    return (UserNewsFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.user_news_fragment,
        root, attachToRoot, component);
  }

  public static UserNewsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserNewsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view as user_news_fragment and casts the returned binding to this
    // type.
    return (UserNewsFragmentBinding) bind(component, view, R.layout.user_news_fragment);
  }
}
