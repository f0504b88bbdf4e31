/*
 * Holds the fourteen views of the rating row layout and accepts a RatingItem, but binds no
 * expression: executeBindings only clears the dirty flags. Setting the item stores it without
 * marking anything dirty, so no view here changes when it is set.
 */
package com.tallavo.earn_app.reward.recharge.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallavo.earn_app.reward.recharge.video.R;

public class RatingItemBindingImpl extends RatingItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Thirteen views are found by id at slots 1 to 13, and slot 0, the root, is found by its tag;
     * the avatar_wrapper id comes from a different R class than the other ids.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rating_content_view, 1);
        sViewsWithIds.put(R.id.vertical_view_top, 2);
        sViewsWithIds.put(R.id.vertical_view_bottom, 3);
        sViewsWithIds.put(R.id.rating_card, 4);
        sViewsWithIds.put(R.id.user_name_rating, 5);
        sViewsWithIds.put(R.id.user_balance_rating, 6);
        sViewsWithIds.put(com.offer4app.demo.R.id.avatar_wrapper, 7);
        sViewsWithIds.put(R.id.userAvatar, 8);
        sViewsWithIds.put(R.id.avatar_border, 9);
        sViewsWithIds.put(R.id.position_wrapper, 10);
        sViewsWithIds.put(R.id.rating_position, 11);
        sViewsWithIds.put(R.id.list_break_view, 12);
        sViewsWithIds.put(R.id.view_top, 13);
    }

    public RatingItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private RatingItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, because nothing in this layout is watched.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[11]
            , (com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.custom_views.RoundedImageView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[13]
            );
        // Clears the root's binding tag once mapBindings has used it.
        this.ratingItemParent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; with no expressions, the pass it schedules only
                // resets the flags.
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
        // Any id other than 66 returns false, telling the caller that the variable is not part of
        // this layout.
        if (66 == variableId) {
            setRatingItem((com.tallavo.earn_app.reward.recharge.video.dataModels.db.RatingItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRatingItem(@Nullable com.tallavo.earn_app.reward.recharge.video.dataModels.db.RatingItem RatingItem) {
        // Only stores the item. No dirty bit, property notification or rebind follows, which
        // matches executeBindings reading nothing.
        this.mRatingItem = RatingItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is registered, so every notification returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The read-and-clear is atomic with invalidateAll, so hasPendingBindings reports false
            // after this pass until a new invalidation.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ratingItem
        flag 1 (0x2L): null
    flag mapping end*/
}
