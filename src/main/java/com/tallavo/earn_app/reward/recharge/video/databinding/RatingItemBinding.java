/*
 * Gives typed access to the rating_item view tree: fourteen view references of several widget
 * types and a bindable RatingItem variable. Inflate overloads build the tree and bind overloads
 * wrap one that already exists; the non-deprecated ones first get DataBindingUtil's default
 * component. A concrete subclass implements setRatingItem and passes every view in through the
 * constructor, while getRatingItem returns the mRatingItem field.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.RatingItem;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.custom_views.RoundedImageView;

/**
 * Binding for the rating_item layout.
 */
public abstract class RatingItemBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so it points at the same view
   * for the binding's whole life.
   */
  @NonNull
  public final AppCompatImageView avatarBorder;

  @NonNull
  public final RelativeLayout avatarWrapper;

  @NonNull
  public final RelativeLayout listBreakView;

  @NonNull
  public final LinearLayoutCompat positionWrapper;

  @NonNull
  public final CardView ratingCard;

  @NonNull
  public final RelativeLayout ratingContentView;

  @NonNull
  public final RelativeLayout ratingItemParent;

  @NonNull
  public final TextView ratingPosition;

  /**
   * RoundedImageView is an app widget from the custom_views package, not a platform class.
   */
  @NonNull
  public final RoundedImageView userAvatar;

  @NonNull
  public final TextView userBalanceRating;

  @NonNull
  public final AppCompatTextView userNameRating;

  /**
   * These three fields are typed as plain View, so only generic View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View verticalViewBottom;

  @NonNull
  public final View verticalViewTop;

  @NonNull
  public final View viewTop;

  @Bindable
  protected RatingItem mRatingItem;

  /**
   * The subclass must pass the views in this exact order, since each parameter is copied into the
   * field of the same name.
   */
  protected RatingItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView avatarBorder, RelativeLayout avatarWrapper, RelativeLayout listBreakView, LinearLayoutCompat positionWrapper, CardView ratingCard, RelativeLayout ratingContentView, RelativeLayout ratingItemParent, TextView ratingPosition, RoundedImageView userAvatar, TextView userBalanceRating, AppCompatTextView userNameRating, View verticalViewBottom, View verticalViewTop, View viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarBorder = avatarBorder;
    this.avatarWrapper = avatarWrapper;
    this.listBreakView = listBreakView;
    this.positionWrapper = positionWrapper;
    this.ratingCard = ratingCard;
    this.ratingContentView = ratingContentView;
    this.ratingItemParent = ratingItemParent;
    this.ratingPosition = ratingPosition;
    this.userAvatar = userAvatar;
    this.userBalanceRating = userBalanceRating;
    this.userNameRating = userNameRating;
    this.verticalViewBottom = verticalViewBottom;
    this.verticalViewTop = verticalViewTop;
    this.viewTop = viewTop;
  }

  /**
   * Abstract here; the concrete subclass decides how the item is stored and applied to the views.
   */
  public abstract void setRatingItem(@Nullable RatingItem ratingItem);

  @Nullable
  public RatingItem getRatingItem() {
    return mRatingItem;
  }

  @NonNull
  public static RatingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RatingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id lets ViewDataBinding create the binding class that belongs to rating_item.
    return ViewDataBinding.<RatingItemBinding>inflateInternal(inflater, R.layout.rating_item, root, attachToRoot, component);
  }

  @NonNull
  public static RatingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RatingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root carries no parent layout parameters.
    return ViewDataBinding.<RatingItemBinding>inflateInternal(inflater, R.layout.rating_item, null, false, component);
  }

  @NonNull
  public static RatingItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RatingItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RatingItemBinding)bind(component, view, R.layout.rating_item);
  }
}
