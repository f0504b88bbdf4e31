/*
 * Exposes the six views of the fragment_ruletka layout as final typed fields. These are a
 * pull-to-refresh container with its list, a button, and three text views for the roulette bank,
 * timer and winner. The static inflate methods create a new view tree from that layout, and bind
 * wraps an existing one. The versions without a component forward
 * DataBindingUtil.getDefaultComponent(), which is null unless a default was registered. The
 * concrete class returned is chosen by the data binding library from the layout id.
 */
package com.tallavo.earn_app.reward.recharge.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tallavo.earn_app.reward.recharge.video.R;

/**
 * Binding for the fragment_ruletka layout.
 */
public abstract class FragmentRuletkaBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listRecyclerView;

  @NonNull
  public final SwipeRefreshLayout listRefreshLayout;

  @NonNull
  public final Button makeBetBtn;

  @NonNull
  public final TextView rouletteBankTv;

  @NonNull
  public final TextView rouletteTimerTv;

  @NonNull
  public final TextView rouletteWinnerTv;

  /**
   * Parameters arrive in the field order declared here, not in the order of the views in the
   * layout. A subclass must keep that order: three parameters share the TextView type, so a
   * swapped argument still compiles but puts the wrong view in a text field.
   */
  protected FragmentRuletkaBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView listRecyclerView, SwipeRefreshLayout listRefreshLayout, Button makeBetBtn, TextView rouletteBankTv, TextView rouletteTimerTv, TextView rouletteWinnerTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listRecyclerView = listRecyclerView;
    this.listRefreshLayout = listRefreshLayout;
    this.makeBetBtn = makeBetBtn;
    this.rouletteBankTv = rouletteBankTv;
    this.rouletteTimerTv = rouletteTimerTv;
    this.rouletteWinnerTv = rouletteWinnerTv;
  }

  @NonNull
  public static FragmentRuletkaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the new tree is added to root; with false, root only supplies layout
   * parameters and may be null.
   */
  @NonNull
  @Deprecated
  public static FragmentRuletkaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRuletkaBinding>inflateInternal(inflater, R.layout.fragment_ruletka, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRuletkaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRuletkaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRuletkaBinding>inflateInternal(inflater, R.layout.fragment_ruletka, null, false, component);
  }

  @NonNull
  public static FragmentRuletkaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRuletkaBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRuletkaBinding)bind(component, view, R.layout.fragment_ruletka);
  }
}
