/*
 * Declares the titleText view and the title variable, of type GameListItem.TitleItem, for the
 * games_group_title layout. Static inflate overloads reach ViewDataBinding.inflateInternal with
 * R.layout.games_group_title, and bind wraps a view already inflated from it. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). Subclasses supply the text view and
 * implement setTitle, while getTitle returns mTitle as last stored.
 */
package com.tallavo.earn_app.reward.recharge.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.games.GameListItem;

/**
 * Binding for the games_group_title layout.
 */
public abstract class GamesGroupTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  /**
   * Holds the title item that getTitle returns. The annotations allow it to be null.
   */
  @Bindable
  protected GameListItem.TitleItem mTitle;

  protected GamesGroupTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  public abstract void setTitle(@Nullable GameListItem.TitleItem title);

  @Nullable
  public GameListItem.TitleItem getTitle() {
    return mTitle;
  }

  @NonNull
  public static GamesGroupTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GamesGroupTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GamesGroupTitleBinding>inflateInternal(inflater, R.layout.games_group_title, root, attachToRoot, component);
  }

  @NonNull
  public static GamesGroupTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, leaving the caller to attach the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GamesGroupTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GamesGroupTitleBinding>inflateInternal(inflater, R.layout.games_group_title, null, false, component);
  }

  @NonNull
  public static GamesGroupTitleBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GamesGroupTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (GamesGroupTitleBinding)bind(component, view, R.layout.games_group_title);
  }
}
