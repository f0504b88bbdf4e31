/*
 * Binds a QuizWinner to winner_list_item. setWinner stores the model, marks bit 0x1 dirty,
 * notifies listeners of property 44 and requests a rebind. executeBindings later writes the
 * winner's picture into winnerAvatar and its name into winnerName. invalidateAll uses a separate
 * bit, 0x2, so a full refresh and a model change are tracked apart but both lead to the same
 * writes. The dirty flags are always read or changed under synchronized(this).
 */
package com.tallavo.earn_app.reward.recharge.video.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tallavo.earn_app.reward.recharge.video.R;

public class WinnerListItemBindingImpl extends WinnerListItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These entries put the card and amount views into slots 3 and 4 by id. The avatar and name
    // fill slots 1 and 2 without an entry here.
    sViewsWithIds.put(R.id.winner_card_view, 3);
    sViewsWithIds.put(R.id.curr_amount_view, 4);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public WinnerListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private WinnerListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.cardview.widget.CardView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The tags on the two expression-bound views are cleared after mapping, as is done for the
    // root.
    this.winnerAvatar.setTag(null);
    this.winnerName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Variable id 44 is the only one this class accepts, and it is the same id reported in
    // notifyPropertyChanged. Any other id returns false and nothing is stored.
    if (44 == variableId) {
      setWinner((com.tallavo.earn_app.reward.recharge.video.dataModels.other.QuizWinner) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setWinner(@Nullable com.tallavo.earn_app.reward.recharge.video.dataModels.other.QuizWinner Winner) {
    this.mWinner = Winner;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(44);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.tallavo.earn_app.reward.recharge.video.dataModels.other.QuizWinner winner = mWinner;

    // 0x3 covers both bits. For example, after construction the flags are 0x2, and setWinner ORs
    // in 0x1 to give 0x3. Any overlap with the mask updates both views, and a null winner sends
    // null to both the image loader and the text.
    if ((dirtyFlags & 0x3L) != 0) {
      com.tallavo.earn_app.reward.recharge.video.helpers.glide.ImageViewBindingAdapter.loadImage(this.winnerAvatar, winner != null ? winner.getPicture() : null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.winnerName, winner != null ? winner.getName() : null);
    }
  }
}
