/*
 * Declares the abstract binding for the task_item layout. It holds nine view references passed in
 * by a subclass constructor, plus a bindable GoalViewModel. Callers obtain an instance through
 * inflate or bind. The overloads without a component delegate to the ones that take
 * DataBindingUtil's default component, and each path ends in a ViewDataBinding helper keyed on
 * R.layout.task_item. setViewModel is left to the concrete subclass.
 */
package com.tallavo.earn_app.reward.recharge.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.offers.offer_details.GoalViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class TaskItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout circleImage;

  @NonNull
  public final AppCompatTextView goalNumber;

  @NonNull
  public final LinearLayout goalStripe;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final MaterialButton taskActionBtn;

  @NonNull
  public final CardView taskCard;

  @NonNull
  public final AppCompatTextView textLeftSave;

  @NonNull
  public final AppCompatTextView userBalanceRating;

  @NonNull
  public final AppCompatTextView userNameRating;

  /**
   * Nothing in this class assigns this field, so getViewModel returns null until a subclass stores
   * a model here.
   */
  @Bindable
  protected GoalViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. Each
   * view is stored once in a final field.
   */
  protected TaskItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout circleImage, AppCompatTextView goalNumber, LinearLayout goalStripe,
      RelativeLayout relativeLayout, MaterialButton taskActionBtn, CardView taskCard,
      AppCompatTextView textLeftSave, AppCompatTextView userBalanceRating,
      AppCompatTextView userNameRating) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleImage = circleImage;
    this.goalNumber = goalNumber;
    this.goalStripe = goalStripe;
    this.relativeLayout = relativeLayout;
    this.taskActionBtn = taskActionBtn;
    this.taskCard = taskCard;
    this.textLeftSave = textLeftSave;
    this.userBalanceRating = userBalanceRating;
    this.userNameRating = userNameRating;
  }

  public abstract void setViewModel(@Nullable GoalViewModel viewModel);

  @Nullable
  public GoalViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passing true for attachToParent adds the inflated root to parent; with false, parent is used
   * only to size the root.
   */
  @NonNull
  public static TaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates R.layout.task_item and returns its binding cast to TaskItemBinding.
    return ViewDataBinding.<TaskItemBinding>inflateInternal(inflater, R.layout.task_item, parent, attachToParent, component);
  }

  @NonNull
  public static TaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaskItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add the returned root to a
    // view group.
    return ViewDataBinding.<TaskItemBinding>inflateInternal(inflater, R.layout.task_item, null, false, component);
  }

  @NonNull
  public static TaskItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaskItemBinding bind(@NonNull View view, @Nullable Object component) {
    // bind wraps an already inflated task_item view instead of inflating a new one.
    return (TaskItemBinding)bind(component, view, R.layout.task_item);
  }
}
