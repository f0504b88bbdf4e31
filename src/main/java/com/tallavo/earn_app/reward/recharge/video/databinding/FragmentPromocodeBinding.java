/*
 * Exposes the four id-bearing views of fragment_promocode, an EditText, a title TextView and two
 * Buttons, as final fields fixed at construction. The static inflate and bind methods create or
 * attach the binding, and callers then read the fields directly. Overloads without a component
 * argument take theirs from DataBindingUtil.getDefaultComponent() and forward to deprecated
 * versions that pass the layout id to the data binding base class. The implementation subclass
 * finds the four views by id and hands them to the constructor.
 */
package com.tallavo.earn_app.reward.recharge.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallavo.earn_app.reward.recharge.video.R;

/**
 * Binding for the fragment_promocode layout.
 */
public abstract class FragmentPromocodeBinding extends ViewDataBinding {
  @NonNull
  public final EditText promocodeEt;

  @NonNull
  public final TextView promocodeTitleTv;

  @NonNull
  public final Button sendPromocodeBtn;

  @NonNull
  public final Button skipPromocodeBtn;

  /**
   * Parameter order is edit text, title, send button, skip button, which maps to slots 2, 1, 3 and
   * 4. A subclass must pass the views in this parameter order.
   */
  protected FragmentPromocodeBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText promocodeEt, TextView promocodeTitleTv, Button sendPromocodeBtn, Button skipPromocodeBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.promocodeEt = promocodeEt;
    this.promocodeTitleTv = promocodeTitleTv;
    this.sendPromocodeBtn = sendPromocodeBtn;
    this.skipPromocodeBtn = skipPromocodeBtn;
  }

  /**
   * attachToRoot true adds the inflated view to root; false only takes layout parameters from
   * root.
   */
  @NonNull
  public static FragmentPromocodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPromocodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPromocodeBinding>inflateInternal(inflater, R.layout.fragment_promocode, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the root is returned detached and without container layout parameters.
   */
  @NonNull
  public static FragmentPromocodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPromocodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPromocodeBinding>inflateInternal(inflater, R.layout.fragment_promocode, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_promocode layout, since the layout id
   * decides which binding is built.
   */
  @NonNull
  public static FragmentPromocodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPromocodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library mapping this layout id to a subclass of this type.
    return (FragmentPromocodeBinding)bind(component, view, R.layout.fragment_promocode);
  }
}
