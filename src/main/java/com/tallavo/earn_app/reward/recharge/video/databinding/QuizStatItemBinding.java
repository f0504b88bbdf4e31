/*
 * Creates or wraps the quiz_stat_item view tree and returns a typed binding for it. Non-deprecated
 * overloads get DataBindingUtil's default component and forward to deprecated ones that give the
 * layout id to ViewDataBinding. There are no variables or view fields, only the root.
 */
package com.tallavo.earn_app.reward.recharge.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallavo.earn_app.reward.recharge.video.R;

/**
 * Binding for the quiz_stat_item layout.
 */
public abstract class QuizStatItemBinding extends ViewDataBinding {
  protected QuizStatItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static QuizStatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new view to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuizStatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QuizStatItemBinding>inflateInternal(inflater, R.layout.quiz_stat_item, root, attachToRoot, component);
  }

  @NonNull
  public static QuizStatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuizStatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the inflated root gets no parent layout parameters.
    return ViewDataBinding.<QuizStatItemBinding>inflateInternal(inflater, R.layout.quiz_stat_item, null, false, component);
  }

  @NonNull
  public static QuizStatItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuizStatItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for quiz_stat_item on this view, then casts it.
    return (QuizStatItemBinding)bind(component, view, R.layout.quiz_stat_item);
  }
}
