/*
 * Gives typed handles to the fragment_menu_more layout's avatar, balance, profile button, menu
 * list and header views. It also holds a user model marked @Bindable. Subclasses supply the nine
 * views through the constructor and implement setUserModel, and callers read the model back with
 * getUserModel. Static inflate and bind factories either inflate the layout or attach to a view
 * already built from it. Overloads without a component pass DataBindingUtil's default component on
 * to the @Deprecated ones.
 */
package com.tallavo.earn_app.reward.recharge.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.custom_views.RoundedImageView;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models.NewUserViewModel;

/**
 * Binding for the fragment_menu_more layout.
 */
public abstract class FragmentMenuMoreBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView avatarBorder;

  @NonNull
  public final RelativeLayout avatarWrapper;

  @NonNull
  public final TextView balanceHeader;

  @NonNull
  public final AppCompatButton goToProfile;

  @NonNull
  public final RecyclerView menuList;

  @NonNull
  public final AppCompatImageView navHeaderBackground;

  @NonNull
  public final TextView navUserBalance;

  @NonNull
  public final TextView navUserName;

  @NonNull
  public final RoundedImageView userAvatar;

  @Bindable
  protected NewUserViewModel mUserModel;

  /**
   * The nine views must arrive in exactly this order. Several parameters share a type (two
   * AppCompatImageView, three TextView), so a swapped argument would still compile but bind the
   * wrong view.
   */
  protected FragmentMenuMoreBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView avatarBorder, RelativeLayout avatarWrapper, TextView balanceHeader, AppCompatButton goToProfile, RecyclerView menuList, AppCompatImageView navHeaderBackground, TextView navUserBalance, TextView navUserName, RoundedImageView userAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarBorder = avatarBorder;
    this.avatarWrapper = avatarWrapper;
    this.balanceHeader = balanceHeader;
    this.goToProfile = goToProfile;
    this.menuList = menuList;
    this.navHeaderBackground = navHeaderBackground;
    this.navUserBalance = navUserBalance;
    this.navUserName = navUserName;
    this.userAvatar = userAvatar;
  }

  /**
   * The base only declares the setter, and subclasses decide how the model is stored and what it
   * refreshes.
   */
  public abstract void setUserModel(@Nullable NewUserViewModel userModel);

  @Nullable
  public NewUserViewModel getUserModel() {
    // Returns whatever a subclass has stored in mUserModel, or null if nothing has been stored
    // yet.
    return mUserModel;
  }

  @NonNull
  public static FragmentMenuMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMenuMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_menu_more under the given parent and attaches it to the parent only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentMenuMoreBinding>inflateInternal(inflater, R.layout.fragment_menu_more, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMenuMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMenuMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach step, the caller must place the returned root into a
    // container itself.
    return ViewDataBinding.<FragmentMenuMoreBinding>inflateInternal(inflater, R.layout.fragment_menu_more, null, false, component);
  }

  @NonNull
  public static FragmentMenuMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMenuMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only for a view inflated from fragment_menu_more, because the cast expects that
    // layout's binding type.
    return (FragmentMenuMoreBinding)bind(component, view, R.layout.fragment_menu_more);
  }
}
