/*
 * Wraps a Realm Conversation so a conversation list row can bind to display values. These include
 * whether there are unread messages, a capped unread count, the relative time and text of the last
 * message, the user's own picture when they sent it, and a badge. Each getter reads getData()
 * again, so values follow the live Realm object. Most getters dereference getLastMessage() without
 * a null check. The static methods are binding helpers that set row and message backgrounds from
 * plain values.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.dialogs;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.UserHolder;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.Conversation;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.LastMessage;
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.Badge;
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.custom.BadgeView;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models.BaseViewModel;

import io.realm.RealmObject;

public class ConversationViewModel extends BaseViewModel {

  public ConversationViewModel(RealmObject conversation) {
    super(conversation);
  }

  /**
   * The cast only holds if the constructor was given a Conversation; any other RealmObject makes
   * every getter throw ClassCastException.
   */
  @Override public Conversation getData() {
    return (Conversation) super.getData();
  }

  public boolean indicatorVisibility() {
    return getData().getUnseen() > 0;
  }

  public boolean myIconVisibility() {
    return getData().getLastMessage().isMe();
  }

  public String getRelativeDate() {
    return Utils.getRelativeTimeSpanString(
        Utils.getApplicationContext(),
        getData().getLastMessage().getCreated(),
        Utils.getRightTime(),
        false);
  }

  /**
   * Counts from 100 up show a fixed "+99", for example 100 or 250 give "+99", while 99 gives "99"
   * and 0 gives "0".
   */
  public String getUnseenCount() {
    if (getData().getUnseen() >= 100) {
      return "+99";
    } else {
      return String.valueOf(getData().getUnseen());
    }
  }

  /**
   * Returns an empty string when the last message was not sent by the user or no user data is
   * loaded yet.
   */
  public String getMyPicture() {
    if (getData().getLastMessage().isMe() && UserHolder.Instance.getData() != null) {
      return UserHolder.Instance.getData().getPicture();
    } else {
      return "";
    }
  }

  /**
   * When Utils.isAtLeastL() holds, colors come from theme attributes; otherwise fixed color
   * resources are used. Any unseen count above zero selects the new-message color.
   */
  public static void setConversationViewBg(View view, int unseen) {

    if (unseen > 0) {

      if (Utils.isAtLeastL()) {
        view.setBackgroundColor(Utils.getAttributeColor(view.getContext(), R.attr.newMessageBgColor));
      } else {
        view.setBackgroundColor(Utils.getColor(R.color.green_more_transparent));
      }
    } else {
      if (Utils.isAtLeastL()) {
        view.setBackgroundColor(
            Utils.getAttributeColor(view.getContext(), R.attr.viewBackgroundColor));
      } else {
        view.setBackgroundColor(Utils.getColor(R.color.whiteColor));
      }
    }
  }

  public static void setConversationBackground(
      View view,
      LastMessage lastMessage) {

    // The green bubble is used only for the user's own last message that the other side has not
    // viewed. Otherwise the background is set to null, which clears any earlier one. The tint is
    // applied only when Utils.isAtLeastL() holds.
    if (lastMessage.isMe() && !lastMessage.isViewed()) {
      Drawable wrapDrawable = DrawableCompat.wrap(
          ContextCompat.getDrawable(view.getContext(),
              R.drawable.my_mess_green_bg));
      if (Utils.isAtLeastL()) {
        DrawableCompat.setTint(wrapDrawable,
            Utils.getAttributeColor(
                view.getContext(),
                R.attr.greenTransparentColor));
      }
      view.setBackground(wrapDrawable);
    } else {
      view.setBackground(null);
    }
  }

  public Drawable messageBackGround() {
    if ((getData().getLastMessage().isMe() && !getData().getLastMessage().isViewed())) {
      return ContextCompat.getDrawable(Utils.getApplicationContext(),
          R.drawable.my_mess_green_bg);
    } else {
      return null;
    }
  }

  public String getText() {
    // An empty last-message text is shown as the "picture" string; getText() must not be null
    // here.
    if (getData().getLastMessage().getText().length() > 0) {
      return getData().getLastMessage().getText();
    } else {
      return Utils.getString(R.string.picture);
    }
  }

  /**
   * The badge is BIRTHDAY on the user's birthday, otherwise the stored badge type; if BadgeView
   * builds no model for it, the badge is hidden.
   */
  public boolean getVisibilityBadge() {
    // Uses BIRTHDAY on a birthday, like the title and drawable below.
    Badge badge = BadgeView.constructBadgeModel(
        getData().isBirthday() ? Badge.BIRTHDAY : getData().getBadgeType());

    return badge != null;
  }

  public String getBadgeTitle() {
    Badge badge = BadgeView.constructBadgeModel(
        getData().isBirthday() ? Badge.BIRTHDAY : getData().getBadgeType());

    // A missing badge model gives an empty title rather than null.
    if (badge != null) {
      return Utils.getString(badge.getTitleRes());
    }

    return "";
  }

  public Drawable setBadge() {
    Badge badge = BadgeView.constructBadgeModel(
        getData().isBirthday() ? Badge.BIRTHDAY : getData().getBadgeType());

    Drawable myDrawable = null;

    if (badge != null) {
      // mutate() gives this drawable its own state, so the tint does not spread to other users of
      // badge_bg; the method returns null when there is no badge.
      myDrawable = DrawableCompat.wrap(Utils.getApplicationContext()
          .getResources()
          .getDrawable(R.drawable.badge_bg).mutate());
      DrawableCompat.setTint(myDrawable,
          Utils.getColor(badge.getColorRes()));
    }

    return myDrawable;
  }

  public static void setBackground(View view, Drawable drawable) {
    view.setBackground(drawable);
  }

  public void openProfile() {
  }
}
