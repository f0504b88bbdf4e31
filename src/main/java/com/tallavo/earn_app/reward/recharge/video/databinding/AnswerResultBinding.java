/*
 * Typed binding for the answer_result layout, which exposes no views or variables of its own. The
 * static inflate and bind helpers all resolve to ViewDataBinding.inflateInternal or bind with
 * R.layout.answer_result. The shorter overloads supply DataBindingUtil.getDefaultComponent() as
 * the component.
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
 * Binding for the answer_result layout.
 */
public abstract class AnswerResultBinding extends ViewDataBinding {
  protected AnswerResultBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AnswerResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AnswerResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root. When it is false, a non-null
    // root is still used to build the layout params.
    return ViewDataBinding.<AnswerResultBinding>inflateInternal(inflater, R.layout.answer_result, root, attachToRoot, component);
  }

  @NonNull
  public static AnswerResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AnswerResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AnswerResultBinding>inflateInternal(inflater, R.layout.answer_result, null, false, component);
  }

  @NonNull
  public static AnswerResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AnswerResultBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from answer_result, and the returned object is cast to this type.
    return (AnswerResultBinding)bind(component, view, R.layout.answer_result);
  }
}
