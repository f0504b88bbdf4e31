/*
 * Loads a UserPhoto's thumbnail into the single image view. setPicture, or setVariable with id 84,
 * stores the photo, sets dirty bit 0x1 and requests a rebind. executeBindings then reads
 * getThumbUrl() and passes it to ImageViewBindingAdapter.loadImage with a third argument of true.
 * The constructor's invalidateAll sets bit 0x2, so the first pass runs with no photo, and the
 * dirty flags are guarded by the object's lock.
 */
package com.tallavo.earn_app.reward.recharge.video.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public class ProfileImageItemBindingImpl extends ProfileImageItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no id lookups, so both bindings slots come from the layout's binding tags:
        // slot 0 is the root LinearLayout and slot 1 is the image.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ProfileImageItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ProfileImageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        // Clears the tag that was used during mapping.
        this.imageView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 mask, which forces a pass even when no photo is set.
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

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (84 == variableId) {
            // The cast throws ClassCastException for a value that is not a UserPhoto.
            setPicture((com.tallavo.earn_app.reward.recharge.video.dataModels.other.UserPhoto) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPicture(@Nullable com.tallavo.earn_app.reward.recharge.video.dataModels.other.UserPhoto Picture) {
        this.mPicture = Picture;
        synchronized(this) {
            // The OR keeps a pending 0x2, so 0x2 | 0x1 = 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(84);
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
            // Copies and clears under one lock, so a setPicture during the pass is bound on the
            // next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field element variables
        com.tallavo.earn_app.reward.recharge.video.dataModels.other.UserPhoto picture = mPicture;
        java.lang.String pictureThumbUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null photo leaves pictureThumbUrl null, and that null is still passed to
                // loadImage below.
                if (picture != null) {
                    // read picture.thumbUrl
                    pictureThumbUrl = picture.getThumbUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Unlike the gallery item binding, this call passes a third argument, true.
            com.tallavo.earn_app.reward.recharge.video.helpers.glide.ImageViewBindingAdapter.loadImage(this.imageView, pictureThumbUrl, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): picture
        flag 1 (0x2L): null
    flag mapping end*/
}
