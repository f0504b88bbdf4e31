/*
 * Wraps the help-category layout in a typed holder: public final fields give access to the answer
 * text, title, list, scroll, refresh and support-button views, and one bindable slot holds the
 * SupportCategory being displayed. The concrete subclass stores the category and fills the title
 * and answer from it. Every static inflate and bind variant uses the fragment_category_help layout
 * resource.
 */
package com.tallavo.earn_app.reward.recharge.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.SupportCategory;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public abstract class FragmentCategoryHelpBinding extends ViewDataBinding {
  @NonNull
  public final HtmlTextView answer;

  @NonNull
  public final Button goToSupport;

  @NonNull
  public final RecyclerView helpListRecyclerView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView title;

  @NonNull
  public final SwipeRefreshLayout updateCategoryLayout;

  /**
   * Set through the subclass's setSupportCategory and returned as is by getSupportCategory. It is
   * null until a category is supplied.
   */
  @Bindable
  protected SupportCategory mSupportCategory;

  /**
   * Only stores views that the subclass has already looked up and cast, and does no lookup of its
   * own.
   */
  protected FragmentCategoryHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HtmlTextView answer, Button goToSupport, RecyclerView helpListRecyclerView,
      NestedScrollView nestedScrollView, TextView title, SwipeRefreshLayout updateCategoryLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answer = answer;
    this.goToSupport = goToSupport;
    this.helpListRecyclerView = helpListRecyclerView;
    this.nestedScrollView = nestedScrollView;
    this.title = title;
    this.updateCategoryLayout = updateCategoryLayout;
  }

  /**
   * The implementation stores the category and schedules a rebind. It does not register for change
   * notices, so edits made to the object later are not shown until it is set again.
   */
  public abstract void setSupportCategory(@Nullable SupportCategory supportCategory);

  @Nullable
  public SupportCategory getSupportCategory() {
    return mSupportCategory;
  }

  /**
   * attachToRoot is passed straight through, and the default binding component is used.
   */
  @NonNull
  public static FragmentCategoryHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCategoryHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCategoryHelpBinding>inflateInternal(inflater, R.layout.fragment_category_help, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, for callers that place the returned root view
   * themselves.
   */
  @NonNull
  public static FragmentCategoryHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCategoryHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCategoryHelpBinding>inflateInternal(inflater, R.layout.fragment_category_help, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_category_help. The cast in the two-argument
   * overload depends on the base bind producing a binding for that layout.
   */
  @NonNull
  public static FragmentCategoryHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCategoryHelpBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCategoryHelpBinding)bind(component, view, R.layout.fragment_category_help);
  }
}
