/*
 * Exposes the avatar image and name text of the moder_list_item layout together with a ChatUser
 * slot, and provides static factories to inflate or bind that layout. The factories without a
 * component pass DataBindingUtil.getDefaultComponent(). All of them end in ViewDataBinding with
 * R.layout.moder_list_item. How a user reaches the views is left to the subclass through the
 * abstract setModer.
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

import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.dataModels.megachat.ChatUser;

/**
 * Binding for the moder_list_item layout.
 */
public abstract class ModerListItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView moderAvatar;

  @NonNull
  public final TextView moderName;

  /**
   * Last user given to setModer; getModer returns it unchanged, and it may be null.
   */
  @Bindable
  protected ChatUser mModer;

  /**
   * Both views arrive already found in the layout, so the references are final and set once here.
   */
  protected ModerListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView moderAvatar, TextView moderName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moderAvatar = moderAvatar;
    this.moderName = moderName;
  }

  /**
   * Implementations store the user and schedule the avatar and name to be refreshed.
   */
  public abstract void setModer(@Nullable ChatUser moder);

  @Nullable
  public ChatUser getModer() {
    return mModer;
  }

  @NonNull
  public static ModerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the row is added to root; with false it is returned detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModerListItemBinding>inflateInternal(inflater, R.layout.moder_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ModerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the row is built standalone.
    return ViewDataBinding.<ModerListItemBinding>inflateInternal(inflater, R.layout.moder_list_item, null, false, component);
  }

  @NonNull
  public static ModerListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModerListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from moder_list_item rather than inflating again.
    return (ModerListItemBinding)bind(component, view, R.layout.moder_list_item);
  }
}
