/*
 * Typed binding for conversation_item, a chat list row with an avatar, chat name, last message,
 * date, unseen counter and an optional badge card. It keeps final references to eight views and a
 * bindable ConversationViewModel held in mConvers. The implementation overrides setConvers to mark
 * the row dirty and schedule a rebind. Each static inflate or bind helper targets
 * R.layout.conversation_item, substituting DataBindingUtil.getDefaultComponent() when no component
 * is passed.
 */
package com.tallavo.earn_app.reward.recharge.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.dialogs.ConversationViewModel;

/**
 * Binding for the conversation_item layout.
 */
public abstract class ConversationItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final RelativeLayout avatarWrapper;

  @NonNull
  public final LinearLayout badgeCard;

  @NonNull
  public final TextView badgeTitle;

  @NonNull
  public final TextView chatName;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView lastMessage;

  @NonNull
  public final TextView unseenCount;

  /**
   * Set through setConvers and read by executeBindings. It may be null, in which case every text
   * in the row is bound to null.
   */
  @Bindable
  protected ConversationViewModel mConvers;

  /**
   * The parameter order must match the casts in ConversationItemBindingImpl, which passes views
   * from slots 1, 8, 6, 7, 2, 4, 3 and 5 in this order.
   */
  protected ConversationItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView avatarImage, RelativeLayout avatarWrapper, LinearLayout badgeCard, TextView badgeTitle, TextView chatName, TextView dateText, TextView lastMessage, TextView unseenCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.avatarWrapper = avatarWrapper;
    this.badgeCard = badgeCard;
    this.badgeTitle = badgeTitle;
    this.chatName = chatName;
    this.dateText = dateText;
    this.lastMessage = lastMessage;
    this.unseenCount = unseenCount;
  }

  /**
   * The views update on the next executeBindings pass, not during this call.
   */
  public abstract void setConvers(@Nullable ConversationViewModel convers);

  @Nullable
  public ConversationViewModel getConvers() {
    return mConvers;
  }

  @NonNull
  public static ConversationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConversationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only supplies layout params and the row is
    // not added to it.
    return ViewDataBinding.<ConversationItemBinding>inflateInternal(inflater, R.layout.conversation_item, root, attachToRoot, component);
  }

  @NonNull
  public static ConversationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConversationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ConversationItemBinding>inflateInternal(inflater, R.layout.conversation_item, null, false, component);
  }

  @NonNull
  public static ConversationItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConversationItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on an already inflated conversation_item view. The layout id tells the library which
    // binding class to build.
    return (ConversationItemBinding)bind(component, view, R.layout.conversation_item);
  }
}
