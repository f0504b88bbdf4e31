/*
 * Gives typed handles to the views of the new_profile_fragment layout and one bindable
 * ProfileDataVM slot. A caller gets an instance from an inflate overload, which builds a new view
 * tree, or from bind, which wraps an existing one. The overloads without a component add
 * DataBindingUtil's default component and delegate to the deprecated ones. Only the deprecated
 * ones name R.layout.new_profile_fragment and call into ViewDataBinding. A subclass supplies the
 * resolved views through the protected constructor and implements setProfileVM, while getProfileVM
 * reads back the stored field.
 */
package com.tallavo.earn_app.reward.recharge.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.custom_views.RoundedImageView;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.newProfile.ProfileDataVM;
import com.google.android.material.button.MaterialButton;

/**
 * Silences unused warnings for the public view fields and factory overloads that a screen may
 * never touch.
 */
@SuppressWarnings("unused")
public abstract class NewProfileFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton achievementsArrowBtn;

  @NonNull
  public final AppCompatTextView achievementsCountBtn;

  @NonNull
  public final AppCompatTextView achievementsTitle;

  @NonNull
  public final RelativeLayout achievementsTitleWrapper;

  @NonNull
  public final AppCompatButton addPhotosBtn;

  @NonNull
  public final TextView amountProfit;

  @NonNull
  public final AppCompatImageView avatarBorder;

  @NonNull
  public final RoundedImageView avatarProfile;

  @NonNull
  public final AppCompatImageView avatarProfileGif;

  @NonNull
  public final RelativeLayout avatarWrapper;

  @NonNull
  public final LinearLayoutCompat badgeCard;

  @NonNull
  public final AppCompatTextView badgeTitle;

  @NonNull
  public final RecyclerView badgesList;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final AppCompatImageButton btnMenu;

  @NonNull
  public final MaterialButton btnSendFrshipReq;

  @NonNull
  public final AppCompatImageView eyeIcon;

  @NonNull
  public final AppCompatImageView giftImageView1;

  @NonNull
  public final AppCompatImageView giftImageView2;

  @NonNull
  public final AppCompatImageView giftImageView3;

  @NonNull
  public final AppCompatImageButton giftsArrowBtn;

  @NonNull
  public final AppCompatTextView giftsCountBtn;

  @NonNull
  public final RelativeLayout giftsTitleWrapper;

  @NonNull
  public final AppCompatImageView gnomeImage;

  @NonNull
  public final View leftLine;

  @NonNull
  public final LinearLayout likesWrapper;

  @NonNull
  public final AppCompatButton makeGiftHolderBtn;

  @NonNull
  public final MaterialButton makePresentBtn;

  @NonNull
  public final MaterialButton messagingBtn;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RelativeLayout numbersWrapper;

  @NonNull
  public final AppCompatImageButton photosArrowBtn;

  @NonNull
  public final AppCompatTextView photosCountBtn;

  @NonNull
  public final LinearLayout photosPlaceHolder;

  @NonNull
  public final AppCompatTextView photosPlaceText;

  @NonNull
  public final RelativeLayout photosTitleWrapper;

  @NonNull
  public final LinearLayout profileBalanceWrapper;

  @NonNull
  public final AppCompatTextView profileName;

  @NonNull
  public final TextView profileViews;

  @NonNull
  public final ProgressBar progressAvatar;

  @NonNull
  public final LinearLayout referralsWrapper;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final View rightLime;

  @NonNull
  public final AppCompatButton showAchievementsBtn;

  @NonNull
  public final AppCompatTextView showAllGiftsBtn;

  @NonNull
  public final AppCompatTextView showAllPhotosBtn;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final RelativeLayout topViewProfile;

  @NonNull
  public final RelativeLayout topViewWrapper;

  @NonNull
  public final RecyclerView userPhotosList;

  @NonNull
  public final LinearLayout viewsWrapper;

  @NonNull
  public final AppCompatImageView vipBadgeImage;

  @NonNull
  public final AppCompatImageView vipBanner;

  @Bindable
  protected ProfileDataVM mProfileVM;

  /**
   * The views arrive already resolved, in this fixed parameter order, and each is stored as given.
   * The _localFieldCount value goes to ViewDataBinding, which sizes its tracking of observable
   * fields from it.
   */
  protected NewProfileFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton achievementsArrowBtn, AppCompatTextView achievementsCountBtn,
      AppCompatTextView achievementsTitle, RelativeLayout achievementsTitleWrapper,
      AppCompatButton addPhotosBtn, TextView amountProfit, AppCompatImageView avatarBorder,
      RoundedImageView avatarProfile, AppCompatImageView avatarProfileGif,
      RelativeLayout avatarWrapper, LinearLayoutCompat badgeCard, AppCompatTextView badgeTitle,
      RecyclerView badgesList, AppCompatImageButton btnBack, AppCompatImageButton btnMenu,
      MaterialButton btnSendFrshipReq, AppCompatImageView eyeIcon, AppCompatImageView giftImageView1,
      AppCompatImageView giftImageView2, AppCompatImageView giftImageView3,
      AppCompatImageButton giftsArrowBtn, AppCompatTextView giftsCountBtn,
      RelativeLayout giftsTitleWrapper, AppCompatImageView gnomeImage, View leftLine,
      LinearLayout likesWrapper, AppCompatButton makeGiftHolderBtn, MaterialButton makePresentBtn,
      MaterialButton messagingBtn, NestedScrollView nestedScrollView, RelativeLayout numbersWrapper,
      AppCompatImageButton photosArrowBtn, AppCompatTextView photosCountBtn,
      LinearLayout photosPlaceHolder, AppCompatTextView photosPlaceText,
      RelativeLayout photosTitleWrapper, LinearLayout profileBalanceWrapper,
      AppCompatTextView profileName, TextView profileViews, ProgressBar progressAvatar,
      LinearLayout referralsWrapper, SwipeRefreshLayout refreshLayout, View rightLime,
      AppCompatButton showAchievementsBtn, AppCompatTextView showAllGiftsBtn,
      AppCompatTextView showAllPhotosBtn, AppCompatTextView statusText,
      RelativeLayout topViewProfile, RelativeLayout topViewWrapper, RecyclerView userPhotosList,
      LinearLayout viewsWrapper, AppCompatImageView vipBadgeImage, AppCompatImageView vipBanner) {
    // Java requires the superclass call first, so the root view and binding component are recorded
    // before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.achievementsArrowBtn = achievementsArrowBtn;
    this.achievementsCountBtn = achievementsCountBtn;
    this.achievementsTitle = achievementsTitle;
    this.achievementsTitleWrapper = achievementsTitleWrapper;
    this.addPhotosBtn = addPhotosBtn;
    this.amountProfit = amountProfit;
    this.avatarBorder = avatarBorder;
    this.avatarProfile = avatarProfile;
    this.avatarProfileGif = avatarProfileGif;
    this.avatarWrapper = avatarWrapper;
    this.badgeCard = badgeCard;
    this.badgeTitle = badgeTitle;
    this.badgesList = badgesList;
    this.btnBack = btnBack;
    this.btnMenu = btnMenu;
    this.btnSendFrshipReq = btnSendFrshipReq;
    this.eyeIcon = eyeIcon;
    this.giftImageView1 = giftImageView1;
    this.giftImageView2 = giftImageView2;
    this.giftImageView3 = giftImageView3;
    this.giftsArrowBtn = giftsArrowBtn;
    this.giftsCountBtn = giftsCountBtn;
    this.giftsTitleWrapper = giftsTitleWrapper;
    this.gnomeImage = gnomeImage;
    this.leftLine = leftLine;
    this.likesWrapper = likesWrapper;
    this.makeGiftHolderBtn = makeGiftHolderBtn;
    this.makePresentBtn = makePresentBtn;
    this.messagingBtn = messagingBtn;
    this.nestedScrollView = nestedScrollView;
    this.numbersWrapper = numbersWrapper;
    this.photosArrowBtn = photosArrowBtn;
    this.photosCountBtn = photosCountBtn;
    this.photosPlaceHolder = photosPlaceHolder;
    this.photosPlaceText = photosPlaceText;
    this.photosTitleWrapper = photosTitleWrapper;
    this.profileBalanceWrapper = profileBalanceWrapper;
    this.profileName = profileName;
    this.profileViews = profileViews;
    this.progressAvatar = progressAvatar;
    this.referralsWrapper = referralsWrapper;
    this.refreshLayout = refreshLayout;
    this.rightLime = rightLime;
    this.showAchievementsBtn = showAchievementsBtn;
    this.showAllGiftsBtn = showAllGiftsBtn;
    this.showAllPhotosBtn = showAllPhotosBtn;
    this.statusText = statusText;
    this.topViewProfile = topViewProfile;
    this.topViewWrapper = topViewWrapper;
    this.userPhotosList = userPhotosList;
    this.viewsWrapper = viewsWrapper;
    this.vipBadgeImage = vipBadgeImage;
    this.vipBanner = vipBanner;
  }

  public abstract void setProfileVM(@Nullable ProfileDataVM profileVM);

  @Nullable
  public ProfileDataVM getProfileVM() {
    return mProfileVM;
  }

  /**
   * Supplies the default component so callers need not pass one. When attachToRoot is true, the
   * new tree is added to root.
   */
  public static NewProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation that uses a parent comes down to this one call, which names the layout resource.
    // The component may be null, as its annotation allows.
    return ViewDataBinding.<NewProfileFragmentBinding>inflateInternal(inflater, R.layout.new_profile_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no container layout params apply and the returned root view is
   * detached.
   */
  public static NewProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root together with false for attachToRoot gives a standalone view tree.
    return ViewDataBinding.<NewProfileFragmentBinding>inflateInternal(inflater, R.layout.new_profile_fragment, null, false, component);
  }

  /**
   * Wraps a view that already shows this layout instead of inflating a new one.
   */
  public static NewProfileFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewProfileFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's resource id so ViewDataBinding returns the binding registered for
    // new_profile_fragment. The cast then narrows the result to this type.
    return (NewProfileFragmentBinding)bind(component, view, R.layout.new_profile_fragment);
  }
}
