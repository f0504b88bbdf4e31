/*
 * Gives typed, non-null access to eleven views of the fragment_offer_details layout and holds the
 * OfferViewModel variable the layout binds to. Instances come from the static inflate and bind
 * overloads; each short form supplies the default binding component and delegates to a variant
 * that takes one explicitly. The model's setter is abstract, so the subclass decides how storing a
 * model marks views for rebinding. getOfferVM simply returns the stored field.
 */
package com.tallavo.earn_app.reward.recharge.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.offers.OfferViewModel;

@SuppressWarnings("unchecked")
public abstract class FragmentOfferDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnComplain;

  @NonNull
  public final AppCompatButton btnHideOffer;

  @NonNull
  public final TextView comment;

  @NonNull
  public final TextView commentTitle;

  @NonNull
  public final LinearLayout commentWrapper;

  @NonNull
  public final SwipeRefreshLayout detailsRefreshLayout;

  @NonNull
  public final RecyclerView goalsRcv;

  @NonNull
  public final ImageView offerIconImageView;

  @NonNull
  public final TextView rewardForTask;

  @NonNull
  public final TextView warningCheckingOfferTime;

  @NonNull
  public final TextView warningLaunch;

  @Bindable
  protected OfferViewModel mOfferVM;

  /**
   * Views must arrive in the declared parameter order, since each is stored straight into the
   * matching field.
   */
  protected FragmentOfferDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnComplain, AppCompatButton btnHideOffer, TextView comment,
      TextView commentTitle, LinearLayout commentWrapper,
      SwipeRefreshLayout detailsRefreshLayout, RecyclerView goalsRcv, ImageView offerIconImageView,
      TextView rewardForTask, TextView warningCheckingOfferTime, TextView warningLaunch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnComplain = btnComplain;
    this.btnHideOffer = btnHideOffer;
    this.comment = comment;
    this.commentTitle = commentTitle;
    this.commentWrapper = commentWrapper;
    this.detailsRefreshLayout = detailsRefreshLayout;
    this.goalsRcv = goalsRcv;
    this.offerIconImageView = offerIconImageView;
    this.rewardForTask = rewardForTask;
    this.warningCheckingOfferTime = warningCheckingOfferTime;
    this.warningLaunch = warningLaunch;
  }

  /**
   * Abstract because setting dirty bits and requesting a rebind belong to the subclass; a null
   * model is allowed by the annotation.
   */
  public abstract void setOfferVM(@Nullable OfferViewModel offerVM);

  @Nullable
  public OfferViewModel getOfferVM() {
    return mOfferVM;
  }

  @NonNull
  public static FragmentOfferDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_offer_details, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentOfferDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_offer_details under root. With attachToRoot true the new tree is added to
    // root; otherwise root only supplies layout parameters.
    return ViewDataBinding.<FragmentOfferDetailsBinding>inflateInternal(inflater, R.layout.fragment_offer_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOfferDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_offer_details, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentOfferDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the layout's root layout parameters cannot be applied, so the caller
    // supplies them when adding the view.
    return ViewDataBinding.<FragmentOfferDetailsBinding>inflateInternal(inflater, R.layout.fragment_offer_details, null, false, component);
  }

  public static FragmentOfferDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentOfferDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view; the cast narrows the binding the library returns for this
    // layout id.
    return (FragmentOfferDetailsBinding)bind(component, view, R.layout.fragment_offer_details);
  }
}
