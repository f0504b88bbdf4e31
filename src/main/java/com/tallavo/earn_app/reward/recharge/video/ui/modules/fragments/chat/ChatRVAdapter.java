/*
 * Shows a Realm-backed list of chat messages in a RecyclerView, choosing a row layout from each
 * message's type code and from whether the signed-in user wrote it. The layout resource id doubles
 * as the view type, so onCreateViewHolder inflates it and picks the matching holder, and
 * onBindViewHolder hands the position to that holder's bindItem. BaseViewHolder.bindItem fills the
 * parts most rows share, reading neighbouring rows to decide on author headers, date separators
 * and times, and subclasses add text, images, replies or event banners. Taps go to an
 * OnLastItemAndOnClickListener, and profile and feature screens open through a FragmentReplacer.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.chat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.Layout;
import android.text.format.DateUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.RequestOptions;
import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.dataModels.megachat.ChatMessage;
import com.tallavo.earn_app.reward.recharge.video.dataModels.megachat.ChatUser;
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.Badge;
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.ProfileData;
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.VipData;
import com.tallavo.earn_app.reward.recharge.video.helpers.ChatTools;
import com.tallavo.earn_app.reward.recharge.video.helpers.Config;
import com.tallavo.earn_app.reward.recharge.video.helpers.RealmHelper;
import com.tallavo.earn_app.reward.recharge.video.helpers.SingleToast;
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils;
import com.tallavo.earn_app.reward.recharge.video.helpers.glide.GlideInstance;
import com.tallavo.earn_app.reward.recharge.video.helpers.interfaces.FragmentReplacer;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.custom.BadgeView;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.chest_box.ChestBoxFragmentKT;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.custom_views.RoundedImageView;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.gifts.buygift.BuyGiftFragment;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.newProfile.NewProfileFragment;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.quiz.QuizMainFragment;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.ruletka.RuletkaFragment;
import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Items come straight from the OrderedRealmCollection through getItem, so every holder reads live
 * Realm objects. Click handlers check isValid before using a message because the object may have
 * been deleted between binding and the tap.
 */
public class ChatRVAdapter extends RealmRecyclerViewAdapter<ChatMessage, ChatRVAdapter.BaseViewHolder> {
    public String timestampFormatted;
    private static final String TAG = ChatRVAdapter.class.getSimpleName();
    /**
     * The signed-in user. isMessageFromUser reads its id, and getItemViewType calls that for every
     * row, so binding relies on this being set, which only the longer constructor does.
     */
    private ChatUser myUser;
    /**
     * Receives row taps, long presses and the paging signal onLastItem. Every call site checks it
     * for null, so it may be left unset.
     */
    private OnLastItemAndOnClickListener lastItemListener;
    private final RequestManager glideInstance;
    /**
     * Chat kind; the code only tests for 1 and 2. With 1, author badges show and replies quoting
     * the signed-in user get their own background; with 2, message text is parsed as HTML with
     * tappable links.
     */
    private int chatType;
    /**
     * Used for every screen change started from a row (profiles, gift purchase, quiz, roulette,
     * chest box). Those calls don't check it for null, so it has to be set before such a tap can
     * happen.
     */
    private FragmentReplacer fragmentReplacer;
    /**
     * Character limit for text rows, read once in the longer constructor from
     * max_support_message_length; TextViewHolder applies it as a LengthFilter on each bind.
     */
    private int maxMessageLength;
    private String timestampDateSeparatorFormatted;


    /**
     * Short form: leaves myUser, the listener, the replacer and chatType unset, so chatType stays
     * 0 and matches neither chat kind. The setters below supply the listener and the replacer, but
     * nothing here sets myUser.
     */
    public ChatRVAdapter(Context context, @Nullable OrderedRealmCollection<ChatMessage> data, boolean autoUpdate) {
        // The same flag goes to both auto-update and update-on-modification, so Realm changes
        // either refresh the rows in both cases or in neither.
        super(data, autoUpdate, autoUpdate);
        glideInstance = GlideInstance.get(context);
    }

    public ChatRVAdapter(Context context, @Nullable OrderedRealmCollection<ChatMessage> data, boolean autoUpdate, ChatUser user, OnLastItemAndOnClickListener listener, int chatType, FragmentReplacer fragmentReplacer) {
        super(data, autoUpdate, autoUpdate);
        this.myUser = user;
        this.lastItemListener = listener;
        glideInstance = GlideInstance.get(context);
        this.chatType = chatType;
        this.fragmentReplacer = fragmentReplacer;
        maxMessageLength = Utils.getInteger(R.integer.max_support_message_length);
        SingleToast.clearToast();
    }

    public void setLastItemListener(OnLastItemAndOnClickListener lastItemListener) {
        this.lastItemListener = lastItemListener;
    }

    public void setFragmentReplacer(FragmentReplacer fragmentReplacer) {
        this.fragmentReplacer = fragmentReplacer;
    }

