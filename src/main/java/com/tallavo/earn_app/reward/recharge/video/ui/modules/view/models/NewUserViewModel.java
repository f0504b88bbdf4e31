/*
 * Exposes the signed-in user's cached record to data-binding layouts, turning balances, keys,
 * status and support state into display strings, text sizes and drawables. The user comes either
 * lazily from RealmHelper on the first getUser() call or once from initModel's flowable. In both
 * paths a Realm change listener is attached, so later edits to the record call notifyChange and
 * every @Bindable getter is re-read. As a lifecycle observer it disposes the subscription and
 * removes listeners on ON_DESTROY. Most getters dereference getUser(), so a user record must exist
 * before bindings evaluate.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.UserCache;
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.VipData;
import com.tallavo.earn_app.reward.recharge.video.helpers.Config;
import com.tallavo.earn_app.reward.recharge.video.helpers.RealmHelper;
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils;
import com.tallavo.earn_app.reward.recharge.video.helpers.interfaces.Callback;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.chat.PreviewPhotoDialog;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.chest_box.ChestBoxFragmentKT;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.custom_views.RoundedImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.realm.RealmChangeListener;
import io.realm.internal.ManagableObject;

public class NewUserViewModel extends BaseObservable implements LifecycleObserver {
    private UserCache user;
    private Disposable dp;
    /**
     * Runs on each committed change to the held UserCache. Objects that are not loaded or no
     * longer valid are ignored, so a deleted record never replaces the current one. Any accepted
     * change also clears avatarProgress.
     */
    private RealmChangeListener<UserCache> changeListener = new RealmChangeListener<UserCache>() {
        @Override
        public void onChange(UserCache userCache) {
            if (userCache.isLoaded() && userCache.isValid()) {
                user = userCache;
                avatarProgress = false;
                Utils.p("NewUserViewModel", "notifyChange()");
                notifyChange();
            }
        }
    };
    private boolean avatarProgress;

    /**
     * Synchronous fallback for getUser(). If RealmHelper returns null, user stays null and the
     * next getUser() call tries again.
     */
    private void initUser() {
        user = RealmHelper.getUser(Utils.getApplicationContext());
        if (user != null)
            user.addChangeListener(changeListener);
    }

    /**
     * Takes the first loaded, valid user emission on the main thread, moves the change listener
     * onto it, refreshes bindings, passes it to callback, then disposes dp so only one emission is
     * handled. observeOn posts the lambda to the main loop, so when this runs on the main thread
     * dp is assigned before the lambda reads it.
     */
    public void initModel(Callback<UserCache> callback) {
        dp = RealmHelper.getUserFlowable(Utils.getApplicationContext())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(userCache -> userCache.isLoaded())
                .filter(ManagableObject::isValid)
                .subscribe(userCache -> {
                    Utils.p("NewUserViewModel", "accept() UserCache");
                    // Detaching from the previous object stops it from still firing notifications
                    // alongside the new one.
                    if (this.user != null)
                        this.user.removeChangeListener(changeListener);
                    this.user = userCache;
                    notifyChange();
                    user.addChangeListener(changeListener);
                    callback.call(user);
                    dp.dispose();
                });
    }

    /**
     * When the owner's lifecycle is destroyed, disposing dp stops a pending initModel
     * subscription. Removing all listeners stops the destroyed screen's bindings from being
     * notified.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void deinitAll() {
        Utils.p("NewUserViewModel", "deinitAll()");
        if (dp != null)
            dp.dispose();
        if (user != null)
            user.removeAllChangeListeners();
    }

    public UserCache getUser() {
        if (user == null)
            initUser();
        return user;
    }

    /**
     * Spendable balance is balance minus held balance. For one configured app name the int cast
     * drops the fraction, e.g. 12.78 - 2.50 = 10.28 becomes 10.0; any other name goes through
     * Utils.roundDown_2f instead.
     */
    public float getActualBalance() {
        if (Config.getAppName().equals("EASY_CASH"))
            return (int) (getUser().getBalance() - getUser().getHoldedBalance());
        else
            return Utils.roundDown_2f(getUser().getBalance() - getUser().getHoldedBalance());
    }

    /**
     * Subtracts the rounded-down unwithdrawn part from the spendable balance, e.g. 10.00 actual
     * with 3.00 unwithdrawn gives 7.00.
     */
    public float getEarnedBalance() {
        return getActualBalance() - Utils.roundDown_2f(getUser().getUnwithdrawnBalance());
    }

    @Bindable
    public float getBalance() {
        return getActualBalance();
    }

    @Bindable
    public String getName() {
        return getUser().getName();
    }

    @Bindable
    public String getEmail() {
        return getUser().getEmail();
    }

    @Bindable
    public String getPictureUrl() {
        return getUser().getPicture();
    }

    @Bindable
    public String getStatus() {
        return getUser().getStatusText();
    }

    @Bindable
    public boolean getStatusVisibility() {
        return getUser().getStatusText() != null && !getUser().getStatusText().isEmpty();
    }

    @Bindable
    public String getBalanceString() {
        float balance = getActualBalance();
        // Values below -1 show the not-loaded text, values from -1 up to but not including 0 show
        // "0.00". For example, -5 gives not-loaded, -0.3 gives "0.00" and 4.5 is formatted with
        // balance_f.
        if (balance < -1.0f) return Utils.getString(R.string.not_loaded);
        else if (balance < 0.00f) return "0.00";
        return Utils.format(R.string.balance_f, getActualBalance());
    }

    @Bindable
    public String getBalanceNoCurrency() {
        float balance = getActualBalance();
        if (balance < -1.0f) return Utils.getString(R.string.not_loaded);
        else if (balance < 0.00f) return "0.00";
        return Utils.format(R.string.balance_f_no_currency, getActualBalance());
    }

    @Bindable
    public String getAvailableBalanceNoCurrency() {
        // Same thresholds, but applied to the earned balance rather than the spendable one.
        float balance = getEarnedBalance();
        if (balance < -1.0f) return Utils.getString(R.string.not_loaded);
        else if (balance < 0.00f) return "0.00";
        return Utils.format(R.string.balance_f_no_currency, getEarnedBalance());
    }

    @Bindable
    public String getYourBalance() {
        float balance = getActualBalance();
        if (balance < -1.0f) return Utils.getString(R.string.not_loaded);
        else if (balance < 0.00f) return "0.00";
        return Utils.format(R.string.your_balance_with_param_s, Utils.format(R.string.balance_f, getActualBalance()));
    }

    @Bindable
    public String getAvailableBalance() {
        // No threshold check here, so a negative earned balance is formatted as it is.
        return Utils.format(R.string.available_for_withdrawal, Utils.format(R.string.balance_f, getEarnedBalance()));
    }

    @Bindable
    public boolean getAvailableBalanceVisibility() {
        return getUser().getUnwithdrawnBalance() > 0;
    }

    @Bindable
    public int getAvailableBalanceTextSize() {
        // Sizes 20 and 18 swap with getBalanceTextSize, so the larger text goes to whichever line
        // currently matters.
        return getUser().getUnwithdrawnBalance() > 0 ? 20 : 18;
    }

    @Bindable
    public int getBalanceTextSize() {
        return getUser().getUnwithdrawnBalance() > 0 ? 18 : 20;
    }

    @Bindable
    public String getYourBalanceNoCurrency() {
        float balance = getActualBalance();
        // Unlike getYourBalance, every negative value, including the not-loaded range, yields
        // "0.00".
        if (balance < -1.0f) return "0.00";
        else if (balance < 0.00f) return "0.00";
        return Utils.format(R.string.your_balance_with_param_s, Utils.format(R.string.balance_f, getActualBalance()));
    }

    @Bindable
    public int getChestImg() {
        // Fewer than 8 keys shows the static chest; 8 or more shows the bouncing one.
        return getUser().getKeys() < 8 ? R.drawable.ic_chest_box_big : R.drawable.bouncing_chest_box;
    }

    @Bindable
    public int getIncomingRequests() {
        return getUser().getIncomingRequests();
    }

    @Bindable
    public boolean getSupportBtnVisibility() {
        int unreadMessagesCount = getUser().getUnreadSupportMessagesCount();
        // DAY is 86,400,000 ms. The button stays visible while there are unread support messages,
        // or while the last message time is within the past 24 hours of Utils.getRightTime(), e.g.
        // a message 2 hours old.
        final long DAY = 24L * 60L * 60L * 1000L;
        boolean firstCond = unreadMessagesCount > 0;
        boolean secondCond = Utils.getRightTime() - DAY < Config.getLastMessageTime();
        boolean res = firstCond || secondCond;
        Utils.p("NewUserViewModel", "firstCond = " + firstCond + "  secondCond = " + secondCond + " res = " + res);
        return res;
    }

    public void showPhoto(View view) {
        PreviewPhotoDialog.startDialog(view.getContext(), getUser().getPictureBig());
    }

    @Bindable
    public String getKeysString() {
        // Shows current keys over ChestBoxFragmentKT.KEYS_FOR_CHEST; for example, 3 keys gives "3
        // / " followed by that constant.
        return String.format("%d / %d", getUser().getKeys(), ChestBoxFragmentKT.KEYS_FOR_CHEST);
    }

    @Bindable
    public boolean getAvatarProgress() {
        return avatarProgress;
    }

    public void setAvatarProgress(boolean avatarProgress) {
        this.avatarProgress = avatarProgress;
        // notifyChange refreshes all bindings, not just the progress one. The Realm change
        // listener sets the flag back to false on the next record update.
        notifyChange();
    }

    /**
     * Static binding helper. A non-null vipData means no border; otherwise the border is 2.5dp
     * converted to pixels by Utils.dip2px.
     */
    public static void setAvatarBorder(RoundedImageView imageView, VipData vipData) {
        boolean isVip = vipData != null;
        if (isVip) {
            imageView.setBorderWidth(0.0f);
        } else {
            imageView.setBorderWidth((float) Utils.dip2px(imageView.getContext(), 2.5f));
        }
    }

}
