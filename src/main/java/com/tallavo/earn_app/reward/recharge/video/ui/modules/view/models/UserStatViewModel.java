/*
 * Backs another user's profile screen from a UserStatResponse held in an ObservableField. The
 * friendship status string decides button text, drawable, alpha and which popup menu a click
 * opens. Menu choices send friendship actions to the REST service through
 * Utils.sendActionToRestService, keyed by the profile's public token. Chat and gift navigation go
 * through the FragmentReplacer passed in, which is nulled on ON_DESTROY. Static binding helpers
 * size views and fill up to three gift thumbnails. Instance getters dereference
 * userStatResp.get(), so a response must be set before bindings evaluate.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.PopupMenu;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.Gift;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.UserStatResponse;
import com.tallavo.earn_app.reward.recharge.video.helpers.PopupMenuHelper;
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils;
import com.tallavo.earn_app.reward.recharge.video.helpers.glide.GlideInstance;
import com.tallavo.earn_app.reward.recharge.video.helpers.interfaces.FragmentReplacer;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.chat.MegaChatFragment;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.chat.PreviewPhotoDialog;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.gifts.GiftCategoriesFragment;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.gifts.ReceivedGiftsFragment;

import java.util.List;

public class UserStatViewModel extends BaseObservable implements LifecycleObserver {

    private final ObservableField<UserStatResponse> userStatResp = new ObservableField<>();
    private FragmentReplacer fragmentReplacer;


    public UserStatViewModel(UserStatResponse userStatResponse, FragmentReplacer fragmentReplacer) {
        this.fragmentReplacer = fragmentReplacer;
        userStatResp.set(userStatResponse);
    }

    /**
     * Leaves userStatResp empty; setUserStatResp must run before any method that reads the
     * response.
     */
    public UserStatViewModel(FragmentReplacer fragmentReplacer) {
        this.fragmentReplacer = fragmentReplacer;
    }


    public void setUserStatResp(UserStatResponse userStatResp) {
        this.userStatResp.set(userStatResp);
        // Setting the field only notifies observers of the field. notifyChange also refreshes
        // bindings that read through this view model's own methods.
        notifyChange();
    }

    public ObservableField<UserStatResponse> getUserStatResp() {
        return userStatResp;
    }

    /**
     * Maps the statuses "confirmed", "incoming" and "outgoing" to their texts; null or any other
     * value falls through to the add-to-friend text. Calling equals on the constant keeps a null
     * status from throwing.
     */
    public String friendBtnText() {
        if ("confirmed".equals(userStatResp.get().getFriendshipStatus()))
            return Utils.getString(R.string.friendship);
        else if ("incoming".equals(userStatResp.get().getFriendshipStatus()))
            return Utils.getString(R.string.incoming_request);
        else if ("outgoing".equals(userStatResp.get().getFriendshipStatus()))
            return Utils.getString(R.string.request_sended);
        else
            return Utils.getString(R.string.add_to_friend);
    }

    @Bindable
    public String getStatus() {
        return userStatResp.get().getStatusText();
    }

    public boolean messBtnEnabled() {
        // Messaging is enabled only for confirmed friends; messBtnAlpha matches this with 1.0
        // versus a dimmed 0.8.
        return "confirmed".equals(userStatResp.get().getFriendshipStatus());
    }

    public float messBtnAlpha() {
        return "confirmed".equals(userStatResp.get().getFriendshipStatus()) ? 1.0f : 0.8f;
    }

    public String getName() {
        return userStatResp.get().getName();
    }

    public String getProfileViewsString() {
        // Counts above 1000 are divided by 1000 and passed to the thousand_d string. A count of
        // exactly 1000 is shown as plain "1000" because the test is strictly greater.
        if (userStatResp.get().getProfileViews() > 1000) {
            return Utils.format(R.string.thousand_d, userStatResp.get().getProfileViews() / 1000);
        } else {
            return String.valueOf(userStatResp.get().getProfileViews());
        }

    }

    public String getAvatarURL() {
        return userStatResp.get().getPicture();
    }

    public int drawableFriendBtn() {
        // The dropdown arrow appears only for confirmed and incoming; otherwise 0 means no
        // drawable.
        return "confirmed".equals(userStatResp.get().getFriendshipStatus())
                || "incoming".equals(userStatResp.get().getFriendshipStatus())
                ? R.drawable.ic_arrow_drop_down : 0;
    }

    public boolean friendBtnEnabled() {
        return true;
    }

    public boolean needDrawable() {
        // True for any of the three known statuses, false for null or any other value.
        return ("confirmed".equals(userStatResp.get().getFriendshipStatus())
                || "incoming".equals(userStatResp.get().getFriendshipStatus())
                || "outgoing".equals(userStatResp.get().getFriendshipStatus()));
    }

    public void onClickProfileViews(View view) {
        Utils.showToast(Utils.getString(R.string.profile_views_number_another)
                + Utils.getPluralString(R.plurals.times, userStatResp.get().getProfileViews()));
    }

    /**
     * The action depends on the status. Confirmed opens a delete menu, incoming offers confirm or
     * decline, and outgoing offers cancel. Each menu action sends the public token with a
     * "USER_STAT" update action. With a null status a friendship request is sent at once, without
     * an update action. An unrecognized non-null status does nothing.
     */
    public void onClickBtnFriend(View view) {
        if ("confirmed".equals(userStatResp.get().getFriendshipStatus())) {
            PopupMenu popupMenu = PopupMenuHelper.makePopup(view);
            popupMenu.inflate(R.menu.delete_friend_menu);
            popupMenu.setOnMenuItemClickListener(item -> {
                if (item.getItemId() == R.id.delete_friend_item) {
                    // The lambda reads userStatResp at click time, so if the response was replaced
                    // while the menu was open, the token comes from the new response.
                    Utils.sendActionToRestService(view.getContext(),
                            "com.peltelin.easymoneycore.io_package.Const.Service.ACTION_DELETE_FRIENDSHIP_REQUEST",
                            "KEY_PUBLIC_TOKEN", userStatResp.get().getPublic_token(),
                            "KEY_UPDATE_ACTION", "USER_STAT");
                }
                // Returning true marks the menu click as consumed, even when no item id matched.
                return true;
            });
            popupMenu.show();
        } else if ("incoming".equals(userStatResp.get().getFriendshipStatus())) {
            PopupMenu popupMenu = PopupMenuHelper.makePopup(view);
            popupMenu.inflate(R.menu.income_request_menu);
            popupMenu.setOnMenuItemClickListener(item -> {
                if (item.getItemId() == R.id.item_add_to_friend) {
                    Utils.sendActionToRestService(view.getContext(),
                            "com.peltelin.easymoneycore.io_package.Const.Service.ACTION_CONFIRM_FRIENDSHIP_REQUEST",
                            "KEY_PUBLIC_TOKEN", userStatResp.get().getPublic_token(),
                            "KEY_UPDATE_ACTION", "USER_STAT");
                } else if (item.getItemId() == R.id.item_delete_friendship_request) {
                    Utils.sendActionToRestService(view.getContext(),
                            "com.peltelin.easymoneycore.io_package.Const.Service.ACTION_DELETE_FRIENDSHIP_REQUEST",
                            "KEY_PUBLIC_TOKEN", userStatResp.get().getPublic_token(),
                            "KEY_UPDATE_ACTION", "USER_STAT");
                }
                return true;
            });
            popupMenu.show();
        } else if ("outgoing".equals(userStatResp.get().getFriendshipStatus())) {
            PopupMenu popupMenu = PopupMenuHelper.makePopup(view);
            popupMenu.inflate(R.menu.cancel_friend_request);
            popupMenu.setOnMenuItemClickListener(item -> {
                if (item.getItemId() == R.id.cancel_friend_request_item) {
                    Utils.sendActionToRestService(view.getContext(),
                            "com.peltelin.easymoneycore.io_package.Const.Service.ACTION_DELETE_FRIENDSHIP_REQUEST",
                            "KEY_PUBLIC_TOKEN", userStatResp.get().getPublic_token(),
                            "KEY_UPDATE_ACTION", "USER_STAT");
                }
                return true;
            });
            popupMenu.show();
        } else if (userStatResp.get().getFriendshipStatus() == null) {
            Utils.sendActionToRestService(view.getContext(),
                    "com.peltelin.easymoneycore.io_package.Const.Service.ACTION_SEND_FRIENDSHIP_REQUEST",
                    "KEY_PUBLIC_TOKEN", userStatResp.get().getPublic_token());
        }
    }

    public void onClickBtnMessage(View view) {
        // Only confirmed friends reach the chat fragment, so the friendship flag passed last is
        // always true here. Like the other navigation handlers, this must not run after
        // ON_DESTROY, because fragmentReplacer is then null.
        if ("confirmed".equals(userStatResp.get().getFriendshipStatus()))
            fragmentReplacer.onReplace(MegaChatFragment.newInstance(
                    3,
                    userStatResp.get().getRoomId(),
                    view.getContext().getString(R.string.title_chat_single),
                    userStatResp.get().getName(),
                    "confirmed".equals(userStatResp.get().getFriendshipStatus())));
        else {
            Utils.showToast(R.string.you_cant_write_message);
        }
    }

    public void onClickPresentBtn(View view) {
        // Opens gift categories for sending a gift to this profile, identified by its public
        // token.
        fragmentReplacer.onReplace(GiftCategoriesFragment.getInstance(userStatResp.get().getPublic_token()));
    }

    public void showGiftsList(View view) {
        // Opens this profile's received gifts in MODE_USER_GIFTS.
        fragmentReplacer.onReplace(ReceivedGiftsFragment.getInstance(ReceivedGiftsFragment.MODE_USER_GIFTS, userStatResp.get().getPublic_token()));
    }

    /**
     * Static binding helpers write the float into the view's existing layout params, truncated to
     * whole pixels, e.g. 120.7 becomes 120. The view must already have layout params.
     */
    public static void setLayoutWidth(View view, float width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = (int) width;
        view.setLayoutParams(params);
    }

    public static void setLayoutHeight(View view, float height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = (int) height;
        view.setLayoutParams(params);
    }

    /**
     * Replaces the params with new LinearLayout.LayoutParams that copy only width and height, so
     * margins and other fields of the old params are not kept. The view is expected to sit in a
     * LinearLayout.
     */
    public static void setLayoutWeight(View view, float weight) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
                layoutParams.width, layoutParams.height, weight);
        view.setLayoutParams(linearLayoutParams);
    }

    public void showPhoto(View view) {
        PreviewPhotoDialog.startDialog(view.getContext(), userStatResp.get().getPictureBig());
    }

    /**
     * Shows the first gift image only when the list has a non-null element at index 0. Otherwise
     * the view is hidden but still loaded with the placeholder drawable, replacing any earlier
     * image.
     */
    public static void setFirstGift(ImageView view, List<Gift> gifts) {
        if ((gifts != null && gifts.size() > 0 && gifts.get(0) != null)) {
            view.setVisibility(View.VISIBLE);
            GlideInstance.get(view.getContext()).load(gifts.get(0).getImageUrl()).into(view);
        } else {
            view.setVisibility(View.GONE);
            GlideInstance.get(view.getContext()).load(R.drawable.ic_gift_box).into(view);
        }
    }

    public static void setSecondGift(ImageView view, List<Gift> gifts) {
        // Same as setFirstGift for index 1, which needs a list size above 1.
        if ((gifts != null && gifts.size() > 1 && gifts.get(1) != null)) {
            view.setVisibility(View.VISIBLE);
            GlideInstance.get(view.getContext()).load(gifts.get(1).getImageUrl()).into(view);
        } else {
            view.setVisibility(View.GONE);
            GlideInstance.get(view.getContext()).load(R.drawable.ic_gift_box).into(view);
        }
    }

    public static void setThirdGift(ImageView view, List<Gift> gifts) {
        // Same for index 2, which needs at least three entries.
        if ((gifts != null && gifts.size() > 2 && gifts.get(2) != null)) {
            view.setVisibility(View.VISIBLE);
            GlideInstance.get(view.getContext()).load(gifts.get(2).getImageUrl()).into(view);
        } else {
            view.setVisibility(View.GONE);
            GlideInstance.get(view.getContext()).load(R.drawable.ic_gift_box).into(view);
        }
    }

    public void showProfileViews(View view) {
        // Unlike onClickProfileViews, which appends the plural to a fixed prefix, this formats the
        // plural into the another_profile_views_number string.
        Utils.showToast(Utils.format(R.string.another_profile_views_number,
                Utils.getPluralString(R.plurals.times,
                        userStatResp.get().getProfileViews())));
    }

    /**
     * Dropping the replacer on destroy releases the owning screen. After this, the navigation
     * methods would dereference null.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void deinitAll() {
        fragmentReplacer = null;
    }
}
