/*
 * Base binding type for the roulette_news_item layout. It exposes the layout's five views and the
 * RouletteNewsItem variable that implementations fill in. The static inflate and bind overloads
 * all resolve to ViewDataBinding.inflateInternal or bind with roulette_news_item. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.tallavo.earn_app.reward.recharge.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.RouletteNewsItem;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.custom_views.RoundedImageView;

public abstract class RouletteNewsItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView avatarBorder;

  @NonNull
  public final RelativeLayout avatarWrapper;

  @NonNull
  public final RoundedImageView newsPicture;

  @NonNull
  public final AppCompatTextView newsTextTv;

  @NonNull
  public final AppCompatTextView newsTime;

  /**
   * Returned by getNews; null until a news item is stored.
   */
  @Bindable
  protected RouletteNewsItem mNews;

  /**
   * Takes views already found in the inflated layout; _localFieldCount tells the base class how
   * many observable slots to keep.
   */
  protected RouletteNewsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView avatarBorder, RelativeLayout avatarWrapper, RoundedImageView newsPicture,
      AppCompatTextView newsTextTv, AppCompatTextView newsTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarBorder = avatarBorder;
    this.avatarWrapper = avatarWrapper;
    this.newsPicture = newsPicture;
    this.newsTextTv = newsTextTv;
    this.newsTime = newsTime;
  }

  /**
   * Implementations store the item and decide how a change reaches the views.
   */
  public abstract void setNews(@Nullable RouletteNewsItem news);

  @Nullable
  public RouletteNewsItem getNews() {
    return mNews;
  }

  @NonNull
  public static RouletteNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the row is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RouletteNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RouletteNewsItemBinding>inflateInternal(inflater, R.layout.roulette_news_item, root, attachToRoot, component);
  }

  @NonNull
  public static RouletteNewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, for a view the caller places itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RouletteNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RouletteNewsItemBinding>inflateInternal(inflater, R.layout.roulette_news_item, null, false, component);
  }

  @NonNull
  public static RouletteNewsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RouletteNewsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from roulette_news_item.
    return (RouletteNewsItemBinding)bind(component, view, R.layout.roulette_news_item);
  }
}
