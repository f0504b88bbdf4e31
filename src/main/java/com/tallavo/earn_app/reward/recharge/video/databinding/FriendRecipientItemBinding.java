/*
 * Declares the views and the friend variable for the friend_recipient_item layout: a delete
 * ImageButton, the avatar image and the name text. Static inflate overloads call
 * ViewDataBinding.inflateInternal with R.layout.friend_recipient_item, and bind wraps an existing
 * view. Overloads without a component pass DataBindingUtil.getDefaultComponent(). Subclasses
 * supply the views to the constructor and implement setFriend, which stores into the mFriend field
 * that getFriend returns.
 */
package com.tallavo.earn_app.reward.recharge.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.Friend;

/**
 * Binding for the friend_recipient_item layout.
 */
public abstract class FriendRecipientItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton deleteFriendBtn;

  @NonNull
  public final AppCompatImageView friendAvatar;

  @NonNull
  public final TextView friendName;

  /**
   * The Friend last passed to setFriend, possibly null. The avatar and name views are filled from
   * it.
   */
  @Bindable
  protected Friend mFriend;

  protected FriendRecipientItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton deleteFriendBtn, AppCompatImageView friendAvatar, TextView friendName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteFriendBtn = deleteFriendBtn;
    this.friendAvatar = friendAvatar;
    this.friendName = friendName;
  }

  /**
   * Implementations also mark the binding dirty, so the views are refreshed on the next pass.
   */
  public abstract void setFriend(@Nullable Friend friend);

  @Nullable
  public Friend getFriend() {
    return mFriend;
  }

  @NonNull
  public static FriendRecipientItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FriendRecipientItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FriendRecipientItemBinding>inflateInternal(inflater, R.layout.friend_recipient_item, root, attachToRoot, component);
  }

  @NonNull
  public static FriendRecipientItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FriendRecipientItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and attachToRoot false, so the caller attaches the
    // root itself.
    return ViewDataBinding.<FriendRecipientItemBinding>inflateInternal(inflater, R.layout.friend_recipient_item, null, false, component);
  }

  @NonNull
  public static FriendRecipientItemBinding bind(@NonNull View view) {
    // Wraps a view already inflated from friend_recipient_item.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FriendRecipientItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (FriendRecipientItemBinding)bind(component, view, R.layout.friend_recipient_item);
  }
}
