/*
 * Gives typed access to the fragment_keys layout's button and two text views. Static factories
 * either inflate that layout or wrap a view already inflated from it. Overloads without a
 * component argument fetch DataBindingUtil's default component and forward it to the @Deprecated
 * overloads. Those overloads pass R.layout.fragment_keys to ViewDataBinding.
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

import com.tallavo.earn_app.reward.recharge.video.R;

/**
 * Binding for the fragment_keys layout.
 */
public abstract class FragmentKeysBinding extends ViewDataBinding {
  @NonNull
  public final Button goToChestBtn;

  @NonNull
  public final TextView howGetKeys;

  @NonNull
  public final TextView keysCountTv;

  /**
   * Only subclasses call this. They look up the three views and pass them in, and the final fields
   * keep those references for the binding's lifetime.
   */
  protected FragmentKeysBinding(Object _bindingComponent, View _root, int _localFieldCount, Button goToChestBtn, TextView howGetKeys, TextView keysCountTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goToChestBtn = goToChestBtn;
    this.howGetKeys = howGetKeys;
    this.keysCountTv = keysCountTv;
  }

  @NonNull
  public static FragmentKeysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKeysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentKeysBinding>inflateInternal(inflater, R.layout.fragment_keys, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentKeysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKeysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the inflated root is attached nowhere, so the caller must add
    // it to a container itself.
    return ViewDataBinding.<FragmentKeysBinding>inflateInternal(inflater, R.layout.fragment_keys, null, false, component);
  }

  @NonNull
  public static FragmentKeysBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKeysBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_keys. A binding for any other
    // layout is a different type.
    return (FragmentKeysBinding)bind(component, view, R.layout.fragment_keys);
  }
}