    /**
     * Returns a layout resource id instead of a small index, which lets onCreateViewHolder inflate
     * the value directly. Codes 1, 2 and 6 have left and right variants chosen by authorship; 3,
     * 4, 5, 1002 and 1003 use one layout whatever the side. Any other code falls through to the
     * left text layout, so a message of type 1000 or 1001 is bound by TextViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        ChatMessage message = getItem(position);
        boolean isMy = isMessageFromUser(message, myUser);
        switch (message.getType()) {
            case 1:
                return isMy ? R.layout.item_message_text_right : R.layout.item_message_text_left;
            case 2:
                return isMy ? R.layout.item_message_image_right : R.layout.item_message_image_left;
            case 3:
                return R.layout.item_message_gift_left;
            case 6:
                return isMy ? R.layout.item_message_gif_right : R.layout.item_message_gif_left;
            case 4:
                return R.layout.item_message_chest_box;
            case 5:
                return R.layout.item_message_rulette_winn;
            case 1002:
                return R.layout.item_ban_message;
            case 1003:
                return R.layout.item_message_quiz_start;
        }

        return R.layout.item_message_text_left;
    }

    /**
     * The first switch only logs the chosen layout; the second maps each layout, or left and right
     * pair, to one holder class. Because the view type is the layout id, a recycled holder is only
     * rebound with messages that produce the same layout.
     */
    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case R.layout.item_message_text_left:
                Utils.p(TAG, "item_message_text_left ");
                break;
            case R.layout.item_message_text_right:
                Utils.p(TAG, "item_message_text_right ");
                break;
            case R.layout.item_message_image_left:
                Utils.p(TAG, "item_message_image_left ");
                break;
            case R.layout.item_message_image_right:
                Utils.p(TAG, "item_message_image_right ");
                break;
            case R.layout.item_message_file_left:
                Utils.p(TAG, "item_message_file_left ");
                break;
            case R.layout.item_message_file_right:
                Utils.p(TAG, "item_message_file_right ");
                break;
            case R.layout.item_message_gif_left:
                Utils.p(TAG, "item_message_gif_left ");
                break;
            case R.layout.item_message_gif_right:
                Utils.p(TAG, "item_message_gif_right ");
                break;
            case R.layout.item_message_gift_left:
                Utils.p(TAG, "item_message_gift_left ");
                break;
            case R.layout.item_message_chest_box:
                Utils.p(TAG, "item_message_chest_box ");
                break;
            case R.layout.item_message_rulette_winn:
                Utils.p(TAG, "item_message_rulette_winn ");
                break;
            case R.layout.item_message_quiz_start:
                Utils.p(TAG, "item_message_quiz_start ");
                break;
            case R.layout.item_ban_message:
                Utils.p(TAG, "item_ban_message ");
                break;
            case R.layout.item_message_info:
                Utils.p(TAG, "item_message_info ");
                break;
        }
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the layout's own LayoutParams are resolved against it.
        View v = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        switch (viewType) {
            case R.layout.item_message_text_left:
            case R.layout.item_message_text_right:
                return new TextViewHolder(v);
            case R.layout.item_message_image_left:
            case R.layout.item_message_image_right:
                return new ImageViewHolder(v);
            case R.layout.item_message_file_left:
            case R.layout.item_message_file_right:
                return new FileViewHolder(v);
            case R.layout.item_message_gif_left:
            case R.layout.item_message_gif_right:
                return new GifViewHolder(v);
            case R.layout.item_message_info:
                return new MessageInfoHolder(v);
            case R.layout.item_message_gift_left:
                return new GiftViewHolder(v);
            case R.layout.item_message_chest_box:
                return new ChestViewHolder(v);
            case R.layout.item_message_rulette_winn:
                return new RouletteViewHolder(v);
            case R.layout.item_message_quiz_start:
                return new QuizViewHolder(v);
            case R.layout.item_ban_message:
                return new BanViewHolder(v);
            // Layout ids with no case here still get a TextViewHolder, whose bindItem expects a
            // message TextView and a messageTopContainer in the inflated layout.
            default:
                return new TextViewHolder(v);
        }
    }

    /**
     * No shared work happens here; each holder's bindItem decides whether to run the common
     * BaseViewHolder binding, and QuizViewHolder, BanViewHolder and MessageInfoHolder don't call
     * it.
     */
    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position) {
        holder.bindItem(position);
    }

    /**
     * onLastItem fires while binding index 0 of a list of at least 50 items whose message is
     * flagged as progress. The click callbacks get the message plus an anchor view: the bubble
     * contentRl for whole-row taps and reply long presses, or the tapped view itself for text,
     * images and reply taps.
     */
    public interface OnLastItemAndOnClickListener {
        void onLastItem();
        void onClickItem(ChatMessage message, View itemView);
        void onLongClick(ChatMessage message, View itemView);
    }

    /**
     * Looks up every view that any row layout may contain; ids absent from a layout leave the
     * field null, which is why many steps in bindItem are null-checked. Steps that aren't checked
     * use avatar, messageContainer, rlDateSeparator and dateSeparatorTV, plus parentView for types
     * 1, 2 and 6, so layouts bound through this class need those ids.
     */
    public class BaseViewHolder extends RecyclerView.ViewHolder implements Binder {
        protected ImageView avatar;
        protected AppCompatImageView avatarBorder;
        protected AppCompatImageView vipBadgeImage;
        protected TextView name;
        protected TextView time;
        protected TextView badgeTitle;
        protected TextView dateSeparatorTV;
        protected TextView btDateSeparatorTV;
        protected RelativeLayout rlDateSeparator;
        protected RelativeLayout contentRl;
        protected View parentView;
        protected View messageContainer;
        protected LinearLayoutCompat badgeView;
        protected ProgressBar progressBar;
        protected List<View> peakViews = new ArrayList<>();
        /**
         * message and isMessageFromUser are refreshed at the start of every bind, and the click
         * lambdas read these fields when tapped, so a handler acts on the message bound last to
         * this holder.
         */
        protected ChatMessage message;
        protected boolean isMessageFromUser;
        protected TextView messageTV;
        protected View answerView;
        protected TextView answerNameTV;
        protected TextView answerMessageTV;


        public BaseViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.avatar);
            avatarBorder = itemView.findViewById(R.id.avatarBorder);
            vipBadgeImage = itemView.findViewById(R.id.vipBadgeImage);
            name = itemView.findViewById(R.id.name);
            parentView = itemView.findViewById(R.id.parentView);
            time = itemView.findViewById(R.id.time);
            badgeTitle = itemView.findViewById(R.id.badge_title);
            dateSeparatorTV = itemView.findViewById(R.id.dateSeparatorTV);
            btDateSeparatorTV = itemView.findViewById(R.id.btDateSeparatorTV);
            rlDateSeparator = itemView.findViewById(R.id.rlDateSeparator);
            messageContainer = itemView.findViewById(R.id.message_container);
            badgeView = itemView.findViewById(R.id.badge_card);
            progressBar = itemView.findViewById(R.id.progressBar);
            contentRl = itemView.findViewById(R.id.contentRL);
            messageTV = itemView.findViewById(R.id.message);
            answerView = itemView.findViewById(R.id.answer_view);
            answerNameTV = itemView.findViewById(R.id.answered_user_name);
            answerMessageTV = itemView.findViewById(R.id.answered_message_text);
        }

        @Override
        public void bindItem(int position) {
            message = getItem(position);
            isMessageFromUser = isMessageFromUser(message, myUser);
            // The bubble drawable is tinted by side: from theme attributes on Lollipop and later,
            // from fixed colours on older systems. The row gets whatever drawable
            // Utils.tintDrawable returns.
            if (contentRl != null) {
                Drawable mDrawable = ContextCompat.getDrawable(contentRl.getContext(), isMessageFromUser ? R.drawable.mine_message : R.drawable.not_mine_message);
                mDrawable = Utils.tintDrawable(mDrawable, isMessageFromUser ? (Utils.isAtLeastL() ? Utils.getAttributeColor(contentRl.getContext(), R.attr.mineMessageBgColor) : Utils.getColor(R.color.mineMessageGreen)) : (Utils.isAtLeastL() ? Utils.getAttributeColor(contentRl.getContext(), R.attr.notMineMessageBgColor) : Utils.getColor(R.color.notMineMessageGrey)));
                contentRl.setBackground(mDrawable);
            }
            if (avatar != null) {
                // The lambda reads message when tapped, not when bound; isValid stops it from
                // opening a profile for a Realm object deleted since then.
                avatar.setOnClickListener(view -> {
                    if (!message.isValid()) return;
                    openUserProfile(new ProfileData(message.getUser().getUserId(), message.getUser().getName(), message.getUser().getPicture(), message.getUser().getVipData()), isMessageFromUser);
                });
            }
            // The else branch clears the background, which matters because a recycled holder may
            // still carry the replied highlight from an earlier message.
            if (message.isReplied()) {
                messageContainer.setBackgroundResource(R.drawable.transparent_view_with_rounded_corners);
            } else {
                messageContainer.setBackground(null);
            }
            // The header shows when the previous row comes from another author. At position 0,
            // Math.max makes the lookup return this same message, which would usually match its
            // own author, so position 0 is tested on its own. Example: if rows 6 and 7 share an
            // author, row 7 shows no name, badge or VIP image.
            if ((!isMessageFromUser(getItem(Math.max(0, position - 1)), message.getUser()) || position == 0) && name != null) {
                name.setVisibility(View.VISIBLE);
                name.setText(message.getUser().getName());
                name.invalidate();
                if (Utils.isAtLeastL()) {
                    name.setTextColor(Utils.getAttributeColor(messageTV.getContext(), R.attr.chatNameTextColor));
                } else {
                    name.setTextColor(Utils.getColor(R.color.devil_gray_color));
                }
                if (badgeView != null) {
                    // A birthday flag replaces the user's own badge with the birthday badge. The
                    // badge only shows in chat type 1 and when constructBadgeModel returns a
                    // model; otherwise the badge view is hidden.
                    Badge badge = BadgeView.constructBadgeModel(message.getUser().isBirthday() ? Badge.BIRTHDAY : message.getUser().getBadge());

                    if (badge != null && chatType == 1) {
                        badgeView.setVisibility(View.VISIBLE);
                        if (message.getUser().isBirthday()) {
                            badgeTitle.setText(" \ud83c\udf81 " + (badgeView.getContext().getString(badge.getTitleRes())) + " \ud83c\udf81 ");
                        } else {
                            badgeTitle.setText(badge.getTitleRes());
                        }
                        // mutate() gives this row its own drawable state, so tinting it with the
                        // badge colour doesn't recolour the shared badge_bg drawable used by other
                        // rows.
                        Drawable background = Utils.getApplicationContext().getResources().getDrawable(R.drawable.badge_bg);
                        background = DrawableCompat.wrap(background.mutate());
                        DrawableCompat.setTint(background, Utils.getApplicationContext().getResources().getColor(badge.getColorRes()));
                        badgeView.setBackground(background);
                        // The badge is captured at bind time, so the toast shows the description
                        // of the badge this row was bound with.
                        badgeView.setOnClickListener(view -> SingleToast.makeText(view.getContext(), badge.getDescriptionRes()).show());
                    } else {
                        badgeView.setVisibility(View.GONE);
                    }
                }
                if (vipBadgeImage != null) {
                    vipBadgeImage.setVisibility(message.getUser().getVipData() != null ? View.VISIBLE : View.GONE);
                    if (message.getUser().getVipData() != null) {
                        // Clearing the previous image before the asynchronous load keeps a
                        // recycled row from showing another user's VIP badge while the new one
                        // arrives.
                        vipBadgeImage.setImageDrawable(null);
                        vipBadgeImage.destroyDrawingCache();
                        loadImageInto(message.getUser().getVipData().getVipBadge(), vipBadgeImage);
                        vipBadgeImage.setOnClickListener(view -> {
                            if (isMessageFromUser) {
                                SingleToast.makeText(view.getContext(), R.string.you_are_vip).show();
                            } else {
                                SingleToast.makeText(view.getContext(), R.string.user_is_vip).show();
                            }
                        });

                    }
                }
            } else {
                // Rows that continue a run from the same author hide the whole header group, so
                // none of it lingers from a recycled row.
                if (name != null) name.setVisibility(View.GONE);
                if (badgeView != null) badgeView.setVisibility(View.GONE);
                if (vipBadgeImage != null) vipBadgeImage.setVisibility(View.GONE);
            }

            // The avatar is cleared before every load for the same reason as the VIP badge: a
            // recycled row would otherwise show the previous author until Glide finishes.
            avatar.setImageDrawable(null);
            avatar.destroyDrawingCache();
            // The request is sized to the avatar's current width and height and uses the avatar
            // placeholder both while loading and on error.
            glideInstance.load(getUrl(message.getUser().getPicture()))
                    .apply(new RequestOptions().override(avatar.getWidth(), avatar.getHeight()).placeholder(R.drawable.ic_avatar_placeholder)
                            .error(R.drawable.ic_avatar_placeholder))
                    .into(avatar);
            // The avatar frame follows the user's VIP data; without it the border view is hidden.
            loadAvatarBorder(avatarBorder, message.getUser().getVipData());
            // A date separator appears on the first row and whenever the calendar day differs from
            // the previous row's, using the cached comparison in isMessageInSameDate. Example:
            // rows at 23:50 and 00:05 the next morning put a separator on the second, labelled by
            // getTimeDateSeparator against Utils.getRightTime().
            if (position == 0 || !isMessageInSameDate(message, getItem(Math.max(0, position - 1)))) {
                rlDateSeparator.setVisibility(View.VISIBLE);
                dateSeparatorTV.setText(getTimeDateSeparator(dateSeparatorTV.getContext(), Utils.getRightTime(), (message.getCreatedAt())));
                if (Utils.isAtLeastL()) {
                    dateSeparatorTV.setTextColor(Utils.getAttributeColor(messageTV.getContext(), R.attr.chatNameTextColor));
                } else {
                    dateSeparatorTV.setTextColor(Utils.getColor(R.color.devil_gray_color));
                }
            } else {
                rlDateSeparator.setVisibility(View.GONE);
            }

            if (time != null) {
                // Visibility looks one row ahead: the time is shown whenever the next message is
                // missing, has no user, or comes from someone else. If the lookup past the end
                // throws ArrayIndexOutOfBoundsException, the catch shows the time as well.
                try {
                    ChatMessage getNext = getItem(position + 1);
                    if (getNext != null && getNext.getUser() != null && message.getUser() != null)
                        if (getNext.getUser().getUserId().equals(message.getUser().getUserId())) {
                            Calendar calendarCurrent = Calendar.getInstance();
                            Calendar calendarNext = Calendar.getInstance();
                            calendarNext.setTimeInMillis(getNext.getCreatedAt());
                            calendarCurrent.setTimeInMillis(message.getCreatedAt());
                            // The time is hidden when the next message is from the same author, on
                            // the same date and with the same hour and minute. Of two own messages
                            // both sent at 14:07, only the later shows "14:07", so a run of
                            // messages shows the time once, at its end.
                            if (isMessageInSameDate(message, getNext) && calendarNext.get(Calendar.HOUR_OF_DAY) == calendarCurrent.get(Calendar.HOUR_OF_DAY) && calendarNext.get(Calendar.MINUTE) == calendarCurrent.get(Calendar.MINUTE)) {
                                time.setVisibility(View.GONE);
                            } else {
                                time.setVisibility(View.VISIBLE);
                            }
                        } else {
                            time.setVisibility(View.VISIBLE);
                        }
                    else time.setVisibility(View.VISIBLE);
                } catch (ArrayIndexOutOfBoundsException aioobe) {
                    time.setVisibility(View.VISIBLE);
                }
                // Own messages with status 1 read as sending instead of a clock time; every other
                // case shows the creation time in HH:mm through getTimeCreated.
                if (isMessageFromUser) {
                    if (message.getStatus() == 1) {
                        time.setText(time.getResources().getString(R.string.sending___));
                    } else {
                        time.setText(getTimeCreated(message.getCreatedAt()));
                    }
                } else {
                    time.setText(getTimeCreated(message.getCreatedAt()));
                }
            }

            // Paging signal: binding index 0 of a list holding at least 50 items, when that
            // message is flagged as progress, asks the listener for more. It fires on each such
            // bind, so the listener can get repeated calls while that row is rebound.
            if (position == 0 && lastItemListener != null && getItemCount() >= 50 && message.isProgress()) {
                lastItemListener.onLastItem();
            }
            // Uses the same condition as the callback above, so the spinner is visible exactly
            // when onLastItem was just called for this row.
            if (progressBar != null)
                progressBar.setVisibility(position == 0 && getItemCount() >= 50 && lastItemListener != null && message.isProgress() ? View.VISIBLE : View.GONE);
            // Only type 1, 2 and 6 messages get whole-row listeners here. The long press returns
            // true, consuming the gesture so no click follows it, and both handlers do nothing
            // when the layout has no contentRl to anchor on.
            if (message.getType() == 1 || message.getType() == 2 || message.getType() == 6) {
                parentView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        if (lastItemListener != null && message.isValid() && contentRl != null) {
                            lastItemListener.onLongClick(message, contentRl);
                        }
                        return true;
                    }
                });
                parentView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (lastItemListener != null && message.isValid() && contentRl != null) {
                            lastItemListener.onClickItem(message, contentRl);
                        }
                    }
                });
            }
            // Message text colour follows the bubble side, from theme attributes on Lollipop and
            // later and from fixed white or soft black before.
            if (messageTV != null) {
                if (Utils.isAtLeastL()) {
                    messageTV.setTextColor(Utils.getAttributeColor(messageTV.getContext(), isMessageFromUser ? R.attr.mineMessageTextColor : R.attr.notMineMessageTextColor));
                } else {
                    messageTV.setTextColor(Utils.getColor(isMessageFromUser ? R.color.whiteColor : R.color.soft_black));
                }
            }
            // The quoted text uses the normal text colour for the side, while the quoted author's
            // name on other users' messages uses the green button attribute or colorPrimary so it
            // stands out.
            if (answerMessageTV != null) {
                if (Utils.isAtLeastL()) {
                    answerMessageTV.setTextColor(Utils.getAttributeColor(messageTV.getContext(), isMessageFromUser ? R.attr.mineMessageTextColor : R.attr.notMineMessageTextColor));
                    answerNameTV.setTextColor(Utils.getAttributeColor(messageTV.getContext(), isMessageFromUser ? R.attr.mineMessageTextColor : R.attr.greenButtonColor));
                } else {
                    answerMessageTV.setTextColor(Utils.getColor(isMessageFromUser ? R.color.whiteColor : R.color.soft_black));
                    answerNameTV.setTextColor(Utils.getColor(isMessageFromUser ? R.color.whiteColor : R.color.colorPrimary));
                }
            }
        }
    }

    /**
     * Text rows: adds the message body and an optional quoted reply on top of the shared binding.
     */
    public class TextViewHolder extends BaseViewHolder {

        public TextViewHolder(View itemView) {
            super(itemView);
        }

        boolean isLongActivated = false;

        @Override
        public void bindItem(int position) {
            super.bindItem(position);
            // TextView applies its input filters in setText too, so text longer than
            // maxMessageLength characters is cut; the filter is set before the text for that
            // reason.
            messageTV.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxMessageLength)});
            // Deleted messages show a fixed label; chat type 2 renders the text as HTML and makes
            // its links tappable through LinkMovementMethod; other chats show it as plain text.
            if (message.isDeleted()) {
                messageTV.setText(R.string.message_deleted);
            } else if (chatType == 2) {
                messageTV.setText(Utils.fromHtml(message.getText()));
                messageTV.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                messageTV.setText(message.getText());
            }

            // Returning false leaves the long press unconsumed, so Android can still deliver a
            // click on release and the listener may get onLongClick followed by onClickItem for
            // one gesture.
            messageTV.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (lastItemListener != null && message.isValid()) {
                        lastItemListener.onLongClick(message, view);
                    }
                    isLongActivated = true;
                    return false;
                }
            });
            messageTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (lastItemListener != null && message.isValid()) {
                        lastItemListener.onClickItem(message, view);
                    }
                }
            });
            // The quoted-reply block runs only when the layout has an answer view; otherwise
            // replies are not shown at all.
            if (answerView != null) {
                if (message.getReplyTo() != null) {
                    answerView.setVisibility(View.VISIBLE);
                    // The ternary reads as: own message gets my_answer_bg; otherwise a reply
                    // quoting the signed-in user in chat type 1 gets for_me_answer_bg; anything
                    // else gets answer_bg.
                    int backgroundRes = isMessageFromUser ? R.drawable.my_answer_bg : message.getReplyTo().getUserId().equals(myUser.getUserId()) && chatType == 1 ? R.drawable.for_me_answer_bg : R.drawable.answer_bg;
                    answerView.setBackgroundResource(backgroundRes);
                    // The quote is collapsed to one line unless the quoted message is marked
                    // expanded in Realm.
                    answerMessageTV.setSingleLine(!message.getReplyTo().isExpanded());
                    answerView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Tap cycle: if the last line is ellipsized the quote is marked
                            // expanded; if it already spans several lines it is marked collapsed;
                            // a single unclipped line passes the tap on as a message click. The
                            // state is stored on the quoted message through RealmHelper and read
                            // by setSingleLine on the next bind. getLayout is null before the
                            // first layout pass, which goes straight to the line-count test.
                            Layout layout = answerMessageTV.getLayout();
                            if (layout != null && layout.getLineCount() > 0 && layout.getEllipsisCount(layout.getLineCount() - 1) > 0) {
                                RealmHelper.setMessageExpanded(view.getContext(), message.getReplyTo().getId(), true, () -> {
                                });
                            } else if (answerMessageTV.getLineCount() > 1) {
                                RealmHelper.setMessageExpanded(view.getContext(), message.getReplyTo().getId(), false, () -> {
                                });
                            } else if (lastItemListener != null && message.isValid()) {
                                lastItemListener.onClickItem(message, view);
                            }
                        }
                    });
                    answerView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View view) {
                            if (lastItemListener != null && message.isValid()) {
                                lastItemListener.onLongClick(message, contentRl);
                            }
                            return true;
                        }
                    });
                    answerNameTV.setText(message.getReplyTo().getUser().getName());
                    // The quote is limited by max_message_length, not by maxMessageLength used for
                    // the body above.
                    answerMessageTV.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Utils.getInteger(R.integer.max_message_length))});
                    // Type 1 quotes show their text directly; other types show their text when it
                    // is non-empty, and otherwise a picture or gif label for types 2 and 6.
                    if (message.getReplyTo().getType() == 1) {
                        answerMessageTV.setText(message.getReplyTo().getText());
                    } else if (message.getReplyTo().getText() != null && message.getReplyTo().getText().length() > 0) {
                        answerMessageTV.setText(message.getReplyTo().getText());
                    } else if (message.getReplyTo().getType() == 2) {
                        answerMessageTV.setText(R.string.picture);
                    } else if (message.getReplyTo().getType() == 6) {
                        answerMessageTV.setText(R.string.gif);
                    }
                } else {
                    answerView.setVisibility(View.GONE);
                }
            }
            // Forces the name and messageTopContainer to remeasure after their content changed in
            // a recycled row; neither call is null-checked, so text layouts must contain both
            // views.
            name.requestLayout();
            name.invalidate();
            itemView.findViewById(R.id.messageTopContainer).requestLayout();
            itemView.findViewById(R.id.messageTopContainer).invalidate();
        }

    }


    /**
     * Gift announcements: the shared binding runs first, then the date separator is reused as a
     * decorative banner and the text becomes a sentence naming sender and recipient, both linked
     * to their profiles.
     */
    public class GiftViewHolder extends BaseViewHolder {

        ImageView imageIV;
        TextView messageTV;
        AppCompatButton sendSameBtn;

        public GiftViewHolder(View itemView) {
            super(itemView);
            imageIV = itemView.findViewById(R.id.image);
            messageTV = itemView.findViewById(R.id.message);
            sendSameBtn = itemView.findViewById(R.id.send_same_btn);
        }

        @Override
        public void bindItem(int position) {
            super.bindItem(position);
            Utils.p(message.toString());
            imageIV.setImageDrawable(null);
            // Goes through the spinner loader; a null or empty payload url shows the image
            // placeholder instead of a request.
            loadImageIntoWithProgress(message.getPayload().getUrl(), imageIV);
            // no separator directly after a gift message
            if (position != 0 && getItem(position - 1) != null && getItem(position - 1).getType() == 3) {
                rlDateSeparator.setVisibility(View.GONE);
            } else {
                // Otherwise the separator is forced visible, overriding the date check done in the
                // shared binding; its texts are replaced below, so it shows no date here.
                rlDateSeparator.setVisibility(View.VISIBLE);
            }
            messageContainer.setBackgroundResource(R.drawable.gift_message_bg);
            dateSeparatorTV.setText("\ud83c\udf81\ud83c\udf81\ud83c\udf81\ud83c\udf81\ud83c\udf81");
            btDateSeparatorTV.setText("\ud83c\udf81\ud83c\udf81\ud83c\udf81\ud83c\udf81\ud83c\udf81");
            // The recipient name gets an appended character, and the second Link below uses the
            // identical string, because LinkBuilder finds link text inside the TextView's current
            // text and only an exact match becomes clickable.
            messageTV.setText(Utils.format(R.string.send_message_s, message.getUser().getName(), message.getPayload().getUser().getName() + "\u2063"));
            if (Utils.isAtLeastL()) {
                messageTV.setTextColor(Utils.getAttributeColor(messageTV.getContext(), R.attr.notMineMessageTextColor));
            } else {
                messageTV.setTextColor(Utils.getColor(R.color.soft_black));
            }
            // build() applies the links to the text already set, so it must run after setText.
            // Each link opens the profile of the user it names.
            LinkBuilder.on(messageTV).addLink(new Link(message.getUser().getName())
                    .setTextColor(ContextCompat.getColor(messageTV.getContext(), R.color.colorAccent))
                    .setUnderlined(true)
                    .setOnClickListener(clickedText -> openUserProfile(new ProfileData(message.getUser().getUserId(), message.getUser().getName(), message.getUser().getPicture(), message.getUser().getVipData()), isMessageFromUser(message, ChatRVAdapter.this.myUser)))
            ).addLink(new Link(message.getPayload().getUser().getName() + "\u2063")
                    .setTextColor(ContextCompat.getColor(messageTV.getContext(), R.color.colorAccent))
                    .setUnderlined(true)
                    .setOnClickListener(clickedText -> openUserProfile(new ProfileData(message.getPayload().getUser().getUserId(), message.getPayload().getUser().getName(), message.getPayload().getUser().getPicture(), message.getPayload().getUser().getVipData()), isMessageFromUser(message, message.getPayload().getUser())))
            ).build();
            // For payload id 183 the repeat button is hidden and the image tap is removed; for any
            // other id both the button and the image open BuyGiftFragment for that same gift id.
            if (message.getPayload().getId() == 183) {
                sendSameBtn.setVisibility(View.GONE);
                imageIV.setOnClickListener(null);
            } else {
                sendSameBtn.setVisibility(View.VISIBLE);
                sendSameBtn.setOnClickListener(view -> {
                    fragmentReplacer.onReplace(BuyGiftFragment.getInstance(message.getPayload().getId(), null));
                });
                imageIV.setOnClickListener(view -> {
                    fragmentReplacer.onReplace(BuyGiftFragment.getInstance(message.getPayload().getId(), null));
                });
            }
            // Replaces the avatar listener from the shared binding: here a tap opens the sender's
            // profile only when a payload exists and the sender id differs from the signed-in
            // user's.
            avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (message.getPayload() != null && !myUser.getUserId().equals(message.getUserId())) {
                        openUserProfile(new ProfileData(message.getUser().getUserId(), message.getUser().getName(), message.getUser().getPicture(), message.getUser().getVipData()), isMessageFromUser(message, myUser));
                    }
                }
            });
            // Gift rows clear whole-row taps and long presses, so only the links, button, image
            // and avatar react.
            parentView.setOnClickListener(null);
            parentView.setOnLongClickListener(null);
        }
    }

    /**
     * Quiz start banner. It doesn't call the shared binding, so avatar, time, badges and bubble
     * colour stay as the layout defines them; it reads message itself and hides the name.
     */
    public class QuizViewHolder extends BaseViewHolder {

        ImageView imageIV;
        TextView messageTV;
        AppCompatButton checkChestBtn;

        public QuizViewHolder(View itemView) {
            super(itemView);
            imageIV = itemView.findViewById(R.id.image);
            messageTV = itemView.findViewById(R.id.message);
            checkChestBtn = itemView.findViewById(R.id.check_my_chest_btn);
        }

        @Override
        public void bindItem(int position) {
            message = getItem(position);
            name.setVisibility(View.GONE);
            // Same rule as gift rows: the banner is hidden directly after a type 3 message and
            // shown otherwise.
            if (position != 0 && getItem(position - 1) != null && getItem(position - 1).getType() == 3) {
                rlDateSeparator.setVisibility(View.GONE);
            } else {
                rlDateSeparator.setVisibility(View.VISIBLE);
            }
            messageContainer.setBackgroundResource(R.drawable.gift_message_bg);
            dateSeparatorTV.setText("\ud83c\udfc6\ud83c\udfc6\ud83c\udfc6\ud83c\udfc6\ud83c\udfc6");
            btDateSeparatorTV.setText("\ud83c\udfc6\ud83c\udfc6\ud83c\udfc6\ud83c\udfc6\ud83c\udfc6");

            // The button and the image both open a new QuizMainFragment through fragmentReplacer.
            checkChestBtn.setOnClickListener(view -> {
                fragmentReplacer.onReplace(new QuizMainFragment());
            });
            imageIV.setOnClickListener(view -> {
                fragmentReplacer.onReplace(new QuizMainFragment());
            });
            // The bank value and currency symbol are joined with no space before being placed in
            // quiz_beginning; a bank of 500 and a symbol of $ give 500$.
            messageTV.setText(Utils.format(R.string.quiz_beginning, String.valueOf(message.getBank()).concat(ChatTools.getCurrencySymbol(message.getCurrency()))));
            if (Utils.isAtLeastL()) {
                messageTV.setTextColor(Utils.getAttributeColor(messageTV.getContext(), R.attr.notMineMessageTextColor));
            } else {
                messageTV.setTextColor(Utils.getColor(R.color.soft_black));
            }
        }
    }

    /**
     * Roulette win banner: runs the shared binding, then hides the name and replaces the separator
     * and text with the win sentence, linking the winner's name.
     */
    public class RouletteViewHolder extends BaseViewHolder {

        ImageView imageIV;
        TextView messageTV;
        AppCompatButton checkChestBtn;


        public RouletteViewHolder(View itemView) {
            super(itemView);
            imageIV = itemView.findViewById(R.id.image);
            messageTV = itemView.findViewById(R.id.message);
            checkChestBtn = itemView.findViewById(R.id.check_my_chest_btn);
        }

        @Override
        public void bindItem(int position) {
            super.bindItem(position);
            // Re-reads the same row's message the shared binding already stored; the value doesn't
            // change.
            message = getItem(position);
            name.setVisibility(View.GONE);
            if (position != 0 && getItem(position - 1) != null && getItem(position - 1).getType() == 3) {
                rlDateSeparator.setVisibility(View.GONE);
            } else {
                rlDateSeparator.setVisibility(View.VISIBLE);
            }
            messageContainer.setBackgroundResource(R.drawable.gift_message_bg);
            dateSeparatorTV.setText("\ud83d\udcb0\ud83d\udcb0\ud83d\udcb0\ud83d\udcb0\ud83d\udcb0");
            btDateSeparatorTV.setText("\ud83d\udcb0\ud83d\udcb0\ud83d\udcb0\ud83d\udcb0\ud83d\udcb0");

            checkChestBtn.setOnClickListener(view -> {
                fragmentReplacer.onReplace(new RuletkaFragment());
            });
            imageIV.setOnClickListener(view -> {
                fragmentReplacer.onReplace(new RuletkaFragment());
            });
            // If getAmount returns a fraction, the int cast drops it, so 12.7 prints as 12; the
            // bet goes in as it is. Both pass through balance_d before being placed in
            // roulette_winn_message.
            String amount = Utils.format(R.string.balance_d, (int) message.getPayload().getAmount());
            String bet = Utils.format(R.string.balance_d, message.getPayload().getBet());
            String messageText = Utils.format(R.string.roulette_winn_message, message.getUser().getName(), amount, bet);
            messageTV.setText(messageText);
            if (Utils.isAtLeastL()) {
                messageTV.setTextColor(Utils.getAttributeColor(messageTV.getContext(), R.attr.notMineMessageTextColor));
            } else {
                messageTV.setTextColor(Utils.getColor(R.color.soft_black));
            }

            // Only the winner's name is linked, and the link text must equal the name as it
            // appears in messageText.
            LinkBuilder.on(messageTV).addLink(new Link(message.getUser().getName())
                    .setTextColor(ContextCompat.getColor(messageTV.getContext(), R.color.colorAccent))
                    .setUnderlined(true)
                    .setOnClickListener(clickedText -> openUserProfile(new ProfileData(message.getUser().getUserId(), message.getUser().getName(), message.getUser().getPicture(), message.getUser().getVipData()), isMessageFromUser(message, ChatRVAdapter.this.myUser)))
            ).build();
        }
    }

    /**
     * Chest box reward banner: shared binding, separator reused as a banner, button and image
     * opening ChestBoxFragmentKT, and the winner's name linked to their profile.
     */
    public class ChestViewHolder extends BaseViewHolder {

        ImageView imageIV;
        TextView messageTV;
        AppCompatButton checkChestBtn;

        public ChestViewHolder(View itemView) {
            super(itemView);
            imageIV = itemView.findViewById(R.id.image);
            messageTV = itemView.findViewById(R.id.message);
            checkChestBtn = itemView.findViewById(R.id.check_my_chest_btn);
        }

        @Override
        public void bindItem(int position) {
            super.bindItem(position);
            if (position != 0 && getItem(position - 1) != null && getItem(position - 1).getType() == 3) {
                rlDateSeparator.setVisibility(View.GONE);
            } else {
                rlDateSeparator.setVisibility(View.VISIBLE);
            }
            messageContainer.setBackgroundResource(R.drawable.gift_message_bg);
            dateSeparatorTV.setText("\ud83d\udcb0\ud83d\udcb0\ud83d\udcb0\ud83d\udcb0\ud83d\udcb0");
            btDateSeparatorTV.setText("\ud83d\udcb0\ud83d\udcb0\ud83d\udcb0\ud83d\udcb0\ud83d\udcb0");

            checkChestBtn.setOnClickListener(view -> {
                fragmentReplacer.onReplace(new ChestBoxFragmentKT());
            });
            imageIV.setOnClickListener(view -> {
                fragmentReplacer.onReplace(new ChestBoxFragmentKT());
            });
            // Unlike the roulette row, the amount is passed without a cast, so how it prints
            // depends on the format specifier in chest_box_message.
            messageTV.setText(Utils.format(R.string.chest_box_message, message.getUser().getName(), message.getPayload().getAmount()));
            if (Utils.isAtLeastL()) {
                messageTV.setTextColor(Utils.getAttributeColor(messageTV.getContext(), R.attr.notMineMessageTextColor));
            } else {
                messageTV.setTextColor(Utils.getColor(R.color.soft_black));
            }
            LinkBuilder.on(messageTV).addLink(new Link(message.getUser().getName())
                    .setTextColor(ContextCompat.getColor(messageTV.getContext(), R.color.colorAccent))
                    .setUnderlined(true)
                    .setOnClickListener(clickedText -> openUserProfile(new ProfileData(message.getUser().getUserId(), message.getUser().getName(), message.getUser().getPicture(), message.getUser().getVipData()), isMessageFromUser(message, ChatRVAdapter.this.myUser)))
            ).build();
        }
    }


    /**
     * Ban notice. It skips the shared binding and shows the admin instead of the message's user:
     * the admin's avatar and VIP border, and links for both the admin and the banned user.
     */
    public class BanViewHolder extends BaseViewHolder {

        ImageView imageIV;
        TextView messageTV;

        public BanViewHolder(View itemView) {
            super(itemView);
            imageIV = itemView.findViewById(R.id.image);
            avatar = itemView.findViewById(R.id.avatar);
            messageTV = itemView.findViewById(R.id.message);
        }

        @Override
        public void bindItem(int position) {
            message = getItem(position);
            // Clearing the old drawable first keeps a recycled row from showing a previous avatar
            // while Glide loads the admin's picture.
            avatar.setVisibility(View.VISIBLE);
            avatar.setImageDrawable(null);
            avatar.destroyDrawingCache();
            glideInstance.load(getUrl(message.getAdmin().getPicture()))
                    .apply(new RequestOptions().override(avatar.getWidth(), avatar.getHeight()).placeholder(R.drawable.ic_avatar_placeholder)
                            .error(R.drawable.ic_avatar_placeholder))
                    .into(avatar);
            if (avatar != null) {
                // The avatar opens the admin's profile, re-checking that the Realm message still
                // exists at tap time.
                avatar.setOnClickListener(view -> {
                    if (!message.isValid()) return;
                    openUserProfile(new ProfileData(message.getAdmin().getUserId(), message.getAdmin().getName(), message.getAdmin().getPicture(), message.getAdmin().getVipData()), isMessageFromUser(message, myUser));
                });
            }
            loadAvatarBorder(avatarBorder, message.getAdmin().getVipData());
            // Same separator rule as the other banners: hidden directly after a type 3 message,
            // shown otherwise.
            if (position != 0 && getItem(position - 1) != null && getItem(position - 1).getType() == 3) {
                rlDateSeparator.setVisibility(View.GONE);
            } else {
                rlDateSeparator.setVisibility(View.VISIBLE);
            }
            messageContainer.setBackgroundResource(R.drawable.gift_message_bg);
            dateSeparatorTV.setText("\ud83d\udea8\ud83d\udea8\ud83d\udea8\ud83d\udea8\ud83d\udea8");
            btDateSeparatorTV.setText("\ud83d\udea8\ud83d\udea8\ud83d\udea8\ud83d\udea8\ud83d\udea8");
            // The admin's and banned user's names fill admin_banned_user; the two links below must
            // match those names exactly to become clickable.
            messageTV.setText(Utils.format(R.string.admin_banned_user, message.getAdmin().getName(), message.getBannedUser().getName()));
            if (Utils.isAtLeastL()) {
                messageTV.setTextColor(Utils.getAttributeColor(messageTV.getContext(), R.attr.notMineMessageTextColor));
            } else {
                messageTV.setTextColor(Utils.getColor(R.color.soft_black));
            }
            LinkBuilder.on(messageTV).addLink(new Link(message.getAdmin().getName())
                    .setTextColor(ContextCompat.getColor(messageTV.getContext(), R.color.colorAccent))
                    .setUnderlined(true)
                    .setOnClickListener(clickedText -> openUserProfile(new ProfileData(message.getAdmin().getUserId(), message.getAdmin().getName(), message.getAdmin().getPicture(), message.getAdmin().getVipData()), isMessageFromUser(message, ChatRVAdapter.this.myUser)))
            ).addLink(new Link(message.getBannedUser().getName())
                    .setTextColor(ContextCompat.getColor(messageTV.getContext(), R.color.colorAccent))
                    .setUnderlined(true)
                    .setOnClickListener(clickedText -> openUserProfile(new ProfileData(message.getBannedUser().getUserId(), message.getBannedUser().getName(), message.getBannedUser().getPicture(), message.getBannedUser().getVipData()), isMessageFromUser(message, ChatRVAdapter.this.myUser)))
            ).build();
        }
    }

    public class StickerViewHolder extends BaseViewHolder {

        RoundedImageView imageIV;

        public StickerViewHolder(View itemView) {
            super(itemView);
            imageIV = itemView.findViewById(R.id.image);
            imageIV.setCornerRadius(R.dimen.corners_for_bubble);
        }

        @Override
        public void bindItem(int position) {
            super.bindItem(position);
            imageIV.setImageDrawable(null);
        }
    }

    /**
     * File rows add only two steps after the shared binding: the icon is cleared with resource 0
     * and the third subtitle line is made visible.
     */
    public class FileViewHolder extends BaseViewHolder {
        ImageView fileIcon;
        TextView title;
        TextView subTitle;
        TextView subSubTitle;

        public FileViewHolder(View itemView) {
            super(itemView);
            fileIcon = itemView.findViewById(R.id.fileIcon);
            title = itemView.findViewById(R.id.title);
            subTitle = itemView.findViewById(R.id.subTitle);
            subSubTitle = itemView.findViewById(R.id.subSubTitle);
        }

        @Override
        public void bindItem(int position) {
            super.bindItem(position);
            subSubTitle.setVisibility(View.VISIBLE);
            fileIcon.setImageResource(0);
        }

    }

    /**
     * Picture messages with an optional caption and quoted reply. loadImage is the hook
     * GifViewHolder overrides, so both kinds share the rest of this binding.
     */
    public class ImageViewHolder extends BaseViewHolder {
        protected AppCompatImageView imageIV;
        protected TextView messageTV;
        protected int height;
        protected int width;

        public ImageViewHolder(View itemView) {
            super(itemView);
            imageIV = itemView.findViewById(R.id.message_image);
            messageTV = itemView.findViewById(R.id.message);
        }

        @Override
        public void bindItem(int position) {
            super.bindItem(position);
            // The old picture is cleared first so a recycled row doesn't show the previous image
            // while the new one loads.
            imageIV.setImageDrawable(null);
            // Deleted messages put the deleted label in the caption view and hide the picture.
            if (message.isDeleted()) {
                messageTV.setText(R.string.message_deleted);
                imageIV.setVisibility(View.GONE);
            } else {
                imageIV.setVisibility(View.VISIBLE);
                if (message.getPicture() != null) {
                    // The thumbnail link is preferred over the full link; with neither, or with no
                    // picture object, the image placeholder shows.
                    if (message.getPicture().getThumbLink() != null) {
                        loadImage(message.getPicture().getThumbLink());
                    } else if (message.getPicture().getLink() != null) {
                        loadImage(message.getPicture().getLink());
                    } else {
                        imageIV.setImageResource(R.drawable.ic_image_placeholder);
                    }
                    // Image taps reach the listener only when the message has a picture object.
                    imageIV.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (lastItemListener != null && message.isValid()) {
                                lastItemListener.onClickItem(message, view);
                            }
                        }
                    });
                } else {
                    imageIV.setImageResource(R.drawable.ic_image_placeholder);
                }
                if (message.getText() != null && message.getText().length() != 0) {
                    messageTV.setVisibility(View.VISIBLE);
                    // Caption limit: max_message_length in chat type 1 and
                    // max_support_message_length otherwise; as with text rows, the filter also
                    // trims text passed to setText.
                    messageTV.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Utils.getInteger(chatType == 1 ? R.integer.max_message_length : R.integer.max_support_message_length))});
                    if (chatType == 2) {
                        messageTV.setText(Utils.fromHtml(message.getText()));
                        messageTV.setMovementMethod(LinkMovementMethod.getInstance());
                    } else {
                        messageTV.setText(message.getText());
                    }
                } else {
                    messageTV.setVisibility(View.GONE);
                }
                if (answerView != null) {
                    if (message.getReplyTo() != null) {
                        answerView.setVisibility(View.VISIBLE);
                        int backgroundRes = isMessageFromUser ? R.drawable.my_answer_bg : message.getReplyTo().getUserId().equals(myUser.getUserId()) && chatType == 1 ? R.drawable.for_me_answer_bg : R.drawable.answer_bg;
                        answerView.setBackgroundResource(backgroundRes);
                        answerMessageTV.setSingleLine(!message.getReplyTo().isExpanded());
                        answerView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Layout layout = answerMessageTV.getLayout();
                                if (layout != null && layout.getLineCount() > 0 && layout.getEllipsisCount(layout.getLineCount() - 1) > 0) {
                                    RealmHelper.setMessageExpanded(view.getContext(), message.getReplyTo().getId(), true, () -> {
                                    });
                                } else if (answerMessageTV.getLineCount() > 1) {
                                    RealmHelper.setMessageExpanded(view.getContext(), message.getReplyTo().getId(), false, () -> {
                                    });
                                } else if (lastItemListener != null && message.isValid()) {
                                    lastItemListener.onClickItem(message, view);
                                }
                            }
                        });
                        answerView.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View view) {
                                if (lastItemListener != null && message.isValid()) {
                                    lastItemListener.onLongClick(message, contentRl);
                                }
                                return true;
                            }
                        });
                        answerNameTV.setText(message.getReplyTo().getUser().getName());
                        answerMessageTV.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Utils.getInteger(R.integer.max_message_length))});
                        if (message.getReplyTo().getType() == 1) {
                            answerMessageTV.setText(message.getReplyTo().getText());
                        } else if (message.getReplyTo().getText() != null && message.getReplyTo().getText().length() > 0) {
                            answerMessageTV.setText(message.getReplyTo().getText());
                        } else if (message.getReplyTo().getType() == 2) {
                            answerMessageTV.setText(R.string.picture);
                        } else if (message.getReplyTo().getType() == 6) {
                            answerMessageTV.setText(R.string.gif);
                        }
                    } else {
                        answerView.setVisibility(View.GONE);
                    }
                }
            }
            // Image and caption long presses report the pressed view and return false, so a click
            // can still follow the long press.
            View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (lastItemListener != null && message.isValid()) {
                        lastItemListener.onLongClick(message, view);
                    }
                    return false;
                }
            };
            imageIV.setOnLongClickListener(onLongClickListener);
            messageTV.setOnLongClickListener(onLongClickListener);
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (lastItemListener != null && message.isValid()) {
                        lastItemListener.onClickItem(message, view);
                    }
                }
            };
            messageTV.setOnClickListener(onClickListener);
            // This block runs after the caption branch and sets the reply listeners again; each
            // setter replaces the earlier one, so these are the listeners that take effect.
            if (answerView != null && message.getReplyTo() != null) {
                answerMessageTV.setSingleLine(!message.getReplyTo().isExpanded());
                answerView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Layout layout = answerMessageTV.getLayout();
                        if (layout != null && layout.getLineCount() > 0 && layout.getEllipsisCount(layout.getLineCount() - 1) > 0) {
                            RealmHelper.setMessageExpanded(view.getContext(), message.getReplyTo().getId(), true, () -> {
                            });
                        } else if (answerMessageTV.getLineCount() > 1) {
                            RealmHelper.setMessageExpanded(view.getContext(), message.getReplyTo().getId(), false, () -> {
                            });
                        } else if (lastItemListener != null && message.isValid()) {
                            lastItemListener.onClickItem(message, view);
                        }
                    }
                });
                answerView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        if (lastItemListener != null && message.isValid()) {
                            lastItemListener.onLongClick(message, contentRl);
                        }
                        return true;
                    }
                });
            }
            name.requestLayout();
            name.invalidate();
            itemView.findViewById(R.id.messageTopContainer).requestLayout();
            itemView.findViewById(R.id.messageTopContainer).invalidate();
        }

        /**
         * Default loading for pictures: spinner while loading and the image placeholder on error,
         * through loadImageIntoWithProgress.
         */
        protected void loadImage(String url) {
            loadImageIntoWithProgress(url, imageIV);
        }
    }

    /**
     * Same binding as picture rows; only how the image is loaded differs.
     */
    public class GifViewHolder extends ImageViewHolder {

        public GifViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindItem(int position) {
            super.bindItem(position);
        }

        @Override
        protected void loadImage(String url) {
            // A null or empty url shows the placeholder without starting a request.
            if (url == null || url.length() == 0) {
                imageIV.setImageResource(R.drawable.ic_image_placeholder);
            } else {
                imageIV.setImageBitmap(null);
                imageIV.destroyDrawingCache();
                // Spinner drawn while loading: stroke 8 and centre radius 60 in pixels, in the
                // accent colour. start() is needed for it to animate.
                CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(imageIV.getContext());
                circularProgressDrawable.setStrokeWidth(8f);
                circularProgressDrawable.setCenterRadius(60f);
                circularProgressDrawable.setColorSchemeColors(Utils.getColor(R.color.colorAccent));
                circularProgressDrawable.start();
                RequestOptions requestOptions = new RequestOptions().placeholder(circularProgressDrawable).error(R.drawable.ic_image_placeholder);
                // animated only when autoplay is on, otherwise the first frame as a bitmap
                if (Config.isGifAutoPlayEnabled()) {
                    glideInstance.load(getUrl(url))
                            .apply(requestOptions).into(imageIV);
                } else {
                    glideInstance.asBitmap().load(getUrl(url))
                            .apply(requestOptions).into(imageIV);
                }
            }
        }
    }

    /**
     * Notice row for join, leave and ban events with a relative time. It skips the shared binding;
     * its date separator uses the same first-row or day-change rule as other rows.
     */
    public class MessageInfoHolder extends BaseViewHolder {
        TextView infoMessageTV;
        TextView infoMessageDate;

        public MessageInfoHolder(View itemView) {
            super(itemView);
            infoMessageTV = itemView.findViewById(R.id.info);
            infoMessageDate = itemView.findViewById(R.id.date);
        }

        @Override
        public void bindItem(int position) {
            message = getItem(position);
            // Types other than 1000, 1001 and 1002 leave the info text as it was.
            if (message.getType() == 1000) {
                infoMessageTV.setText(message.getUser().getName() + " " + infoMessageTV.getContext().getString(R.string.joined_to_conversation));
            } else if (message.getType() == 1001) {
                infoMessageTV.setText(message.getUser().getName() + " " + infoMessageTV.getContext().getString(R.string.left_from_conversation));
            } else if (message.getType() == 1002) {
                infoMessageTV.setText(Utils.format(R.string.admin_banned_user, message.getAdmin(), message.getBannedUser()));
            }
            if (position == 0 || !isMessageInSameDate(message, getItem(Math.max(0, position - 1)))) {
                rlDateSeparator.setVisibility(View.VISIBLE);
                dateSeparatorTV.setText(getTimeDateSeparator(dateSeparatorTV.getContext(), Utils.getRightTime(), (message.getCreatedAt())));
            } else {
                rlDateSeparator.setVisibility(View.GONE);
            }

            // Age is measured against Utils.getRightTime(). Under 10000 ms shows just now;
            // otherwise DateUtils gives a relative span at seconds resolution, for example 45
            // seconds ago in English. A creation time ahead of that clock makes the difference
            // negative, which also counts as just now.
            long timeDiff = Utils.getRightTime() - message.getCreatedAt();

            if (timeDiff < 10000) {
                infoMessageDate.setText(R.string.just_now);
            } else {
                infoMessageDate.setText(DateUtils.getRelativeTimeSpanString(message.getCreatedAt(), Utils.getRightTime(), DateUtils.SECOND_IN_MILLIS));
            }
        }
    }

    /**
     * Public entry that reorders the arguments for timeSeparatorStyle: creation time first, then
     * the reference time.
     */
    public String getTimeDateSeparator(Context context, long currentTime, long mCreatedAt){
        return timeSeparatorStyle(mCreatedAt, currentTime, context);
    }

    /**
     * Labels a day relative to currentTime: the today string for the same year and day of year,
     * the yesterday string for the calendar day before, and otherwise day, full month name and
     * year in the default locale. Both Calendars use the default time zone, so day boundaries
     * follow the device. Any exception is printed and an empty label is returned.
     */
    private String timeSeparatorStyle(long inputTime, long currentTime, Context context) {
        try {

            Calendar c1 = Calendar.getInstance(); // current time
            Calendar c2 = Calendar.getInstance();

            c2.setTimeInMillis(inputTime);
            c1.setTimeInMillis(currentTime);

            // The year is compared along with the day of year, so the same day number in another
            // year isn't counted as today.
            boolean sameDay = c2.get(Calendar.YEAR) == c1.get(Calendar.YEAR) &&
                    c2.get(Calendar.DAY_OF_YEAR) == c1.get(Calendar.DAY_OF_YEAR);

            if (sameDay) {
                return context.getString(R.string.today);
            }

            // "Yesterday" is the calendar day before the current one, also across a year
            // boundary.
            Calendar yesterday = (Calendar) c1.clone();
            yesterday.add(Calendar.DAY_OF_YEAR, -1);
            if (c2.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR) &&
                    c2.get(Calendar.DAY_OF_YEAR) == yesterday.get(Calendar.DAY_OF_YEAR)) {
                return context.getString(R.string.yesterday);
            }

            // Timestamp and then Date carry the same milliseconds; the pattern gives a one- or
            // two-digit day, the month spelt out and a four-digit year.
            Timestamp stamp = new Timestamp(inputTime);
            Date date = new Date(stamp.getTime());
            @SuppressLint("SimpleDateFormat")
            SimpleDateFormat format = new SimpleDateFormat("d MMMM yyyy", Locale.getDefault());

            return format.format(date);
        } catch (Exception ec) {
            ec.printStackTrace();

        }
        return "";
    }

    public String getTimeCreated(long mCreatedAt){
        return justTime(mCreatedAt);
    }

    /**
     * Clock time as 24-hour HH:mm in the default zone and locale, for example 21:05 for five past
     * nine in the evening; an empty string if formatting throws.
     */
    private String justTime(long inputTime) {
        try {
            Timestamp stamp = new Timestamp(inputTime);
            Date date = new Date(stamp.getTime());

            @SuppressLint("SimpleDateFormat")
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
            return sdf.format(date);
        } catch (Exception ec) {
            ec.printStackTrace();
        }
        return "";
    }

    public void setBgForItem(){

    }

    /**
     * Each profile tap ends here: a NewProfileFragment for the given data replaces the current
     * fragment through fragmentReplacer.
     */
    private void openUserProfile(ProfileData profileData, boolean isSomeMe) {
        NewProfileFragment profileFragment = NewProfileFragment.newInstance(profileData);
        fragmentReplacer.onReplace(profileFragment);
    }

    /**
     * Every image request builds its url through GlideInstance.getGlideUrl, so url handling is
     * shared in one place.
     */
    private GlideUrl getUrl(String link) {
        return GlideInstance.getGlideUrl(link);
    }


    /**
     * Shows the border only with VIP data; the view is cleared before loading so a recycled row
     * doesn't keep another user's border.
     */
    private void loadAvatarBorder(ImageView avatarBorder, VipData vipData) {
        if (avatarBorder != null) {
            avatarBorder.setVisibility(vipData != null ? View.VISIBLE : View.GONE);
            if (vipData != null) {
                avatarBorder.setImageDrawable(null);
                avatarBorder.destroyDrawingCache();
                this.loadImageInto(vipData.getAvatarBorder(), avatarBorder);
            }
        }
    }

    /**
     * Plain load with no placeholder or error image, used for VIP badges and avatar borders. A
     * null or empty url shows the image placeholder without a request.
     */
    private void loadImageInto(@Nullable String url, @NonNull ImageView view) {
        if (url == null || url.length() == 0) {
            view.setImageResource(R.drawable.ic_image_placeholder);
        } else {
            view.setImageBitmap(null);
            view.destroyDrawingCache();
            glideInstance.load(getUrl(url)).into(view);
        }
    }

    private void loadImageIntoWithPlaceholder(@Nullable String url, @NonNull ImageView view) {
        if (url == null || url.length() == 0) {
            view.setImageResource(R.drawable.ic_image_placeholder);
        } else {
            view.setImageBitmap(null);
            view.destroyDrawingCache();
            glideInstance.load(getUrl(url))
                    .apply(new RequestOptions().placeholder(R.drawable.ic_image_placeholder)
                            .error(R.drawable.ic_image_placeholder))
                    .into(view);
        }
    }

    /**
     * Used for gift and picture images: spinner while loading, placeholder on error or on a
     * missing url. A new spinner is made per call, so each view gets its own animated drawable.
     */
    private void loadImageIntoWithProgress(@Nullable String url, @NonNull ImageView view) {
        if (url == null || url.length() == 0) {
            view.setImageResource(R.drawable.ic_image_placeholder);
        } else {
            view.setImageBitmap(null);
            view.destroyDrawingCache();
            CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(view.getContext());
            circularProgressDrawable.setStrokeWidth(8f);
            circularProgressDrawable.setCenterRadius(60f);
            circularProgressDrawable.setColorSchemeColors(Utils.getColor(R.color.colorAccent));
            circularProgressDrawable.start();
            glideInstance.load(getUrl(url))
                    .apply(new RequestOptions().placeholder(circularProgressDrawable)
                            .error(R.drawable.ic_image_placeholder))
                    .into(view);
        }
    }

    /**
     * Uses the embedded user's id when both user and id are present, else the message's own userId
     * field. Example: a message with no user object but a userId equal to me's id counts as mine.
     * me is dereferenced, so it must not be null.
     */
    public boolean isMessageFromUser(ChatMessage message, ChatUser me) {
        String userId = message.getUser() != null && message.getUser().getUserId() != null ? message.getUser().getUserId() : message.getUserId();
        // join (1000) and leave (1001) notices are never shown as own messages
        return (userId != null && userId.equals(me.getUserId())) && (message.getType() != 1000 && message.getType() != 1001);
    }

    /**
     * Compares calendar days in the default time zone. When either message has -1 in
     * yearOfCreated, both messages' year and day of year are computed and stored on the
     * ChatMessage objects; later comparisons use the stored pair. Example: 23:30 on the last day
     * of a year and 00:10 the next morning differ in year, so they are different days.
     */
    private boolean isMessageInSameDate(ChatMessage a, ChatMessage b) {
        if (a.yearOfCreated == -1 || b.yearOfCreated == -1) {
            Calendar c1 = Calendar.getInstance();
            Calendar c2 = Calendar.getInstance();
            c1.setTimeInMillis(a.getCreatedAt());
            c2.setTimeInMillis(b.getCreatedAt());
            boolean sameDay = c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) &&
                    c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
            a.dayOfYearCreated = c1.get(Calendar.DAY_OF_YEAR);
            a.yearOfCreated = c1.get(Calendar.YEAR);
            b.dayOfYearCreated = c2.get(Calendar.DAY_OF_YEAR);
            b.yearOfCreated = c2.get(Calendar.YEAR);
            return sameDay;
        } else {
            return a.yearOfCreated == b.yearOfCreated && a.dayOfYearCreated == b.dayOfYearCreated;
        }
    }

    /**
     * Contract every holder implements: onBindViewHolder passes the adapter position, and each
     * holder fetches its own item through getItem.
     */
    public interface Binder {
        void bindItem(int position);
    }

    private void showAllChildrenFromLayout(ViewGroup layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            layout.getChildAt(i).setVisibility(View.VISIBLE);
        }
    }
}
