/*
 * Gives typed access to the quiz_end_layout view tree: a RecyclerView field and a bindable
 * QuizResults variable. Static inflate overloads build the tree, and bind overloads wrap one that
 * already exists; the plain versions supply DataBindingUtil's default component. Results go in
 * through setResults, which a concrete subclass implements, and come back out of getResults from
 * the mResults field.
 */
package com.tallavo.earn_app.reward.recharge.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.QuizResults;

/**
 * Binding for the quiz_end_layout layout.
 */
public abstract class QuizEndLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView winnersList;

  @Bindable
  protected QuizResults mResults;

  /**
   * The subclass passes in the RecyclerView it located in the layout; it is stored once and never
   * reassigned.
   */
  protected QuizEndLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView winnersList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.winnersList = winnersList;
  }

  /**
   * Abstract, so how the value is stored and pushed to the views is left to the concrete subclass.
   */
  public abstract void setResults(@Nullable QuizResults results);

  @Nullable
  public QuizResults getResults() {
    return mResults;
  }

  @NonNull
  public static QuizEndLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuizEndLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QuizEndLayoutBinding>inflateInternal(inflater, R.layout.quiz_end_layout, root, attachToRoot, component);
  }

  @NonNull
  public static QuizEndLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuizEndLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root without parent layout parameters.
    return ViewDataBinding.<QuizEndLayoutBinding>inflateInternal(inflater, R.layout.quiz_end_layout, null, false, component);
  }

  @NonNull
  public static QuizEndLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuizEndLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (QuizEndLayoutBinding)bind(component, view, R.layout.quiz_end_layout);
  }
}
