/*
 * Fills a conversation row from a ConversationViewModel. The constructor pulls nine views out of
 * the layout: the root and seven tagged views in slots 0 to 7, and the avatar wrapper by id. It
 * then invalidates all. setConvers and invalidateAll each set a dirty bit and request a rebind.
 * executeBindings takes the flags under the lock and, when either bit is set, writes the name,
 * avatar, message, date, unseen count and badge title, plus the visibility of the counter and
 * badge card.
 */
package com.tallavo.earn_app.reward.recharge.video.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tallavo.earn_app.reward.recharge.video.R;

public class ConversationItemBindingImpl extends ConversationItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The wrapper is the only id-mapped view, so it takes the last slot, 8, after the root at 0
    // and the tagged views at 1 to 7.
    sViewsWithIds.put(R.id.avatar_wrapper, 8);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ConversationItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ConversationItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (android.widget.RelativeLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        );
    // avatarWrapper keeps its tag because it was found by id rather than by a binding tag.
    this.avatarImage.setTag(null);
    this.badgeCard.setTag(null);
    this.badgeTitle.setTag(null);
    this.chatName.setTag(null);
    this.dateText.setTag(null);
    this.lastMessage.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.unseenCount.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 marks invalidate all and 0x1 marks a new ConversationViewModel. Both fall inside the
      // 0x3 mask checked in executeBindings.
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
    // Accepts only id 16, which setConvers also sends to notifyPropertyChanged. Other ids return
    // false.
    if (16 == variableId) {
      setConvers((com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.dialogs.ConversationViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setConvers(@Nullable com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.dialogs.ConversationViewModel Convers) {
    this.mConvers = Convers;
    synchronized(this) {
      // Uses OR rather than assignment so an earlier 0x2 stays set. For example, 0x2 becomes 0x3.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(16);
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
    com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.dialogs.ConversationViewModel convers = mConvers;

    if ((dirtyFlags & 0x3L) != 0) {
      String name = null;
      String picture = null;
      // getData() is called up to three times. name and picture stay null when either the view
      // model or its data is null, and loadImage still receives the null picture.
      if (convers != null && convers.getData() != null) {
        name = convers.getData().getName();
        picture = convers.getData().getPicture();
      }
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chatName, name);
      com.tallavo.earn_app.reward.recharge.video.helpers.glide.ImageViewBindingAdapter.loadImage(this.avatarImage, picture);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastMessage, convers != null ? convers.getText() : null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, convers != null ? convers.getRelativeDate() : null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unseenCount, convers != null ? convers.getUnseenCount() : null);
      // A null view model passes false for both the counter and the badge card visibility, and
      // null for every text.
      this.unseenCount.setVisibility(com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter.BindingConversions.convertBooleanToVisibility(convers != null && convers.indicatorVisibility()));
      this.badgeCard.setVisibility(com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter.BindingConversions.convertBooleanToVisibility(convers != null && convers.getVisibilityBadge()));
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.badgeTitle, convers != null ? convers.getBadgeTitle() : null);
    }
  }
}
