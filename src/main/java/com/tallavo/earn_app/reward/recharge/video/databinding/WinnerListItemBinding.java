/*
 * Abstract binding for winner_list_item that exposes four views (amount text, avatar image, card
 * and name text) and a QuizWinner variable. Static inflate overloads without a component
 * substitute DataBindingUtil's default component. They delegate to the overloads that inflate
 * R.layout.winner_list_item via ViewDataBinding, and bind wraps a view inflated from that layout.
 * setWinner is abstract; WinnerListItemBindingImpl implements it and writes the winner's picture
 * and name into the avatar and name views.
 */
package com.tallavo.earn_app.reward.recharge.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.QuizWinner;

/**
 * Binding for the winner_list_item layout.
 */
public abstract class WinnerListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView currAmountView;

  @NonNull
  public final AppCompatImageView winnerAvatar;

  @NonNull
  public final CardView winnerCardView;

  @NonNull
  public final TextView winnerName;

  /**
   * Holds the model last set. getWinner reads it, and it is null until setWinner assigns it.
   */
  @Bindable
  protected QuizWinner mWinner;

  /**
   * The subclass finds the four views in the inflated tree, and this constructor only stores them.
   */
  protected WinnerListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView currAmountView, AppCompatImageView winnerAvatar, CardView winnerCardView, TextView winnerName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currAmountView = currAmountView;
    this.winnerAvatar = winnerAvatar;
    this.winnerCardView = winnerCardView;
    this.winnerName = winnerName;
  }

  public abstract void setWinner(@Nullable QuizWinner winner);

  @Nullable
  public QuizWinner getWinner() {
    return mWinner;
  }

  @NonNull
  public static WinnerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WinnerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass through unchanged to the inflation of winner_list_item.
    return ViewDataBinding.<WinnerListItemBinding>inflateInternal(inflater, R.layout.winner_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static WinnerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WinnerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WinnerListItemBinding>inflateInternal(inflater, R.layout.winner_list_item, null, false, component);
  }

  @NonNull
  public static WinnerListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WinnerListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for views inflated from winner_list_item.
    return (WinnerListItemBinding)bind(component, view, R.layout.winner_list_item);
  }
}
