/*
 * Builds and shows MaterialDialog alerts, error messages, confirmations, input prompts and
 * progress spinners, each styled through themedBuilder so title, content and background colors
 * follow the current theme. The enum's single constant holds one shared dialog field. Most show
 * methods overwrite it with the dialog they just built, and hide dismisses whatever it holds, so
 * only the most recently stored dialog can be closed through this class. The build methods return
 * builders or unshown dialogs so callers can add options first. Overloads taking string resource
 * ids resolve them with context.getString and delegate to the CharSequence or String versions.
 * Several progress and custom-view methods return early while the stored dialog is visible.
 */
package com.tallavo.earn_app.reward.recharge.video.helpers;

import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.helpers.interfaces.SimpleCallback;

/**
 * The single enum constant gives one process-wide instance, so the dialog field is shared by every
 * caller of every method below.
 */
public enum DialogManager {
    Instance;

    /**
     * The last dialog stored by a show or build method, null until the first one. Methods that
     * chain build().show() without assigning it leave the previous value in place.
     */
    private MaterialDialog dialog;

    /**
     * True only when a dialog has been stored and is still on screen; a dismissed dialog stays
     * referenced but reports false here.
     */
    public boolean isDialogShowing() {
        return dialog != null && dialog.isShowing();
    }


    // Colors come from the current theme's attributes, with fallbacks when they are not set
    public MaterialDialog.Builder themedBuilder(Context context) {
        // One TypedValue is reused for all three lookups; each resolveAttribute call overwrites
        // it, so each result is copied into an int before the next lookup.
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.tvColorPrimary, typedValue, true);
        // resolveRefs is true, so an attribute pointing at a color resource yields that resource
        // id; a resourceId of 0 means no resource came back and the built-in fallback color is
        // used instead.
        int tvColorPrimary = (typedValue.resourceId > 0) ? typedValue.resourceId : R.color.primaryTextBlack;

        context.getTheme().resolveAttribute(R.attr.tvColorSecondary, typedValue, true);
        int tvColorSecondary = (typedValue.resourceId > 0) ? typedValue.resourceId : R.color.secondaryTextGrey;

        context.getTheme().resolveAttribute(R.attr.elevatedViewBgColor, typedValue, true);
        int elevatedViewBgColor = (typedValue.resourceId > 0) ? typedValue.resourceId : R.color.background_white;

