/*
 * Creates or wraps the quiz_statistic view tree and returns a typed binding. Plain overloads get
 * DataBindingUtil's default component and delegate to deprecated overloads, which pass the layout
 * id to ViewDataBinding. No variables or view fields are declared.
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
 * Binding for the quiz_statistic layout.
 */
public abstract class QuizStatisticBinding extends ViewDataBinding {
  /**
   * The local field count goes straight to ViewDataBinding; the subclass in this package passes
   * zero.
   */
  protected QuizStatisticBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static QuizStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the view is added to root; when it is false, root only shapes
    // the layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuizStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QuizStatisticBinding>inflateInternal(inflater, R.layout.quiz_statistic, root, attachToRoot, component);
  }

  @NonNull
  public static QuizStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuizStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<QuizStatisticBinding>inflateInternal(inflater, R.layout.quiz_statistic, null, false, component);
  }

  @NonNull
  public static QuizStatisticBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuizStatisticBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding find or build the right binding for the view before the
    // cast.
    return (QuizStatisticBinding)bind(component, view, R.layout.quiz_statistic);
  }
}
