/*
 * Wraps the gift-purchase layout in a typed holder: public final fields give direct access to its
 * views, and two bindable slots hold a user model and a gift view model that drive what those
 * views show. The concrete subclass stores those models and applies their values to the views, so
 * these getters return only what the last setter stored, or null before any setter runs. Every
 * static inflate and bind variant ends in the same fragment_buy_gift layout resource. Inflate
 * builds a fresh view tree, while bind wraps a tree that already exists.
 */
package com.tallavo.earn_app.reward.recharge.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.gifts.GiftVM;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models.NewUserViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class FragmentBuyGiftBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton addFriendBtn;

  @NonNull
  public final Switch anonimSwitch;

  @NonNull
  public final Switch chatSwitch;

  @NonNull
  public final AppCompatTextView freeGiftsCount;

  @NonNull
  public final RecyclerView friendRecyclerView;

  @NonNull
  public final AppCompatTextView giftCostTv;

  @NonNull
  public final ImageView giftImageView;

  @NonNull
  public final AppCompatEditText giftMessageEt;

  @NonNull
  public final AppCompatImageView gnomeImage;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final AppCompatTextView newGiftCostTv;

  @NonNull
  public final MaterialButton sendGiftBtn;

  /**
   * Written only by the subclass's setUserModel and read back by getUserModel, so it stays null
   * until a user model is supplied.
   */
  @Bindable
  protected NewUserViewModel mUserModel;

  /**
   * Holds the gift view model for the same setter-and-getter pair. While it is null, the subclass
   * shows the progress state instead of the gift content.
   */
  @Bindable
  protected GiftVM mGiftVM;

  /**
   * Only stores the views the subclass has already looked up and cast. _localFieldCount tells the
   * base class how many observable objects it must track for change callbacks.
   */
  protected FragmentBuyGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton addFriendBtn, Switch anonimSwitch, Switch chatSwitch,
      AppCompatTextView freeGiftsCount, RecyclerView friendRecyclerView,
      AppCompatTextView giftCostTv, ImageView giftImageView, AppCompatEditText giftMessageEt,
      AppCompatImageView gnomeImage, NestedScrollView nestedScrollView,
      AppCompatTextView newGiftCostTv, MaterialButton sendGiftBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addFriendBtn = addFriendBtn;
    this.anonimSwitch = anonimSwitch;
    this.chatSwitch = chatSwitch;
    this.freeGiftsCount = freeGiftsCount;
    this.friendRecyclerView = friendRecyclerView;
    this.giftCostTv = giftCostTv;
    this.giftImageView = giftImageView;
    this.giftMessageEt = giftMessageEt;
    this.gnomeImage = gnomeImage;
    this.nestedScrollView = nestedScrollView;
    this.newGiftCostTv = newGiftCostTv;
    this.sendGiftBtn = sendGiftBtn;
  }

  /**
   * The subclass implements this. It stores the model, listens to it for change notices and
   * schedules a rebind, so callers pass the model here rather than writing the field.
   */
  public abstract void setUserModel(@Nullable NewUserViewModel userModel);

  @Nullable
  public NewUserViewModel getUserModel() {
    return mUserModel;
  }

  public abstract void setGiftVM(@Nullable GiftVM giftVM);

  @Nullable
  public GiftVM getGiftVM() {
    return mGiftVM;
  }

  /**
   * attachToRoot is passed straight through, so with true the inflated tree is added to root as
   * well as being returned inside the binding.
   */
  @NonNull
  public static FragmentBuyGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBuyGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBuyGiftBinding>inflateInternal(inflater, R.layout.fragment_buy_gift, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, for callers that add the returned root view to
   * the hierarchy themselves.
   */
  @NonNull
  public static FragmentBuyGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBuyGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBuyGiftBinding>inflateInternal(inflater, R.layout.fragment_buy_gift, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_buy_gift. The cast in the two-argument
   * overload depends on the base bind producing a binding for that layout.
   */
  @NonNull
  public static FragmentBuyGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBuyGiftBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBuyGiftBinding)bind(component, view, R.layout.fragment_buy_gift);
  }
}