        // Only colors are set here; every caller adds its title, content, buttons or custom view
        // on top of this builder.
        return new MaterialDialog.Builder(context)
                .backgroundColorRes(elevatedViewBgColor)
                .titleColorRes(tvColorPrimary)
                .contentColorRes(tvColorSecondary);
    }

    /**
     * Both callbacks are invoked with no null check, so neither may be null. The positive one runs
     * on the OK button; the cancel one runs when the dialog is cancelled, such as by back press or
     * an outside tap, not when OK closes it.
     */
    public void showAlert(final Context context, CharSequence title, CharSequence message, final SimpleCallback positiveCallback, final SimpleCallback cancelCallback) {
        dialog = themedBuilder(context)
                .title(title)
                .content(message)
                .positiveText(R.string.ok_btn)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        positiveCallback.call();
                    }
                })
                .cancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        cancelCallback.call();
                    }
                })
                .build();
        dialog.show();
    }

    /**
     * Builds and shows in one chain without assigning the shared field, so hide and
     * isDialogShowing do not track this dialog.
     */
    public void showAlert(final Context context, int title, int messageRes, MaterialDialog.SingleButtonCallback callback, DialogInterface.OnCancelListener listener) {
        themedBuilder(context)
                .title(title)
                .content(messageRes)
                .positiveText(R.string.ok_btn)
                .onPositive(callback)
                .cancelListener(listener)
                .build().show();
    }

    public void showAlert(final Context context, int title, String message, MaterialDialog.SingleButtonCallback callback, DialogInterface.OnCancelListener listener) {
        dialog = themedBuilder(context)
                .title(title)
                .content(message)
                .positiveText(R.string.ok_btn)
                .onPositive(callback)
                .cancelListener(listener)
                .build();
        dialog.show();
    }

    public void showAlert(Context context, int title, String message) {
        dialog = themedBuilder(context)
                .title(title)
                .content(message)
                .positiveText(R.string.ok_btn)
                .build();
        dialog.show();
    }

    /**
     * cancelable(false) means back press and outside taps do not close it; only the positive
     * button, labelled with the open_gplay string, can. An error icon is always added.
     */
    public void showAlertNotCancelable(final Context context, int title, int messageRes, MaterialDialog.SingleButtonCallback callback) {
        dialog = themedBuilder(context)
                .title(title)
                .cancelable(false)
                .content(messageRes)
                .icon(ContextCompat.getDrawable(context, R.drawable.ic_error))
                .positiveText(R.string.open_gplay)
                .onPositive(callback)
                .build();
        dialog.show();
    }

    /**
     * Same as the variant above, but the message and the positive button label resource come from
     * the caller.
     */
    public void showAlertNotCancelable(final Context context, int title, CharSequence message, int rightBtntext, MaterialDialog.SingleButtonCallback callback) {
        dialog = themedBuilder(context)
                .title(title)
                .cancelable(false)
                .content(message)
                .icon(ContextCompat.getDrawable(context, R.drawable.ic_error))
                .positiveText(rightBtntext)
                .onPositive(callback)
                .build();
        dialog.show();
    }

    public void showAlert(final Context context, int title, int messageRes, MaterialDialog.SingleButtonCallback callback) {
        dialog = themedBuilder(context)
                .title(title)
                .content(messageRes)
                .positiveText(R.string.ok_btn)
                .onPositive(callback)
                .build();
        dialog.show();
    }

    /**
     * Like the int-resource variant above, this dialog is shown without being stored in the shared
     * field.
     */
    public void showAlert(final Context context, int title, CharSequence message, MaterialDialog.SingleButtonCallback callback) {
        themedBuilder(context)
                .title(title)
                .content(message)
                .positiveText(R.string.ok_btn)
                .onPositive(callback)
                .build()
                .show();
    }

    /**
     * Unlike the other showAlert overloads, this adds a negative button labelled action_cancel
     * next to the all_rigth positive button.
     */
    public void showAlert(final Context context, int title, String message, MaterialDialog.SingleButtonCallback positiveCallback, MaterialDialog.SingleButtonCallback negativeCallback) {
        dialog = themedBuilder(context)
                .title(title)
                .content(message)
                .positiveText(R.string.all_rigth)
                .negativeText(R.string.action_cancel)
                .onPositive(positiveCallback)
                .onNegative(negativeCallback)
                .build();
        dialog.show();
    }

    /**
     * simpleCallback is called only from the positive button and must not be null; closing the
     * dialog any other way runs nothing.
     */
    public void showAlert(Context context, CharSequence title, CharSequence message, final SimpleCallback simpleCallback) {
        dialog = themedBuilder(context)
                .title(title)
                .content(message)
                .positiveText(R.string.horosho)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        simpleCallback.call();
                    }
                })
                .build();
        dialog.show();
    }

    /**
     * Same flow as above, but taking a Spanned message so its styling spans are kept in the
     * content.
     */
    public void showAlert(Context context, String title, Spanned message, final SimpleCallback simpleCallback) {
        dialog = themedBuilder(context)
                .title(title)
                .content(message)
                .positiveText(R.string.horosho)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        simpleCallback.call();
                    }
                })
                .build();
        dialog.show();
    }

    /**
     * Single-button message with no callback; the button only closes the dialog.
     */
    public void showMessage(Context context, int title, int message) {
        dialog = themedBuilder(context)
                .title(title)
                .content(message)
                .positiveText(R.string.ok_btn)
                .build();
        dialog.show();
    }

    public void showMessage(Context context, int title, String message) {
        dialog = themedBuilder(context)
                .title(title)
                .content(message)
                .positiveText(R.string.ok_btn)
                .build();
        dialog.show();
    }

    /**
     * Delegates to the int-resource buildDialogWithMessage with the error icon, the OK label and
     * no positive callback.
     */
    public void showErrorMessage(Context context, int title, int message, boolean cancelable) {
        dialog = buildDialogWithMessage(context, title, message, R.drawable.ic_error, R.string.ok_btn, null, cancelable)
                .build();
        dialog.show();
    }

    /**
     * Fills in the default error icon and OK label, then goes through the fully parameterised
     * overload below.
     */
    public void showErrorMessage(Context context, int title, int message, MaterialDialog.SingleButtonCallback callback, boolean cancelable) {
        showErrorMessage(context, title, message, R.drawable.ic_error, R.string.ok_btn, callback, cancelable);
    }

    public void showErrorMessage(Context context, int title, int message, int icon, MaterialDialog.SingleButtonCallback callback, boolean cancelable) {
        dialog = buildDialogWithMessage(context, title, message, icon, R.string.ok_btn, callback, cancelable)
                .build();
        dialog.show();
    }

    public void showErrorMessage(Context context, int title, int message, int icon, int positiveText, MaterialDialog.SingleButtonCallback callback, boolean cancelable) {
        dialog = buildDialogWithMessage(context, title, message, icon, positiveText, callback, cancelable)
                .build();
        dialog.show();
    }

    /**
     * Icon 0 means no icon is added. This int overload passes cancelable false while the String
     * overload below passes true, so back press behaves differently between them.
     */
    public void showOkCancelDialog(Context context, int title, int message, MaterialDialog.SingleButtonCallback positiveCallback, MaterialDialog.SingleButtonCallback negativeCallback) {
        showMessageWithIcon(context, title, message, 0, R.string.ok_btn, R.string.action_cancel, positiveCallback, negativeCallback, false);
    }

    public void showOkCancelDialog(Context context, int title, String message, MaterialDialog.SingleButtonCallback positiveCallback, MaterialDialog.SingleButtonCallback negativeCallback) {
        showMessageWithIcon(context, context.getString(title), message, 0, R.string.ok_btn, R.string.action_cancel, positiveCallback, negativeCallback, true);
    }

    /**
     * Builds on buildDialogWithMessage and adds a negative button. The negative label is always
     * set, even when negativeCallback is null, so the button still appears.
     */
    public void showMessageWithIcon(Context context, String title, String message, int icon, int positiveText, int negativeText, MaterialDialog.SingleButtonCallback positiveCallback, MaterialDialog.SingleButtonCallback negativeCallback, boolean cancelable) {
        MaterialDialog.Builder dialogBuilder = buildDialogWithMessage(context, title, message, icon, positiveText, positiveCallback, cancelable);
        if (negativeCallback != null)
            dialogBuilder.onNegative(negativeCallback);
        dialogBuilder.negativeText(negativeText);
        dialog = dialogBuilder.build();
        dialog.show();
    }

    /**
     * Resolves both string ids first, then uses the String overload above.
     */
    public void showMessageWithIcon(Context context, int title, int message, int icon, int positiveText, int negativeText, MaterialDialog.SingleButtonCallback positiveCallback, MaterialDialog.SingleButtonCallback negativeCallback, boolean cancelable) {
        showMessageWithIcon(context, context.getString(title), context.getString(message), icon, positiveText, negativeText, positiveCallback, negativeCallback, cancelable);
    }

    /**
     * The don't-ask-again checkbox gets no listener here, so its state has to be read from the
     * dialog passed to anyCallback, which the builder runs for whichever button is pressed,
     * alongside the positive or negative callback.
     */
    public void showMessageWithCheckbox(Context context, int title, int message, int icon, int positiveText, int negativeText, MaterialDialog.SingleButtonCallback positiveCallback, MaterialDialog.SingleButtonCallback negativeCallback, MaterialDialog.SingleButtonCallback anyCallback, boolean cancelable) {
        MaterialDialog.Builder dialogBuilder = buildDialogWithMessage(context, title, message, icon, positiveText, positiveCallback, cancelable);
        if (negativeCallback != null)
            dialogBuilder.onNegative(negativeCallback);
        dialogBuilder.checkBoxPromptRes(R.string.dont_ask_again, false, null);
        dialogBuilder.onAny(anyCallback);

        dialogBuilder.negativeText(negativeText);
        dialog = dialogBuilder.build();
        dialog.show();
    }

    /**
     * The CharSequence overloads resolve only the title id and pass the message as given, so
     * formatted text keeps its styling.
     */
    public void showErrorMessage(Context context, int title, CharSequence message, boolean cancelable) {
        dialog = buildDialogWithMessage(context, context.getString(title), message, R.drawable.ic_error, R.string.ok_btn, null, cancelable)
                .build();
        dialog.show();
    }

    public void showErrorMessage(Context context, int title, String message, MaterialDialog.SingleButtonCallback callback, boolean cancelable) {
        dialog = buildDialogWithMessage(context, context.getString(title), message, R.drawable.ic_error, R.string.ok_btn, callback, cancelable)
                .build();
        dialog.show();
    }

    public void showErrorMessage(Context context, int title, CharSequence message, int icon, MaterialDialog.SingleButtonCallback callback, boolean cancelable) {
        dialog = buildDialogWithMessage(context, context.getString(title), message, icon, R.string.ok_btn, callback, cancelable)
                .build();
        dialog.show();
    }

    /**
     * Resolves both ids with getString and forwards to the CharSequence version; an invalid id
     * throws from getString.
     */
    public MaterialDialog.Builder buildDialogWithMessage(Context context, int title, int message, int icon, int positiveText, MaterialDialog.SingleButtonCallback callback, boolean cancelable) {
        return buildDialogWithMessage(context,  context.getString(title), context.getString(message), icon, positiveText, callback, cancelable);
    }

    /**
     * Shared base for the error and icon dialogs. Example: showErrorMessage(context, t, m, false)
     * arrives here with icon ic_error, label ok_btn, callback null and cancelable false, giving an
     * error-icon dialog whose OK button has no handler. An icon of 0 skips the icon and a null
     * callback skips onPositive.
     */
    public MaterialDialog.Builder buildDialogWithMessage(Context context, CharSequence title, CharSequence message, int icon, int positiveText, MaterialDialog.SingleButtonCallback callback, boolean cancelable) {
        MaterialDialog.Builder builder = themedBuilder(context)
                .title(title)
                .content(message)
                .cancelable(cancelable)
                .positiveText(positiveText);
        if (icon != 0)
            builder.icon(ContextCompat.getDrawable(context, icon));
        if (callback != null)
            builder.onPositive(callback);
        return builder;
    }

    /**
     * Uses the please_wait string as the spinner text.
     */
    public MaterialDialog buildCustomProgress(Context context) {
        return buildCustomProgress(context, R.string.please_wait);
    }

    /**
     * Builds, but does not show, a non-cancelable spinner and stores it in the shared field. The
     * custom_progress layout must contain spinner_view and sp_prog_text. customView gets false, so
     * the layout is not wrapped in a scroll view.
     */
    public MaterialDialog buildCustomProgress(Context context, int message) {
        dialog = themedBuilder(context)
                .cancelable(false)
                .customView(R.layout.custom_progress, false)
                .build();
        ImageView spin = (ImageView) (dialog.getCustomView().findViewById(R.id.spinner_view));
        // Config.getProgressStyle picks the spinner image; 0 and any value without a case keep
        // whatever image the layout itself defines.
        switch (Config.getProgressStyle()){
            case 1:
                spin.setImageResource(R.drawable.spin_2);
                break;
            case 2:
                spin.setImageResource(R.drawable.ic_casino_chip);
                break;
            case -1:
                spin.setImageResource(R.drawable.ic_snowflake);
                break;
            case 3:
                spin.setImageResource(R.drawable.ic_coin_progress);
                break;
            case 4:
                spin.setImageResource(R.drawable.ic_sun);
                break;
            case 5:
                spin.setImageResource(R.drawable.ic_pumpkin_progress);
                break;
            case 6:
                spin.setImageResource(R.drawable.ic_witch_broom);
                break;
            case 0:
                break;
        }

        // The rotation is started on the image now, so it is already spinning when the caller
        // shows the dialog.
        Animation rotation = AnimationUtils.loadAnimation(context, R.anim.rotate_center_infinite);
        spin.startAnimation(rotation);
        TextView textView = (TextView) dialog.getCustomView().findViewById(R.id.sp_prog_text);
        // message is a string resource id, so setText(int) looks the text up.
        textView.setText(message);
        return dialog;
    }

    /**
     * Returns without doing anything while the stored dialog is visible. imageRes is passed to
     * customView as a layout, so it must be a layout containing both spinner_view and
     * sp_prog_text, or the lookups below return null.
     */
    public void showCustomProgress(Context context, int imageRes, int message) {
        if (dialog != null && dialog.isShowing()) return;

        dialog = themedBuilder(context)
                .cancelable(false)
                .customView(imageRes, false)
                .build();
        ImageView spin = (ImageView) (dialog.getCustomView().findViewById(R.id.spinner_view));
        Animation rotation = AnimationUtils.loadAnimation(context, R.anim.rotate_center_infinite);
        spin.startAnimation(rotation);
        TextView textView = (TextView) dialog.getCustomView().findViewById(R.id.sp_prog_text);
        textView.setText(message);
        dialog.show();
    }

    /**
     * Cancelable custom-layout dialog; like the other guarded methods it is skipped while the
     * stored dialog is showing, so repeated calls do not stack dialogs.
     */
    public void showCustomView(Context context, int res) {
        if (dialog != null && dialog.isShowing()) return;
        dialog = themedBuilder(context)
                .cancelable(true)
                .customView(res, false)
                .build();
        dialog.show();
    }

    /**
     * Returns a builder only. customView(..., true) wraps the view in a scroll view, and the
     * dialog the caller later builds is not stored in the shared field.
     */
    public MaterialDialog.Builder getCustomDialogBuilder(Context context, int title, View customView) {
        return themedBuilder(context)
                .title(title)
                .cancelable(true)
                .customView(customView, true);
    }

    public MaterialDialog.Builder getCustomDialogBuilder(Context context, int title, int customView) {
        return themedBuilder(context)
                .title(title)
                .cancelable(true)
                .customView(customView, true);
    }

    /**
     * Indeterminate progress with a title, not cancelable. There is no visibility guard, so it
     * replaces the stored dialog even when one is showing.
     */
    public void showProgressDialog(Context context, int title, int content) {
        dialog = themedBuilder(context)
                .title(title)
                .content(content)
                .progress(true, 0)
                .cancelable(false)
                .build();
        dialog.show();
    }
    /**
     * Among the showProgressDialog overloads, only this one catches BadTokenException from show,
     * which the window manager throws when the context's window is no longer valid, so a late call
     * logs instead of crashing.
     */
    public void showProgressDialog(Context context) {
        Utils.p("showProgressDialog PROGRESS_STYLE="+Config.getString("progress_style_new"));
        if (dialog != null && dialog.isShowing()) return;
        // Style 0 selects the library's indeterminate progress dialog; every other value uses the
        // custom spinner layout.
        if (Config.getProgressStyle() == 0) {
            dialog = buildProgressDialog(context, R.string.please_wait);
        } else {
            dialog = buildCustomProgress(context);
        }
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    public void showProgressDialog(Context context, int message) {
        Utils.p("showProgressDialog PROGRESS_STYLE="+Config.getString("progress_style_new"));
        if (dialog != null && dialog.isShowing()) return;
        if (Config.getProgressStyle() == 0) {
            dialog = buildProgressDialog(context, message);
        } else {
            dialog = buildCustomProgress(context, message);
        }
        dialog.show();
    }

    /**
     * Builds without showing and without storing in the shared field; showProgressDialog assigns
     * the result itself.
     */
    public MaterialDialog buildProgressDialog(Context context, int message) {
        return themedBuilder(context)
                .content(message)
                .progress(true, 0)
                .cancelable(false)
                .build();
    }

    public void showInputDialog(Context context, String title, String text, MaterialDialog.InputCallback callback) {
        dialog = buildInputDialog(context, title, text, "", callback)
                .build();
        dialog.show();
    }

    /**
     * inputRange limits the accepted character count to between minInput and maxInput, and OK and
     * Cancel buttons are added on top of the base input builder.
     */
    public void showInputDialog(Context context, int title, int text, int minInput, int maxInput, MaterialDialog.InputCallback callback) {
        MaterialDialog.Builder inputDialog = buildInputDialog(context, title, text, "", callback);
        inputDialog.inputRange(minInput, maxInput)
                .positiveText(R.string.ok_btn)
                .negativeText(R.string.action_cancel);
        dialog = inputDialog.build();
        dialog.show();
    }

    /**
     * Minimum length 1, so an empty entry is not accepted.
     */
    public void showInputDialog(Context context, int title, int text, int maxInput, MaterialDialog.InputCallback callback) {
        showInputDialog(context, title, text, 1, maxInput, callback);
    }

    public void showInputDialog(Context context, int title, int text, int maxInput, String prefill, MaterialDialog.InputCallback callback) {
        MaterialDialog.Builder inputDialog = buildInputDialog(context, title, text, prefill, callback);
        inputDialog.inputRange(1, maxInput)
                .positiveText(R.string.ok_btn)
                .negativeText(R.string.action_cancel);
        dialog = inputDialog.build();
        dialog.show();
    }

    public void showInputDialog(Context context, int title, int text, MaterialDialog.InputCallback callback) {
        dialog = buildInputDialog(context, title, text, "", callback)
                .build();
        dialog.show();
    }

    /**
     * Resolves the title and hint ids with getString, then uses the String version below.
     */
    public MaterialDialog.Builder buildInputDialog(Context context, int title, int text, String prefill, MaterialDialog.InputCallback callback) {
        return buildInputDialog(context, context.getString(title), context.getString(text), prefill, callback);
    }

    /**
     * The input type allows multi-line, sentence-capitalised text with autocorrect and
     * suggestions. In input(...), text is the hint, prefill is the starting value and false
     * disallows empty input.
     */
    public MaterialDialog.Builder buildInputDialog(Context context, String title, String text, String prefill, MaterialDialog.InputCallback callback) {
        return themedBuilder(context)
                .title(title)
                .inputType(InputType.TYPE_CLASS_TEXT
                        | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
                        | InputType.TYPE_TEXT_FLAG_AUTO_CORRECT
                        | InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE
                        | InputType.TYPE_TEXT_FLAG_MULTI_LINE)
                .input(text, prefill, false, callback);
    }


    private void show() {
        if (dialog != null) {
            try {
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Dismisses the stored dialog if it is showing. dismiss can throw IllegalArgumentException
     * when the dialog's window is already detached; then the error is logged and the field
     * cleared. After a normal dismiss the field still holds the dialog, which isDialogShowing then
     * reports as not showing.
     */
    public void hide() {
        try {
            if (dialog !=null ) {
                if (dialog.isShowing()) {
                    Utils.p("dialog.dismiss()");
                    dialog.dismiss();
                }
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            Utils.p(e);
            dialog = null;
        }
    }

    /**
     * The positive button is labelled with the copy string; pressing it copies textToCopy, not the
     * displayed message, to the clipboard and shows a toast.
     */
    public void showAlertCopy(Context context, int title, String msgText, final String textToCopy) {
        dialog = themedBuilder(context)
                .title(title)
                .content(msgText)
                .positiveText(R.string.copy)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        Utils.copyText2Clipboard(textToCopy);
                        Utils.showToast(R.string.message_copied_to_clipboard);
                    }
                })
                .build();
        dialog.show();
    }

    /**
     * No negative callback is passed, but negativeText is still applied by the full overload.
     */
    public void showAlertWithCheckBox(Context context, int title, int message, int positiveText, int negativeText, CompoundButton.OnCheckedChangeListener checkboxCallback, MaterialDialog.SingleButtonCallback positiveCallback) {
        showAlertWithCheckBox(context, context.getString(title), context.getString(message), positiveText, negativeText, checkboxCallback, positiveCallback, null);
    }

    public void showAlertWithCheckBox(Context context, int title, int message, int positiveText, int negativeText, CompoundButton.OnCheckedChangeListener checkboxCallback, MaterialDialog.SingleButtonCallback positiveCallback, MaterialDialog.SingleButtonCallback negativeCallback) {
        showAlertWithCheckBox(context, context.getString(title), context.getString(message), positiveText, negativeText, checkboxCallback, positiveCallback, negativeCallback);
    }

    /**
     * The negative label is always set; the negative callback only when one is given.
     */
    public void showAlertWithCheckBox(Context context, CharSequence title, CharSequence message, int positiveText, int negativeText, CompoundButton.OnCheckedChangeListener checkboxCallback, MaterialDialog.SingleButtonCallback positiveCallback, MaterialDialog.SingleButtonCallback negativeCallback) {
        MaterialDialog.Builder dialogBuilder = buildAlertWithCheckBox(context, title, message, positiveText, checkboxCallback, positiveCallback);
        dialogBuilder.negativeText(negativeText);
        if (negativeCallback != null)
            dialogBuilder.onNegative(negativeCallback);
        dialog = dialogBuilder.build();
        dialog.show();
    }

    public void showAlertWithCheckBox(Context context, CharSequence title, CharSequence message, int positiveText, CompoundButton.OnCheckedChangeListener checkboxCallback, MaterialDialog.SingleButtonCallback positiveCallback) {
        dialog = buildAlertWithCheckBox(context, title, message, positiveText, checkboxCallback, positiveCallback)
                .build();
        dialog.show();
    }

    /**
     * The checkbox starts unchecked and reports changes through checkboxCallback as they happen,
     * independent of which button is pressed.
     */
    public MaterialDialog.Builder buildAlertWithCheckBox(Context context, CharSequence title, CharSequence message, int positiveText, CompoundButton.OnCheckedChangeListener checkboxCallback, MaterialDialog.SingleButtonCallback positiveCallback) {
        return themedBuilder(context)
                .title(title)
                .content(message)
                .positiveText(positiveText)
                .checkBoxPromptRes(R.string.dont_ask_again, false, checkboxCallback)
                .onPositive(positiveCallback);
    }

    /**
     * Calls toString on title and message, so both must be non-null. It passes 0 as the negative
     * text resource and no negative callback.
     */
    public void showAlertWithCheckBox(Context context, CharSequence title, CharSequence message, CompoundButton.OnCheckedChangeListener checkboxCallback, MaterialDialog.SingleButtonCallback positiveCallback) {
        showAlertWithCheckBox(context, title.toString(), message.toString(), R.string.ok_btn, 0, checkboxCallback, positiveCallback, null);
    }
}
