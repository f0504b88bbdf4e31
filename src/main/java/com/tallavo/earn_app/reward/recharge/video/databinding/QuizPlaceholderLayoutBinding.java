/*
 * Exposes eight views of quiz_placeholder_layout (three AppCompat buttons, a material button, two
 * images, a text view and a container) plus two bindable variables, a QuizLogin and a
 * NewUserViewModel. Each variable has an abstract setter and a getter that only reads the
 * protected field, so the subclass decides how a change marks the views for rebinding. The static
 * inflate and bind overloads all resolve to inflateInternal or bind with the
 * quiz_placeholder_layout id. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
 */
package com.tallavo.earn_app.reward.recharge.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.QuizLogin;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models.NewUserViewModel;

/**
 * Binding for the quiz placeholder layout.
 */
@SuppressWarnings("unchecked")
public abstract class QuizPlaceholderLayoutBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton howGetKeys;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton lastQuizBtn;
    @NonNull
    public final android.widget.LinearLayout paidStatusContainer;
    @NonNull
    public final com.google.android.material.button.MaterialButton quizPaying;
    @NonNull
    public final android.widget.ImageView quizPlaceholderImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton quizRulesBtn;
    @NonNull
    public final android.widget.ImageView statusImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView statusText;
    protected QuizPlaceholderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton howGetKeys
        , androidx.appcompat.widget.AppCompatButton lastQuizBtn
        , android.widget.LinearLayout paidStatusContainer
        , com.google.android.material.button.MaterialButton quizPaying
        , android.widget.ImageView quizPlaceholderImage
        , androidx.appcompat.widget.AppCompatButton quizRulesBtn
        , android.widget.ImageView statusImage
        , androidx.appcompat.widget.AppCompatTextView statusText
        ) {
        // Views are assigned once, in argument order, from the subclass constructor's bindings
        // array, so this order must match the casts made there.
        super(_bindingComponent, _root, _localFieldCount);
        this.howGetKeys = howGetKeys;
        this.lastQuizBtn = lastQuizBtn;
        this.paidStatusContainer = paidStatusContainer;
        this.quizPaying = quizPaying;
        this.quizPlaceholderImage = quizPlaceholderImage;
        this.quizRulesBtn = quizRulesBtn;
        this.statusImage = statusImage;
        this.statusText = statusText;
    }
    /**
     * Implementations store the value in mQuizLogin, and getQuizLogin returns that field as it
     * stands, which is null until a value is set.
     */
    public abstract void setQuizLogin(@Nullable QuizLogin QuizLogin);

    @Nullable
    public QuizLogin getQuizLogin() {
        return mQuizLogin;
    }

    @Bindable
    @Nullable
    protected QuizLogin mQuizLogin;
    /**
     * Follows the same pattern as setQuizLogin, backed by mUser.
     */
    public abstract void setUser(@Nullable NewUserViewModel User);

    @Nullable
    public NewUserViewModel getUser() {
        return mUser;
    }

    @Bindable
    @Nullable
    protected NewUserViewModel mUser;
    @NonNull
    public static QuizPlaceholderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component to the deprecated overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static QuizPlaceholderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only if inflateInternal returns a binding for this layout.
        return (QuizPlaceholderLayoutBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.quiz_placeholder_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static QuizPlaceholderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static QuizPlaceholderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Uses a null parent and attachToRoot false, so the view is created without being added to
        // any parent.
        return (QuizPlaceholderLayoutBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.quiz_placeholder_layout, null, false, bindingComponent);
    }
    @NonNull
    public static QuizPlaceholderLayoutBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static QuizPlaceholderLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must come from quiz_placeholder_layout for this cast to hold.
        return (QuizPlaceholderLayoutBinding)bind(bindingComponent, view, R.layout.quiz_placeholder_layout);
    }
}
