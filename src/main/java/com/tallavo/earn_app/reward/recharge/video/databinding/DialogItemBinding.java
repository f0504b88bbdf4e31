/*
 * Typed binding for dialog_item, a row with two TextViews, roomName and lastMessTv. It holds final
 * references to both views and a bindable Room in mRoom. setRoom is left abstract for the
 * implementation to define. The static inflate and bind helpers resolve to R.layout.dialog_item,
 * using DataBindingUtil.getDefaultComponent() when no component is given.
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
import com.tallavo.earn_app.reward.recharge.video.dataModels.megachat.Room;

/**
 * Binding for the dialog_item layout.
 */
public abstract class DialogItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView lastMessTv;

  @NonNull
  public final TextView roomName;

  /**
   * Holds the last value given to setRoom and is returned by getRoom. It may be null.
   */
  @Bindable
  protected Room mRoom;

  /**
   * The two TextViews must be supplied in this order: lastMessTv first, then roomName.
   */
  protected DialogItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView lastMessTv, TextView roomName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lastMessTv = lastMessTv;
    this.roomName = roomName;
  }

  public abstract void setRoom(@Nullable Room room);

  @Nullable
  public Room getRoom() {
    return mRoom;
  }

  @NonNull
  public static DialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogItemBinding>inflateInternal(inflater, R.layout.dialog_item, root, attachToRoot, component);
  }

  @NonNull
  public static DialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves the view unattached, so no parent layout params are
    // applied.
    return ViewDataBinding.<DialogItemBinding>inflateInternal(inflater, R.layout.dialog_item, null, false, component);
  }

  @NonNull
  public static DialogItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from dialog_item, because the layout id picks the binding class that is
    // returned.
    return (DialogItemBinding)bind(component, view, R.layout.dialog_item);
  }
}
