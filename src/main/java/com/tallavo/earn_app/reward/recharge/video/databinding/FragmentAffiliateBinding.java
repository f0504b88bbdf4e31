/*
 * Holds the seven views of the fragment_affiliate layout, five TextViews and two HtmlTextViews, as
 * final fields, and offers static factories that create a bound instance. Each inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.fragment_affiliate, and each bind overload
 * ends in the library's bind with the same id. The overloads that take no component delegate with
 * DataBindingUtil.getDefaultComponent(). A subclass supplies the views through the protected
 * constructor.
 */
package com.tallavo.earn_app.reward.recharge.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallavo.earn_app.reward.recharge.video.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * Binding for the fragment_affiliate layout.
 */
public abstract class FragmentAffiliateBinding extends ViewDataBinding {
  @NonNull
  public final TextView affiliateCodeTv;

  @NonNull
  public final HtmlTextView affiliateUserStat;

  @NonNull
  public final TextView btnCopy;

  @NonNull
  public final TextView btnInfo;

  @NonNull
  public final TextView btnReferrals;

  @NonNull
  public final TextView btnShare;

  @NonNull
  public final HtmlTextView welcomeAffiliate;

  /**
   * The parameters run alphabetically by field name. Five of them share the type TextView, so if
   * the subclass swapped two of them the call would still compile but would assign the wrong
   * views.
   */
  protected FragmentAffiliateBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView affiliateCodeTv, HtmlTextView affiliateUserStat, TextView btnCopy, TextView btnInfo, TextView btnReferrals, TextView btnShare, HtmlTextView welcomeAffiliate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.affiliateCodeTv = affiliateCodeTv;
    this.affiliateUserStat = affiliateUserStat;
    this.btnCopy = btnCopy;
    this.btnInfo = btnInfo;
    this.btnReferrals = btnReferrals;
    this.btnShare = btnShare;
    this.welcomeAffiliate = welcomeAffiliate;
  }

  @NonNull
  public static FragmentAffiliateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters, and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAffiliateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAffiliateBinding>inflateInternal(inflater, R.layout.fragment_affiliate, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAffiliateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAffiliateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root comes back detached.
    return ViewDataBinding.<FragmentAffiliateBinding>inflateInternal(inflater, R.layout.fragment_affiliate, null, false, component);
  }

  @NonNull
  public static FragmentAffiliateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAffiliateBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library result to this type, so view should be the root of a fragment_affiliate
    // hierarchy.
    return (FragmentAffiliateBinding)bind(component, view, R.layout.fragment_affiliate);
  }
}
