/*
 * Gives typed, non-null access to the sixteen views of the fragment_mega_chat layout, plus the
 * static entry points that produce an instance. Callers either inflate the layout, optionally
 * under a parent ViewGroup, or bind a view already inflated from it. Each short overload fills in
 * the default binding component and forwards to a variant that takes an explicit component.
 * Subclasses build instances through the protected constructor, which receives every view up
 * front, so the public fields are fixed once construction returns. No layout variables or
 * observers are declared here.
 */
package com.tallavo.earn_app.reward.recharge.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.custom.RichContentEditText;

@SuppressWarnings("unchecked")
public abstract class FragmentMegaChatBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout answerView;

  @NonNull
  public final AppCompatTextView answeredMessageText;

  @NonNull
  public final AppCompatTextView answeredUserName;

  @NonNull
  public final ImageButton btnFastText;

  @NonNull
  public final AppCompatImageButton btnSend;

  @NonNull
  public final ImageButton cancelAnswerBtn;

  @NonNull
  public final View editTopStripe;

  @NonNull
  public final RichContentEditText etMessage;

  @NonNull
  public final RelativeLayout layoutForSend;

  @NonNull
  public final ProgressBar loadingAboveSendButton;

  @NonNull
  public final TextView newMessagesButton;

  @NonNull
  public final RelativeLayout parentView;

  @NonNull
  public final RecyclerView rvMessages;

  @NonNull
  public final View topStripe;

  @NonNull
  public final TextView typingTextView;

  @NonNull
  public final View verticalView;

  /**
   * Takes the views in an order the subclass must match exactly, because each argument is stored
   * straight into the field of the same position; a view passed in the wrong position would sit
   * under the wrong field. The local field count goes to the base class, which sizes its observer
   * slots from it.
   */
  protected FragmentMegaChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout answerView, AppCompatTextView answeredMessageText,
      AppCompatTextView answeredUserName, ImageButton btnFastText, AppCompatImageButton btnSend,
      ImageButton cancelAnswerBtn, View editTopStripe, RichContentEditText etMessage,
      RelativeLayout layoutForSend, ProgressBar loadingAboveSendButton, TextView newMessagesButton,
      RelativeLayout parentView, RecyclerView rvMessages, View topStripe, TextView typingTextView,
      View verticalView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerView = answerView;
    this.answeredMessageText = answeredMessageText;
    this.answeredUserName = answeredUserName;
    this.btnFastText = btnFastText;
    this.btnSend = btnSend;
    this.cancelAnswerBtn = cancelAnswerBtn;
    this.editTopStripe = editTopStripe;
    this.etMessage = etMessage;
    this.layoutForSend = layoutForSend;
    this.loadingAboveSendButton = loadingAboveSendButton;
    this.newMessagesButton = newMessagesButton;
    this.parentView = parentView;
    this.rvMessages = rvMessages;
    this.topStripe = topStripe;
    this.typingTextView = typingTextView;
    this.verticalView = verticalView;
  }

  @NonNull
  public static FragmentMegaChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil, so callers without a custom
    // component can skip that argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_mega_chat, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentMegaChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_mega_chat under root and returns its binding.
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return ViewDataBinding.<FragmentMegaChatBinding>inflateInternal(inflater, R.layout.fragment_mega_chat, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMegaChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so LayoutInflater cannot apply the layout's root layout parameters; the
    // caller must supply them when adding the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_mega_chat, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentMegaChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMegaChatBinding>inflateInternal(inflater, R.layout.fragment_mega_chat, null, false, component);
  }

  public static FragmentMegaChatBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_mega_chat instead of inflating a new one, again
    // with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentMegaChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a binding chosen by the layout id, and the cast narrows it to this class
    // for that layout.
    return (FragmentMegaChatBinding)bind(component, view, R.layout.fragment_mega_chat);
  }
}
