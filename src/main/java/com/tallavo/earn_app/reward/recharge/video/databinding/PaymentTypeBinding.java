/*
 * Declares the abstract binding base for the payment_type layout. It exposes the payout image and
 * the card view as fields, keeps the bound PaymentWallet in mRequisite and leaves setRequisite to
 * a subclass. Every inflate and bind overload without a component passes DataBindingUtil's default
 * component to the matching overload that takes one. Those overloads reach the library through
 * inflateInternal or bind with R.layout.payment_type.
 */
package com.tallavo.earn_app.reward.recharge.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.PaymentWallet;

public abstract class PaymentTypeBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView payoutTypeImage;
    @NonNull
    public final androidx.cardview.widget.CardView requisiteCardView;
    /**
     * Written by the subclass's setRequisite and returned unchanged by getRequisite.
     */
    @Bindable
    protected PaymentWallet mRequisite;

    protected PaymentTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView payoutTypeImage, androidx.cardview.widget.CardView requisiteCardView) {
        // _localFieldCount is the number of observed fields that the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.payoutTypeImage = payoutTypeImage;
        this.requisiteCardView = requisiteCardView;
    }
    public abstract void setRequisite(@Nullable PaymentWallet Requisite);
    @Nullable
    public PaymentWallet getRequisite() {
        return mRequisite;
    }
    @NonNull
    public static PaymentTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PaymentTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates payment_type into root, attaching only when attachToRoot is true, and returns
        // the binding created for it.
        return ViewDataBinding.<PaymentTypeBinding>inflateInternal(inflater, R.layout.payment_type, root, attachToRoot, component);
    }
    @NonNull
    public static PaymentTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PaymentTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return ViewDataBinding.<PaymentTypeBinding>inflateInternal(inflater, R.layout.payment_type, null, false, component);
    }
    public static PaymentTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PaymentTypeBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view, and the cast expects that view to come from
        // payment_type.
        return (PaymentTypeBinding)bind(component, view, R.layout.payment_type);
    }
}
