/*
 * Declares the view references and the userModel variable for the fragment_user_stat layout, and
 * provides the static ways to obtain the binding. The inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.fragment_user_stat, and bind casts the base bind
 * result for a view that is already inflated. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). Subclasses pass the six views into the constructor and
 * implement setUserModel, while getUserModel returns whatever is currently stored in mUserModel.
 */
package com.tallavo.earn_app.reward.recharge.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.ProfileData;

/**
 * Binding for the fragment_user_stat layout.
 */
public abstract class FragmentUserStatBinding extends ViewDataBinding {
  @NonNull
  public final TextView statPlaceHolder;

  @NonNull
  public final RecyclerView statisticRecyclerView;

  @NonNull
  public final AppCompatImageView userAvatar;

  @NonNull
  public final TextView userName;

  @NonNull
  public final SwipeRefreshLayout userStatRefreshLayout;

  @NonNull
  public final AppCompatImageView vipBadgeImage;

  /**
   * Holds the profile whose avatar URL and name fill userAvatar and userName. A null value is
   * allowed.
   */
  @Bindable
  protected ProfileData mUserModel;

  protected FragmentUserStatBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView statPlaceHolder, RecyclerView statisticRecyclerView, AppCompatImageView userAvatar, TextView userName, SwipeRefreshLayout userStatRefreshLayout, AppCompatImageView vipBadgeImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statPlaceHolder = statPlaceHolder;
    this.statisticRecyclerView = statisticRecyclerView;
    this.userAvatar = userAvatar;
    this.userName = userName;
    this.userStatRefreshLayout = userStatRefreshLayout;
    this.vipBadgeImage = vipBadgeImage;
  }

  /**
   * Implementations store the model and mark the binding dirty, so both views are refreshed from
   * it on the next binding pass.
   */
  public abstract void setUserModel(@Nullable ProfileData userModel);

  @Nullable
  public ProfileData getUserModel() {
    return mUserModel;
  }

  @NonNull
  public static FragmentUserStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. When attachToRoot is true, the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserStatBinding>inflateInternal(inflater, R.layout.fragment_user_stat, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserStatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, with null root and attachToRoot false, so the caller must add the
    // returned root view to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUserStatBinding>inflateInternal(inflater, R.layout.fragment_user_stat, null, false, component);
  }

  @NonNull
  public static FragmentUserStatBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from fragment_user_stat instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserStatBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentUserStatBinding)bind(component, view, R.layout.fragment_user_stat);
  }
}
