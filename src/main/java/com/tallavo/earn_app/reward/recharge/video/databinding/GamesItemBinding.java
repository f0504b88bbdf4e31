/*
 * Abstract binding for the games_item layout that holds the gameName TextView and the
 * GameListItem.GameItem shown in it. Its static factories either inflate the layout or attach to a
 * view that is already inflated. The setter is abstract, so storing the item and scheduling the
 * text update happen in GamesItemBindingImpl, while getGame only reads the stored field.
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
 * Binding for the games_item layout.
 */
public abstract class GamesItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView gameName;

  /**
   * Stays null until setGame stores an item; getGame returns it as is.
   */
  @Bindable
  protected GameListItem.GameItem mGame;

  protected GamesItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView gameName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameName = gameName;
  }

  public abstract void setGame(@Nullable GameListItem.GameItem game);

  @Nullable
  public GameListItem.GameItem getGame() {
    return mGame;
  }

  @NonNull
  public static GamesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil; attachToRoot decides whether the new views
    // are added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GamesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is typed as Object and goes straight to inflateInternal together with the
    // games_item layout id.
    return ViewDataBinding.<GamesItemBinding>inflateInternal(inflater, R.layout.games_item, root, attachToRoot, component);
  }

  @NonNull
  public static GamesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GamesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view itself.
    return ViewDataBinding.<GamesItemBinding>inflateInternal(inflater, R.layout.games_item, null, false, component);
  }

  @NonNull
  public static GamesItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GamesItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of a games_item layout.
    return (GamesItemBinding)bind(component, view, R.layout.games_item);
  }
}
