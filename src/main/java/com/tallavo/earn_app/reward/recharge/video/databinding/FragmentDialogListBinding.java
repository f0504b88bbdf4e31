/*
 * Gives typed access to the fragment_dialog_list layout and holds its four id-bearing child views:
 * a SwipeRefreshLayout, a RecyclerView, a LinearLayout and a Button. The inflate overloads build
 * the view tree from R.layout.fragment_dialog_list, with or without a parent. The bind overloads
 * wrap a view already inflated from it. Overloads without a component argument forward with
 * DataBindingUtil.getDefaultComponent(). The fields are final and set once in the constructor, so
 * they point at the same views for the life of the binding.
 */
package com.tallavo.earn_app.reward.recharge.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tallavo.earn_app.reward.recharge.video.R;

/**
 * Binding for the fragment_dialog_list layout.
 */
public abstract class FragmentDialogListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout conversPlaceHolder;

  @NonNull
  public final SwipeRefreshLayout dialogsRefreshLayout;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Button openFriendsBtn;

  /**
   * Receives the child views already cast by the subclass, which takes them from its bindings
   * array in the order 3, 1, 2, 4 to match these parameters.
   */
  protected FragmentDialogListBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout conversPlaceHolder, SwipeRefreshLayout dialogsRefreshLayout, RecyclerView list, Button openFriendsBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conversPlaceHolder = conversPlaceHolder;
    this.dialogsRefreshLayout = dialogsRefreshLayout;
    this.list = list;
    this.openFriendsBtn = openFriendsBtn;
  }

  @NonNull
  public static FragmentDialogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogListBinding>inflateInternal(inflater, R.layout.fragment_dialog_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the tree comes back detached and no parent
    // layout params are applied to its root.
    return ViewDataBinding.<FragmentDialogListBinding>inflateInternal(inflater, R.layout.fragment_dialog_list, null, false, component);
  }

  @NonNull
  public static FragmentDialogListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogListBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from fragment_dialog_list, cast to this type.
    return (FragmentDialogListBinding)bind(component, view, R.layout.fragment_dialog_list);
  }
}
