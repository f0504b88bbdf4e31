/*
 * Exposes two views of fragment_quiz_main, a FrameLayout for quiz content and the
 * SwipeRefreshLayout that contains it, as final fields set once in the constructor. Callers
 * inflate the layout or bind an existing tree with the static methods, then use the fields
 * directly. Overloads without a component argument take theirs from
 * DataBindingUtil.getDefaultComponent() and forward to deprecated versions that pass the layout id
 * to the data binding base class. The implementation subclass finds both views by id before
 * construction.
 */
package com.tallavo.earn_app.reward.recharge.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tallavo.earn_app.reward.recharge.video.R;

/**
 * Binding for the fragment_quiz_main layout.
 */
public abstract class FragmentQuizMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout quizContent;

  @NonNull
  public final SwipeRefreshLayout quizRefreshLayout;

  /**
   * Parameter order is content, then refresh layout, while their mapped slots are 2 and 1. A
   * subclass must pass the views in this parameter order.
   */
  protected FragmentQuizMainBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout quizContent, SwipeRefreshLayout quizRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.quizContent = quizContent;
    this.quizRefreshLayout = quizRefreshLayout;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentQuizMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuizMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentQuizMainBinding>inflateInternal(inflater, R.layout.fragment_quiz_main, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the root comes back detached and without container layout parameters.
   */
  @NonNull
  public static FragmentQuizMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuizMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentQuizMainBinding>inflateInternal(inflater, R.layout.fragment_quiz_main, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_quiz_main layout, since the layout id
   * selects the binding that is built.
   */
  @NonNull
  public static FragmentQuizMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuizMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only while the library maps this layout id to a subclass of this type.
    return (FragmentQuizMainBinding)bind(component, view, R.layout.fragment_quiz_main);
  }
}
