/*
 * Exposes the button container, the delete and edit buttons and the pattern text of the
 * pattern_item layout along with an AnswerPattern slot, and provides static factories to inflate
 * or bind the layout. Factories without a component use DataBindingUtil.getDefaultComponent().
 * Each ends in ViewDataBinding with R.layout.pattern_item. setPattern is abstract, and the buttons
 * are public fields, so code holding the binding can reach them directly.
 */
package com.tallavo.earn_app.reward.recharge.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.AnswerPattern;

/**
 * Binding for the pattern_item layout.
 */
public abstract class PatternItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttonsContainer;

  /**
   * Public and final, so code holding the binding can set listeners on this button directly.
   */
  @NonNull
  public final AppCompatButton deleteButton;

  @NonNull
  public final AppCompatButton editButton;

  @NonNull
  public final AppCompatTextView patternText;

  /**
   * Last pattern passed to setPattern; getPattern returns it unchanged, and it may be null.
   */
  @Bindable
  protected AnswerPattern mPattern;

  /**
   * The views arrive already located, so the four fields are final and set only here.
   */
  protected PatternItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout buttonsContainer, AppCompatButton deleteButton, AppCompatButton editButton, AppCompatTextView patternText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonsContainer = buttonsContainer;
    this.deleteButton = deleteButton;
    this.editButton = editButton;
    this.patternText = patternText;
  }

  public abstract void setPattern(@Nullable AnswerPattern pattern);

  @Nullable
  public AnswerPattern getPattern() {
    return mPattern;
  }

  @NonNull
  public static PatternItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the row to root; false returns it detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PatternItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PatternItemBinding>inflateInternal(inflater, R.layout.pattern_item, root, attachToRoot, component);
  }

  @NonNull
  public static PatternItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PatternItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<PatternItemBinding>inflateInternal(inflater, R.layout.pattern_item, null, false, component);
  }

  @NonNull
  public static PatternItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PatternItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from pattern_item instead of inflating again.
    return (PatternItemBinding)bind(component, view, R.layout.pattern_item);
  }
}
