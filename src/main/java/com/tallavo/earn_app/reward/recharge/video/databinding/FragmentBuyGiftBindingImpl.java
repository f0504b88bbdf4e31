/*
 * Fills in the gift-purchase binding: it finds each view once, observes the user model and the
 * gift view model, and records what needs refreshing as bits in one dirty mask. Setters and change
 * callbacks OR bits into that mask and request a rebind. executeBindings then takes and clears the
 * mask under a lock and re-reads only the model properties whose bits are set. After that it
 * pushes the results into text, visibility, background and image adapters. invalidateAll sets a
 * bit that every mask includes, which forces a complete pass, and the constructor uses it for the
 * first fill.
 */
package com.tallavo.earn_app.reward.recharge.video.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.custom.TriangleLabelView;

public class FragmentBuyGiftBindingImpl extends FragmentBuyGiftBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.nestedScrollView, 11);
    sViewsWithIds.put(com.offer4app.demo.R.id.friendRecyclerView, 12);
    sViewsWithIds.put(R.id.add_friend_btn, 13);
    sViewsWithIds.put(R.id.gift_message_et, 14);
    sViewsWithIds.put(R.id.anonim_switch, 15);
    sViewsWithIds.put(R.id.chat_switch, 16);
    sViewsWithIds.put(com.offer4app.demo.R.id.gnomeImage, 17);
  }

  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final ProgressBar mboundView1;

  @NonNull
  private final TextView mboundView10;

  @NonNull
  private final LinearLayout mboundView2;

  @NonNull
  private final CardView mboundView3;

  @NonNull
  private final TriangleLabelView mboundView5;

  /**
   * Bit 0x1 is the user model, 0x2 a new gift view model or a whole-object change, 0x4 to 0x80
   * single gift properties, and 0x100 a full refresh. It starts with all bits set, but
   * invalidateAll in the constructor narrows it to 0x100.
   */
  private long mDirtyFlags = -1L;

  public FragmentBuyGiftBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 18 is the size of the bindings array, so slots 0 to 17 cover every view the constructor
    // casts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private FragmentBuyGiftBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 2 matches the two observed slots: slot 0 holds the user model and
    // slot 1 the gift view model, as used by updateRegistration and onFieldChange.
    super(bindingComponent, root, 2
        , (androidx.appcompat.widget.AppCompatButton) bindings[13]
        , (android.widget.Switch) bindings[15]
        , (android.widget.Switch) bindings[16]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (android.widget.ImageView) bindings[4]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[14]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
        , (androidx.core.widget.NestedScrollView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (com.google.android.material.button.MaterialButton) bindings[9]
        );
    this.freeGiftsCount.setTag(null);
    this.giftCostTv.setTag(null);
    this.giftImageView.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ProgressBar) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView10 = (android.widget.TextView) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView2 = (android.widget.LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (androidx.cardview.widget.CardView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView5 = (com.tallavo.earn_app.reward.recharge.video.ui.modules.custom.TriangleLabelView) bindings[5];
    this.mboundView5.setTag(null);
    this.newGiftCostTv.setTag(null);
    this.sendGiftBtn.setTag(null);
    // Links the root view to this binding so that a later bind on the same view can find it.
    // invalidateAll then schedules the first full pass.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning rather than OR-ing replaces any leftover bits with 0x100, which every mask in
        // executeBindings contains, so every view is refreshed.
        mDirtyFlags = 0x100L;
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
    // Ids 35 and 76 route to the two typed setters. Any other id returns false, which tells the
    // caller that this layout declares no such variable.
    if (35 == variableId) {
      setUserModel((com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models.NewUserViewModel) variable);
    }
    else if (76 == variableId) {
      setGiftVM((com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.gifts.GiftVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setUserModel(@Nullable com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models.NewUserViewModel UserModel) {
    // Moves observer slot 0 to the new model so that change notices from the old one stop
    // arriving. Flag 0x1 then limits the next pass to the 0x101 block, which re-reads
    // user.isVerified.
    updateRegistration(0, UserModel);
    this.mUserModel = UserModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(35);
    super.requestRebind();
  }
  public void setGiftVM(@Nullable com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.gifts.GiftVM GiftVM) {
    // Bit 0x2 is part of every gift mask, so replacing the view model refreshes every gift-driven
    // view. For example, 0x2 AND 0x1fe is not zero, while 0x2 AND 0x101 is zero, so the user block
    // is skipped.
    updateRegistration(1, GiftVM);
    this.mGiftVM = GiftVM;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(76);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeUserModel((com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models.NewUserViewModel) object, fieldId);
      case 1 :
        return onChangeGiftVM((com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.gifts.GiftVM) object, fieldId);
    }
    return false;
  }
  private boolean onChangeUserModel(com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models.NewUserViewModel UserModel, int fieldId) {
    // Only field id 0, a whole-object change, is honoured for the user model. A notice for any
    // other id returns false and sets no bit.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeGiftVM(com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.gifts.GiftVM GiftVM, int fieldId) {
    // Each field id maps to a single bit that picks one property: 34 to 0x4 (discountVisibility),
    // 9 to 0x8 (freeGiftsText), 72 to 0x10 (isFreeGiftsTextVisible), 49 to 0x20 (prettySaleCost),
    // 39 to 0x40 (isNewPriceVisible) and 30 to 0x80 (prettyCost). Id 0 behaves like a new view
    // model.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 34) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 9) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 72) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 49) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == 39) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    else if (fieldId == 30) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The mask is copied and cleared under the lock, so a change that arrives during this pass
    // sets fresh bits and triggers another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean giftVMIsNewPriceVisible = false;
    boolean userModelIsVerified = false;
    boolean userModelIsVerifiedNot = false;
    boolean dataIsSaleExist = false;
    com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models.NewUserViewModel userModel = mUserModel;
    com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.gifts.GiftVM giftVM = mGiftVM;
    java.lang.String giftVMPrettySaleCost = null;
    com.tallavo.earn_app.reward.recharge.video.dataModels.db.Gift giftVMData = null;
    java.lang.String giftVMPrettyCost = null;
    java.lang.String giftVMFreeGiftsText = null;
    boolean giftVMIsFreeGiftsTextVisible = false;
    boolean giftVMIsActiveDiscount = false;
    boolean giftVMIsNull = false;
    boolean giftVMNotNull = false;
    java.lang.String giftVMDataImageUrl = null;
    boolean giftVMIsFreeGiftsTextVisibleNot = false;
    com.tallavo.earn_app.reward.recharge.video.dataModels.db.UserCache userModelUser = null;

    // Runs on a new user model or a full refresh. If either the model or its user is null,
    // isVerified stays false, so the unverified text and the send button get the values for an
    // unverified user.
    if ((dirtyFlags & 0x101L) != 0) {

        if (userModel != null) {
          // read userModel.user
          userModelUser = userModel.getUser();
        }
        if (userModelUser != null) {
          // read userModel.user.isVerified
          userModelIsVerified = userModelUser.isVerified();
        }
        // read !userModel.user.isVerified
        userModelIsVerifiedNot = !userModelIsVerified;
    }
    // 0x1fe covers every gift bit from 0x2 to 0x100. The inner blocks below narrow this to the
    // properties that actually changed.
    if ((dirtyFlags & 0x1feL) != 0) {

        if ((dirtyFlags & 0x142L) != 0) {

                if (giftVM != null) {
                  // read giftVM.isNewPriceVisible
                  giftVMIsNewPriceVisible = giftVM.isNewPriceVisible();
                }
        }
        if ((dirtyFlags & 0x10aL) != 0) {

                if (giftVM != null) {
                  // read giftVM.freeGiftsText
                  giftVMFreeGiftsText = giftVM.getFreeGiftsText();
                }
        }
        if ((dirtyFlags & 0x112L) != 0) {

                if (giftVM != null) {
                  // read giftVM.isFreeGiftsTextVisible
                  giftVMIsFreeGiftsTextVisible = giftVM.isFreeGiftsTextVisible();
                }
                // read !giftVM.isFreeGiftsTextVisible
                giftVMIsFreeGiftsTextVisibleNot = !giftVMIsFreeGiftsTextVisible;
        }
        // These reads happen only under 0x2 or 0x100. A change inside the gift data therefore
        // reaches the image, the sale background and the loading state only through a new view
        // model, a field id 0 notice or invalidateAll.
        if ((dirtyFlags & 0x102L) != 0) {

                // the progress shows until the view model is set, the content after
                giftVMNotNull = giftVM != null;
                giftVMIsNull = giftVM == null;
                if (giftVM != null) {
                  // read giftVM.data
                  giftVMData = giftVM.getData();
                }

                if (giftVMData != null) {
                  // read giftVM.data.isSaleExist
                  dataIsSaleExist = giftVMData.isSaleExist();
                  // read giftVM.data.imageUrl
                  giftVMDataImageUrl = giftVMData.getImageUrl();
                }
        }
        if ((dirtyFlags & 0x122L) != 0) {

                if (giftVM != null) {
                  // read giftVM.prettySaleCost
                  giftVMPrettySaleCost = giftVM.getPrettySaleCost();
                }
        }
        if ((dirtyFlags & 0x182L) != 0) {

                if (giftVM != null) {
                  // read giftVM.prettyCost
                  giftVMPrettyCost = giftVM.getPrettyCost();
                }
        }
        if ((dirtyFlags & 0x106L) != 0) {

                if (giftVM != null) {
                  // read giftVM.discountVisibility
                  giftVMIsActiveDiscount = giftVM.getDiscountVisibility();
                }
        }
    }
    if ((dirtyFlags & 0x10aL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.freeGiftsCount, giftVMFreeGiftsText);
    }
    // The free-gift count and the cost text get opposite booleans, so the two views always toggle
    // against each other.
    if ((dirtyFlags & 0x112L) != 0) {

      this.freeGiftsCount.setVisibility(com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter.BindingConversions.convertBooleanToVisibility(giftVMIsFreeGiftsTextVisible));
      this.giftCostTv.setVisibility(com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter.BindingConversions.convertBooleanToVisibility(giftVMIsFreeGiftsTextVisibleNot));
    }
    if ((dirtyFlags & 0x182L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.giftCostTv, giftVMPrettyCost);
    }
    if ((dirtyFlags & 0x102L) != 0) {

      // Both background calls are static adapters on GiftVM. The cost text gets only the sale
      // flag, while the triangle label gets the whole data object, which may be null.
      com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.gifts.GiftVM.setBackground(this.giftCostTv, dataIsSaleExist);
      com.tallavo.earn_app.reward.recharge.video.helpers.glide.ImageViewBindingAdapter.loadImage(this.giftImageView, giftVMDataImageUrl);
      this.mboundView1.setVisibility(com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter.BindingConversions.convertBooleanToVisibility(giftVMIsNull));
      this.mboundView2.setVisibility(com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter.BindingConversions.convertBooleanToVisibility(giftVMNotNull));
      this.mboundView3.setVisibility(com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter.BindingConversions.convertBooleanToVisibility(giftVMNotNull));
      com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.gifts.GiftVM.setBackground(this.mboundView5, giftVMData);
    }
    if ((dirtyFlags & 0x101L) != 0) {

      // The unverified text and the send button get opposite values of isVerified, so the two swap
      // whenever verification changes.
      this.mboundView10.setVisibility(com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter.BindingConversions.convertBooleanToVisibility(userModelIsVerifiedNot));
      this.sendGiftBtn.setVisibility(com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter.BindingConversions.convertBooleanToVisibility(userModelIsVerified));
    }
    if ((dirtyFlags & 0x106L) != 0) {

      // The label's visibility follows discountVisibility (bits 0x2, 0x4, 0x100), separately from
      // its background, which follows the data (bits 0x2, 0x100).
      this.mboundView5.setVisibility(com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter.BindingConversions.convertBooleanToVisibility(giftVMIsActiveDiscount));
    }
    if ((dirtyFlags & 0x122L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newGiftCostTv, giftVMPrettySaleCost);
    }
    if ((dirtyFlags & 0x142L) != 0) {

      this.newGiftCostTv.setVisibility(com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter.BindingConversions.convertBooleanToVisibility(giftVMIsNewPriceVisible));
    }
  }
}
