/*
 * Declares the image view and the bindable UserPhoto picture for the profile_image_item layout.
 * Its static inflate and bind factories all end in inflateInternal or bind with that layout id.
 * The overloads without a binding component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads that take one. The picture setter is abstract, so the concrete subclass
 * decides how a new value marks the views for rebinding.
 */
package com.tallavo.earn_app.reward.recharge.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.UserPhoto;

/**
 * Binding for an item of the profile image list.
 */
@SuppressWarnings("unchecked")
public abstract class ProfileImageItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView imageView;
    protected ProfileImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView imageView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Assigned once here; the subclass constructor supplies the view it found in its bindings
        // array.
        this.imageView = imageView;
    }
    /**
     * Implementations store the value in mPicture, and getPicture only reads that field, so it
     * returns null until a picture is set.
     */
    public abstract void setPicture(@Nullable UserPhoto Picture);

    @Nullable
    public UserPhoto getPicture() {
        return mPicture;
    }

    @Bindable
    @Nullable
    protected UserPhoto mPicture;
    @NonNull
    public static ProfileImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ProfileImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The result is cast to this abstract type, and the instance is whatever inflateInternal
        // builds for this layout.
        return (ProfileImageItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.profile_image_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ProfileImageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ProfileImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false for attachToRoot, so the inflated view is not added to
        // any parent.
        return (ProfileImageItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.profile_image_item, null, false, bindingComponent);
    }
    @NonNull
    public static ProfileImageItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ProfileImageItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only if the view was inflated from profile_image_item.
        return (ProfileImageItemBinding)bind(bindingComponent, view, R.layout.profile_image_item);
    }
}
