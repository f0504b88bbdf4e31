/*
 * Gives typed access to the roulette_participant_item view tree: five view references and a
 * bindable Participant variable. Inflate overloads create the tree and bind overloads wrap an
 * existing view; the non-deprecated forms first get DataBindingUtil's default component. A
 * concrete subclass passes the views into the constructor and implements setParticipant, while
 * getParticipant returns mParticipant.
 */
package com.tallavo.earn_app.reward.recharge.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.Participant;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.custom_views.RoundedImageView;

/**
 * Binding for the roulette_participant_item layout.
 */
public abstract class RouletteParticipantItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView avatarBorder;

  @NonNull
  public final RelativeLayout avatarWrapper;

  /**
   * betCount and participantName are plain TextView fields, unlike the AppCompat type used for
   * avatarBorder.
   */
  @NonNull
  public final TextView betCount;

  @NonNull
  public final TextView participantName;

  @NonNull
  public final RoundedImageView userAvatar;

  @Bindable
  protected Participant mParticipant;

  /**
   * Each argument goes into the final field of the same name, so the argument order must match the
   * field list.
   */
  protected RouletteParticipantItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView avatarBorder, RelativeLayout avatarWrapper, TextView betCount, TextView participantName, RoundedImageView userAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarBorder = avatarBorder;
    this.avatarWrapper = avatarWrapper;
    this.betCount = betCount;
    this.participantName = participantName;
    this.userAvatar = userAvatar;
  }

  /**
   * Abstract here, leaving storage and view updates for the participant to the concrete subclass.
   */
  public abstract void setParticipant(@Nullable Participant participant);

  @Nullable
  public Participant getParticipant() {
    return mParticipant;
  }

  @NonNull
  public static RouletteParticipantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RouletteParticipantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the layout id lets ViewDataBinding build the binding class tied to
    // roulette_participant_item.
    return ViewDataBinding.<RouletteParticipantItemBinding>inflateInternal(inflater, R.layout.roulette_participant_item, root, attachToRoot, component);
  }

  @NonNull
  public static RouletteParticipantItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RouletteParticipantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attach leaves the root without parent layout parameters.
    return ViewDataBinding.<RouletteParticipantItemBinding>inflateInternal(inflater, R.layout.roulette_participant_item, null, false, component);
  }

  @NonNull
  public static RouletteParticipantItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RouletteParticipantItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for this layout on the given view, then casts it to this type.
    return (RouletteParticipantItemBinding)bind(component, view, R.layout.roulette_participant_item);
  }
}
