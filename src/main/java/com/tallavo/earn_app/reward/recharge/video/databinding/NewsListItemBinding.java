/*
 * Exposes the date, image, HTML text and title views of the news_list_item layout along with a
 * NewsItem slot, and provides static factories to inflate or bind that layout. Factories without a
 * component use DataBindingUtil.getDefaultComponent(). Each ends in ViewDataBinding with
 * R.layout.news_list_item. setNewsItem is abstract, so the subclass decides how an item's data
 * reaches the four views.
 */
package com.tallavo.earn_app.reward.recharge.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.NewsItem;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * Binding for the news_list_item layout.
 */
public abstract class NewsListItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final AppCompatImageView newsImage;

  /**
   * An HtmlTextView from the htmltextview library, which renders HTML markup rather than plain
   * text.
   */
  @NonNull
  public final HtmlTextView text;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Last item given to setNewsItem; getNewsItem returns it unchanged, and it may be null.
   */
  @Bindable
  protected NewsItem mNewsItem;

  /**
   * The four views arrive already located in the layout, so the fields are final and set only
   * here.
   */
  protected NewsListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView date, AppCompatImageView newsImage, HtmlTextView text, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.newsImage = newsImage;
    this.text = text;
    this.title = title;
  }

  public abstract void setNewsItem(@Nullable NewsItem newsItem);

  @Nullable
  public NewsItem getNewsItem() {
    return mNewsItem;
  }

  @NonNull
  public static NewsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the row to root; false returns it detached, using root only for
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewsListItemBinding>inflateInternal(inflater, R.layout.news_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static NewsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds the row with no parent and without attaching it.
    return ViewDataBinding.<NewsListItemBinding>inflateInternal(inflater, R.layout.news_list_item, null, false, component);
  }

  @NonNull
  public static NewsListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from news_list_item instead of inflating a new one.
    return (NewsListItemBinding)bind(component, view, R.layout.news_list_item);
  }
}
