/*
 * Gives typed access to the fragment_roulette_participant_list layout, which exposes no view
 * fields, so callers use it only through its root view. The inflate methods create a fresh tree
 * from that layout, and bind wraps a tree already inflated from it. The overloads without a
 * component forward DataBindingUtil.getDefaultComponent(), which is null unless a default was
 * registered, to the deprecated overloads that take one.
 */
package com.tallavo.earn_app.reward.recharge.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallavo.earn_app.reward.recharge.video.R;

/**
 * Binding for the fragment_roulette_participant_list layout.
 */
public abstract class FragmentRouletteParticipantListBinding extends ViewDataBinding {
  /**
   * Takes only the root and the local field count, because there are no views with ids to hold as
   * fields.
   */
  protected FragmentRouletteParticipantListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentRouletteParticipantListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the new tree is added to root; with false, root only supplies layout
   * parameters and may be null.
   */
  @NonNull
  @Deprecated
  public static FragmentRouletteParticipantListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRouletteParticipantListBinding>inflateInternal(inflater, R.layout.fragment_roulette_participant_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRouletteParticipantListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRouletteParticipantListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRouletteParticipantListBinding>inflateInternal(inflater, R.layout.fragment_roulette_participant_list, null, false, component);
  }

  @NonNull
  public static FragmentRouletteParticipantListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRouletteParticipantListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRouletteParticipantListBinding)bind(component, view, R.layout.fragment_roulette_participant_list);
  }
}
