/*
 * Fills the help-category binding from one SupportCategory: it finds the views once, marks a dirty
 * bit when the category is set, and on the next pass writes the name, the HTML description and the
 * visibility of the description container. The category is never observed, so onFieldChange always
 * reports no change. Only setSupportCategory or invalidateAll causes a refresh.
 */
package com.tallavo.earn_app.reward.recharge.video.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tallavo.earn_app.reward.recharge.video.R;

public class FragmentCategoryHelpBindingImpl extends FragmentCategoryHelpBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.update_category_layout, 4);
    sViewsWithIds.put(R.id.nestedScrollView, 5);
    sViewsWithIds.put(R.id.help_list_recycler_view, 6);
    sViewsWithIds.put(R.id.go_to_support, 7);
  }

  @NonNull
  private final RelativeLayout mboundView0;

  @NonNull
  private final LinearLayout mboundView1;

  /**
   * Bit 0x1 means a new category and bit 0x2 a full refresh. Both are in the 0x3 mask, so either
   * one re-reads everything.
   */
  private long mDirtyFlags = -1L;

  public FragmentCategoryHelpBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentCategoryHelpBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means no observer slots exist, which is why onFieldChange below can
    // simply return false.
    super(bindingComponent, root, 0
        , (org.sufficientlysecure.htmltextview.HtmlTextView) bindings[3]
        , (android.widget.Button) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (androidx.core.widget.NestedScrollView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
        );
    this.answer.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 0x2 replaces the initial all-bits value, and that bit alone passes the 0x3
        // test in executeBindings.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 75 is handled here. Any other id returns false so the caller knows the layout lacks
    // that variable.
    if (75 == variableId) {
      setSupportCategory((com.tallavo.earn_app.reward.recharge.video.dataModels.db.SupportCategory) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setSupportCategory(@Nullable com.tallavo.earn_app.reward.recharge.video.dataModels.db.SupportCategory SupportCategory) {
    this.mSupportCategory = SupportCategory;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(75);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The mask is copied and cleared under the lock, so a setter call during the pass schedules a
    // new pass instead of being dropped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.tallavo.earn_app.reward.recharge.video.dataModels.db.SupportCategory supportCategory = mSupportCategory;
    java.lang.String supportCategoryDescription = null;
    java.lang.String supportCategoryName = null;
    boolean supportCategoryDescription1 = false;

    if ((dirtyFlags & 0x3L) != 0) {

        if (supportCategory != null) {
          // read supportCategory.description
          supportCategoryDescription = supportCategory.getDescription();
          // read supportCategory.name
          supportCategoryName = supportCategory.getName();
        }

        // A null category leaves the description null and the flag false. An empty description is
        // still non-null, so the flag becomes true.
        if (supportCategoryDescription != null) {
          // read supportCategory.description != null
          supportCategoryDescription1 = supportCategoryDescription != null;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // The answer gets the HTML description, possibly null, and the container's visibility
      // follows whether a description exists. For example, a category with no description passes
      // false to the converter.
      com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter.BindingConversions.setHtmlText(this.answer, supportCategoryDescription);
      this.mboundView1.setVisibility(com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter.BindingConversions.convertBooleanToVisibility(supportCategoryDescription1));
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, supportCategoryName);
    }
  }
}
