/*
 * Gives typed access to the fragment_new_pick_photo layout's send button, message field, photo
 * image, send container, loading bar and card view. Subclasses supply all six views through the
 * constructor. Static inflate and bind factories either inflate the layout or wrap a view already
 * inflated from it. Overloads without a component fetch DataBindingUtil's default component and
 * forward to the @Deprecated overloads. Those overloads pass R.layout.fragment_new_pick_photo to
 * ViewDataBinding.
 */
package com.tallavo.earn_app.reward.recharge.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallavo.earn_app.reward.recharge.video.R;

/**
 * Binding for the fragment_new_pick_photo layout.
 */
public abstract class FragmentNewPickPhotoBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnSend;

  @NonNull
  public final AppCompatEditText etMessage;

  @NonNull
  public final ImageView ivCameraFullPhoto;

  @NonNull
  public final RelativeLayout layoutForSend;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final CardView youCardView;

  /**
   * The six views must be passed in this exact order. The types are all distinct, so a subclass
   * that casts an Object array slot to the wrong parameter fails with ClassCastException rather
   * than binding the wrong view silently.
   */
  protected FragmentNewPickPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton btnSend, AppCompatEditText etMessage, ImageView ivCameraFullPhoto, RelativeLayout layoutForSend, ProgressBar progressBarLoading, CardView youCardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.etMessage = etMessage;
    this.ivCameraFullPhoto = ivCameraFullPhoto;
    this.layoutForSend = layoutForSend;
    this.progressBarLoading = progressBarLoading;
    this.youCardView = youCardView;
  }

  @NonNull
  public static FragmentNewPickPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated tree is added to root, so root may be null only when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewPickPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here or in the parent-less variant, so
    // R.layout.fragment_new_pick_photo is the only layout these factories produce.
    return ViewDataBinding.<FragmentNewPickPhotoBinding>inflateInternal(inflater, R.layout.fragment_new_pick_photo, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewPickPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewPickPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the root detached, so the caller must add it to a container
    // before it is shown.
    return ViewDataBinding.<FragmentNewPickPhotoBinding>inflateInternal(inflater, R.layout.fragment_new_pick_photo, null, false, component);
  }

  @NonNull
  public static FragmentNewPickPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewPickPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_new_pick_photo, because other layouts
    // produce other binding types.
    return (FragmentNewPickPhotoBinding)bind(component, view, R.layout.fragment_new_pick_photo);
  }
}
