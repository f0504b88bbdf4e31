/*
 * Gives typed access to the quiz_news_item view tree: a RecyclerView, an AppCompatTextView and a
 * bindable QuizNews variable. The inflate overloads build the tree and the bind overloads wrap an
 * existing view; the non-deprecated versions look up DataBindingUtil's default component first.
 * News is supplied through setNews, which a concrete subclass implements, and getNews reads it
 * back from mNews.
 */
package com.tallavo.earn_app.reward.recharge.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.QuizNews;

/**
 * Binding for the quiz_news_item layout.
 */
public abstract class QuizNewsItemBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final AppCompatTextView newsTextTv;

  @Bindable
  protected QuizNews mNews;

  /**
   * Both view references come from the subclass after it has located them in the layout, and they
   * stay fixed for the binding's lifetime.
   */
  protected QuizNewsItemBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView list, AppCompatTextView newsTextTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.newsTextTv = newsTextTv;
  }

  /**
   * Abstract here; the subclass chooses how the value reaches mNews and the views.
   */
  public abstract void setNews(@Nullable QuizNews news);

  @Nullable
  public QuizNews getNews() {
    return mNews;
  }

  @NonNull
  public static QuizNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuizNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which binding class ViewDataBinding instantiates for the inflated
    // tree.
    return ViewDataBinding.<QuizNewsItemBinding>inflateInternal(inflater, R.layout.quiz_news_item, root, attachToRoot, component);
  }

  @NonNull
  public static QuizNewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuizNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<QuizNewsItemBinding>inflateInternal(inflater, R.layout.quiz_news_item, null, false, component);
  }

  @NonNull
  public static QuizNewsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuizNewsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to find or create for the existing view
    // before the cast.
    return (QuizNewsItemBinding)bind(component, view, R.layout.quiz_news_item);
  }
}
