/*
 * Shows one chat room. It reads a MegaChatConfig from the arguments, has ChatViewModel log in and
 * load messages, and lists the ChatMessage rows stored in Realm through ChatRVAdapter in a
 * RecyclerView that stacks from the end. States from ChatState LiveData drive the screen:
 * SuccessLogin builds the adapter and wires the send button, and the other states show progress,
 * error, ban or money dialogs or scroll the list. Typed text passes the ordered checks in
 * sendMessage before the view model sends it and a local copy is written to Realm; photos and GIFs
 * go through pickers to PickPhotoFragment or uploadFile. The reply target (replyMessageID,
 * replyName) is shared by the composer, popups and send paths, and cancelAnswer clears it after a
 * send.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.chat;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.asksira.bsimagepicker.BSImagePicker;
import com.bumptech.glide.Glide;
import com.tallavo.earn_app.reward.recharge.video.MyApp;
import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.AnswerPattern;
import com.tallavo.earn_app.reward.recharge.video.dataModels.megachat.ChatMessage;
import com.tallavo.earn_app.reward.recharge.video.dataModels.megachat.ChatUser;
import com.tallavo.earn_app.reward.recharge.video.dataModels.megachat.MegaChatConfig;
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.ProfileData;
import com.tallavo.earn_app.reward.recharge.video.databinding.FragmentMegaChatBinding;
import com.tallavo.earn_app.reward.recharge.video.helpers.AnimUtils;
import com.tallavo.earn_app.reward.recharge.video.helpers.CapturePhotoUtils;
import com.tallavo.earn_app.reward.recharge.video.helpers.ChatTools;
import com.tallavo.earn_app.reward.recharge.video.helpers.Config;
import com.tallavo.earn_app.reward.recharge.video.helpers.DialogManager;
import com.tallavo.earn_app.reward.recharge.video.helpers.PermissionsHelper;
import com.tallavo.earn_app.reward.recharge.video.helpers.PickImageHelper;
import com.tallavo.earn_app.reward.recharge.video.helpers.PopupMenuHelper;
import com.tallavo.earn_app.reward.recharge.video.helpers.RealmHelper;
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils;
import com.tallavo.earn_app.reward.recharge.video.helpers.glide.GlideInstance;
import com.tallavo.earn_app.reward.recharge.video.helpers.interfaces.FragmentReplacer;
import com.tallavo.earn_app.reward.recharge.video.helpers.interfaces.OnResponseListener;
import com.tallavo.earn_app.reward.recharge.video.network.client_log.ClientLogPool;
import com.tallavo.earn_app.reward.recharge.video.network.client_log.DeviceInfoClientLog;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.abstractions.AbstractFragment;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.gifts.GiftCategoriesFragment;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.newProfile.NewProfileFragment;
import com.google.android.material.snackbar.Snackbar;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 * Implements FragmentReplacer so the adapter can open screens through onReplace, and the two
 * BSImagePicker callbacks for choosing an image and drawing its thumbnail.
 */
public class MegaChatFragment extends AbstractFragment implements FragmentReplacer, BSImagePicker.OnSingleImageSelectedListener, BSImagePicker.ImageLoaderDelegate {

    public static final int MESSAGES_PER_REQUEST = 50;
    private static final String TAG = MegaChatFragment.class.getSimpleName();
    private static final int ITEM_COPY = 0;
    private static final int ITEM_ANSWER = 1;
    private static final int ITEM_SPAM = 3;

    private FragmentMegaChatBinding binding;

    /**
     * Current role of btnSend. The text watcher sets PICK_PHOTO while the field is blank and SEND
     * once it holds non-blank text, and onSendMenuButtonClicked branches on it.
     */
    private ButtonType buttonType;
    private MegaChatConfig chatConfig;

    /**
     * Guard so that only one socket-failure or no-money dialog is shown at a time.
     * notEnoughMoneyDialog clears it from its button. socketFailedDialog sets it and never clears
     * it, so after a socket failure neither dialog appears again for this fragment instance.
     */
    private boolean showing;


    /**
     * Scoped to this fragment through ViewModelProvider(this), so it survives a configuration
     * change while the fragment instance stays.
     */
    ChatViewModel chatViewModel;
    private ChatRVAdapter chatRVAdapter;

    /**
     * Saved quick-answer texts. They are read only in initChat and used by both the fast-answer
     * button popup and the per-message fast-answer submenu.
     */
    private RealmResults<AnswerPattern> answerPatterns;

    /**
     * Computed in initAdapter on each successful login. sendMessage compares the
     * whitespace-collapsed text against it.
     */
    private int maxMessageLength;

    private String replyName;
    /**
     * Id of the message being answered, or null when not replying. It is passed to sendMessage,
     * uploadFile and PickPhotoFragment so the outgoing item is linked to it.
     */
    private String replyMessageID;
    /**
     * isVip is refreshed from Config in every onStart. needScroll stays true while the last row is
     * visible and decides whether ScrollToBottom scrolls or only reveals the new-messages button.
     */
    private boolean isVip, needScroll = true;
    /**
     * Null until ChatState.SuccessLogin arrives. Sending, menus and popups read it after that.
     */
    private ChatUser localUser;
    /**
     * Blocks a second message popup while one is open. It is set after show and cleared on dismiss
     * or on an item click.
     */
    private boolean popupShowing;
    /**
     * True while the list is filtered to the user's own messages. It also decides which of the two
     * filter menu items is visible.
     */
    private boolean showMyMessages;
    /**
     * Kept so that initAdapter can remove the old listener before adding a new one when a login
     * repeats.
     */
    private RecyclerView.OnScrollListener messagesScrollListener;


    /**
     * Each convenience factory builds a MegaChatConfig and hands it to
     * newInstance(MegaChatConfig). This one passes a paid flag; the overload below takes a cost
     * instead.
     */
    public static MegaChatFragment newInstance(int type, String id, String title, String desc, boolean isPaid) {
        return newInstance(new MegaChatConfig(type, id, title, desc, isPaid));
    }

    public static MegaChatFragment newInstance(int type, String id, String title) {
        return newInstance(new MegaChatConfig(type, id, title));
    }

    /**
     * Builds the offer-search room from string resources for its id, title and description. The
     * type 1 and cost 0 are passed to the config as they are.
     */
    public static MegaChatFragment createSearchOfferChat() {
        return newInstance(new MegaChatConfig(1, Utils.getString(R.string.room_id_find_offer),
                Utils.getString(R.string.title_chat_single), Utils.getString(R.string.room_find_offer), 0));
    }

    public static MegaChatFragment newInstance(int type, String id, String title, String desc, float cost) {
        return newInstance(new MegaChatConfig(type, id, title, desc, cost));
    }

    /**
     * Every factory ends here. The config is stored under "CONFIG", the same key that onCreate and
     * onSaveInstanceState use.
     */
    public static MegaChatFragment newInstance(MegaChatConfig megaChatConfig) {
        MegaChatFragment fragment = new MegaChatFragment();
        Bundle args = new Bundle();
        args.putSerializable("CONFIG", megaChatConfig);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments set by newInstance take priority. The saved-state bundle is read only when no
        // arguments exist.
        if (getArguments() != null) {
            chatConfig = (MegaChatConfig) getArguments().getSerializable("CONFIG");
        } else {
            chatConfig = (MegaChatConfig) savedInstanceState.getSerializable("CONFIG");
        }

        // Required for onCreateOptionsMenu and onOptionsItemSelected to be called for this
        // fragment.
        setHasOptionsMenu(true);

        chatViewModel = new ViewModelProvider(this).get(ChatViewModel .class);
        // The client is configured with this room's config before the view model is registered as
        // a lifecycle observer.
        chatViewModel.initClient(chatConfig);

        getLifecycle().addObserver(chatViewModel);
        // чат входит по ID-токену Google: без него сначала экран входа, вход в чат - по возвращении
        if (Config.getGoogleAuthToken() == null) getMainActivity().startSignInDialog();

        // Clears every locally stored ChatMessage so the list starts empty and fills only with
        // what the view model loads for this room. onDestroy clears them again.
        RealmHelper.deleteAll(MyApp.getInstance(), ChatMessage.class);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Utils.p(TAG, "onCreateView");
        // The layout manager is set in initList right after inflation. The adapter comes later, on
        // SuccessLogin.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mega_chat, container, false);

        initList(getContext());

        // The field starts empty, so the button starts as photo picker, matching its initial icon
        // swap logic.
        buttonType = ButtonType.PICK_PHOTO;

        // Only writable chats get initChat, which adds the text watcher, the reply cancel button,
        // the fast answers and keyboard media. In a private chat that cannot be written to, the
        // field and the fast-text button become click targets whose listener only shows a toast.
        if (chatConfig.isPrivateChat()) {
            if (!chatConfig.canWrite()) {
                //не дать отвечать на сообщения не друзей
                binding.etMessage.setFocusable(false);
                binding.etMessage.setClickable(true);
                binding.etMessage.setOnClickListener(getButtonSendListener());

                binding.btnFastText.setFocusable(false);
                binding.btnFastText.setClickable(true);
                binding.btnFastText.setOnClickListener(getButtonSendListener());
            } else {
                initChat();
            }
        } else {
            initChat();
        }

        binding.newMessagesButton.setOnClickListener(view -> scrollRecyclerToBottomWithAnimation());

        // Bound to the view lifecycle, so the subtitle stops updating once the view is destroyed.
        // onStop clears it.
        chatViewModel.getTitleData().observe(getViewLifecycleOwner(), title -> {
            getMainActivity().setSubTitle(title);
        });

        // Central dispatcher for chat states. Each ChatState subclass maps to a UI reaction, and
        // unknown states are only logged.
        chatViewModel.getChatStateLiveData().observe(getViewLifecycleOwner(), liveState -> {
            Utils.p(TAG, "state changed " + liveState.getClass().getSimpleName());
            if (liveState instanceof ChatState.SuccessLogin) {

                // localUser must be set before initAdapter, the menu rebuild and the send
                // listener, all of which read it.
                localUser = ((ChatState.SuccessLogin) liveState).getUser();

                // Reuses an existing adapter on later logins and only reattaches the listener and
                // scroll handling.
                initAdapter(getContext(), localUser, chatConfig.getType());

                DialogManager.Instance.hide();

                showTutorial();

                // Rebuilds the options menu so the moderators item, hidden while localUser was
                // null, now shows.
                getMainActivity().invalidateOptionsMenu();
                // btnSend gets its listener only here, after login, because every send path reads
                // localUser.
                binding.btnSend.setOnClickListener(getButtonSendListener());
            } else if (liveState instanceof ChatState.ProgressState) {
                if (((ChatState.ProgressState) liveState).getInProgress()) {
                    // The progress flag decides whether the shared progress dialog is shown or
                    // hidden.
                    DialogManager.Instance.showProgressDialog(getContext());
                } else {
                    DialogManager.Instance.hide();
                }

            } else if (liveState instanceof ChatState.ErrorState) {
                DialogManager.Instance.hide();
                // showErrorMessage leaves the screen once the user confirms the dialog.
                showErrorMessage(((ChatState.ErrorState) liveState).getErrorText());

            } else if (liveState instanceof ChatState.SocketFailed) {
                socketFailedDialog();
            } else if (liveState instanceof ChatState.ErrorNoMoney) {
                notEnoughMoneyDialog();
            } else if (liveState instanceof ChatState.UserBan) {
                DialogManager.Instance.hide();
                // Ban text comes from the state. showBanMessage chooses the buttons from the VIP
                // status.
                showBanMessage(((ChatState.UserBan) liveState).getErrorText());
            } else if (liveState instanceof ChatState.ScrollToBottom) {
                // When the user is already at the bottom, new messages scroll into view. Otherwise
                // only the new-messages button appears, so reading older messages is not
                // interrupted.
                if (needScroll) {
                    scrollRecyclerToBottomWithAnimation();
                } else {
                    if (binding.newMessagesButton.getVisibility() == View.GONE) {
                        binding.newMessagesButton.setVisibility(View.VISIBLE);
                    }
                }
            } else if (liveState instanceof ChatState.ScrollToPosition) {
                // Auto-scroll is turned off because the user is looking at older messages. The
                // position is counted back from the end of the list: with 120 items and position
                // 50, the list jumps to index 70 and puts it at the top.
                needScroll=false;
                DialogManager.Instance.hide();
                scrollRecyclerToPosition( binding.rvMessages.getAdapter().getItemCount()-
                        ((ChatState.ScrollToPosition) liveState).getPosition());
            }


        });
        return binding.getRoot();
    }

    /**
     * Called only for chats the user may write in. It wires everything that composes or answers
     * messages.
     */
    private void initChat() {
        binding.etMessage.addTextChangedListener(etMessageTextWatcher);
        binding.cancelAnswerBtn.setOnClickListener(view -> cancelAnswer());
        readFastAnswers();
        binding.btnFastText.setOnClickListener(this::showFastAnswerPopup);

        // Media inserted from the keyboard takes the same VIP-gated upload path as GIFs picked
        // from the gallery.
        binding.etMessage.setMediaSelectionListener(this::sendGifFromUri);
    }

    /**
     * Uploads an image or GIF straight from its Uri, for VIPs only. Others get a dialog whose
     * positive button opens the profile's FEATURES section.
     */
    private void sendGifFromUri(Uri uri) {
        if (isVip) {
            // The upload runs only after storage permission is granted. A refusal does nothing,
            // and the reply stays set.
            PermissionsHelper.requestStoragePermissions(getMainActivity(), new OnResponseListener() {
                @Override
                public void onSuccess() {
                    getMainActivity().hideKeyboard();
                    // Uses the current reply id, so the upload is linked to the answered message,
                    // and then clears the reply.
                    chatViewModel.uploadFile(getContext(), uri, localUser.getUserId(), replyMessageID);
                    cancelAnswer();
                }

                @Override
                public void onError() {
                }
            });
        } else {
            getMainActivity().hideKeyboard();
            DialogManager.Instance.showMessageWithIcon(
                    getContext(), R.string.attention, R.string.not_allowed_to_send_gif,
                    R.drawable.ic_report_problem_gold, R.string.become_vip, R.string.action_cancel,
                    (dialog, which) -> {
                        onReplace(NewProfileFragment.Companion.newInstance(new ProfileData(Config.getPublicToken()),
                                "FEATURES"));
                    },
                    (dialog, which) -> dialog.dismiss(), false);
        }
    }

    /**
     * Returns one of two listeners. For a private chat the user may not write in, it only shows a
     * toast. Otherwise it asks for phone-state permission first when it is missing and then runs
     * onSendMenuButtonClicked.
     */
    private View.OnClickListener getButtonSendListener() {
        return chatConfig.isPrivateChat() && !chatConfig.canWrite() ?//не давать отсылать сообщения
                v -> {
                    Utils.showToast(R.string.need_add_to_friens_for_messaging);
                } : v -> {
            if (Utils.needPermission(getContext(), Manifest.permission.READ_PHONE_STATE)) {
                PermissionsHelper.requestPhonePermissionsForChat(getMainActivity(), new OnResponseListener() {
                    @Override
                    public void onSuccess() {
                        onSendMenuButtonClicked();
                    }

                    @Override
                    public void onError() {
                        // When permission is refused, nothing is sent; the view model logs in and
                        // loads messages again.
                        chatViewModel.loginAndGetMessages();
                    }
                });
            } else {
                onSendMenuButtonClicked();
            }
        };
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so returning from a child screen restores this room's title and the
        // current VIP flag.
        setupToolbar(chatConfig);
        // maxMessageLength, computed in initAdapter, depends on the value read here.
        isVip = Config.isVip();
    }

    private void setupToolbar(MegaChatConfig chatConfig) {
        // Private and support chats show the config title. Other rooms show the config subtitle
        // instead.
        if (chatConfig.isPrivateChat() || chatConfig.isSupportChat()) {
            getMainActivity().updateToolbarTitle(chatConfig.getTitle());
        } else {
            getMainActivity().updateToolbarTitle(chatConfig.getSubTitle());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clears the subtitle that the title LiveData set, so it does not linger on the next
        // screen.
        getMainActivity().setSubTitle(null);
        getMainActivity().hideKeyboard();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears items left by the host before inflating this room's menu.
        menu.clear();
        // Only common chats get the rules, moderators and own-messages filter menu. The moderators
        // item needs a logged-in user, and the two filter items are mutually exclusive through
        // showMyMessages. The null checks allow menu resources that lack an item.
        if (chatConfig.isCommonChat()) {
            inflater.inflate(R.menu.common_chat_menu, menu);
            if (menu.findItem(R.id.chat_moders) != null)  menu.findItem(R.id.chat_moders).setVisible(localUser != null);
            if (menu.findItem(R.id.show_my_messages) != null)  menu.findItem(R.id.show_my_messages).setVisible(!showMyMessages);
            if (menu.findItem(R.id.show_all_messages) != null) menu.findItem(R.id.show_all_messages).setVisible(showMyMessages);
        } else {
            inflater.inflate(R.menu.old_chat_menu, menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every branch falls through to super.onOptionsItemSelected, so the host still sees each
        // click.
        if (item.getItemId() == R.id.chat_rules) {
            DialogManager.Instance.showAlert(getContext(),
                    R.string.chat_rules_short,
                    Utils.fromHtml(R.string.chat_rules), (dialog, which) -> dialog.dismiss());
        } else if (item.getItemId() == R.id.chat_facilities) {
            DialogManager.Instance.showAlert(getContext(),
                    R.string.chat_facilities_title_short,
                    Utils.fromHtml(R.string.chat_facilities), (dialog, which) -> dialog.dismiss()
            );
        } else if (item.getItemId()==R.id.chat_moders){
            int style;
            // The dialog theme follows the dark-mode setting; the same choice is repeated for each
            // custom dialog below.
            if(Config.isDarkOn()){
                style = R.style.CustomDialogThemeDark;
            }else {
                style = R.style.CustomDialogTheme;
            }
            // Safe to read localUser here because this item is visible only after login.
            ModeratorsDialog  dialog = new ModeratorsDialog(getMainActivity(), style, chatConfig.getType(), chatConfig.getRoomId(), localUser.getUserId());
            dialog.show();
        } else if (item.getItemId()==R.id.show_my_messages){
            // Replaces the adapter data with only the local user's messages. The menu is then
            // rebuilt to swap the filter item.
            chatRVAdapter.updateData(RealmHelper.getSupportedChatMessagesForMe(getContext(), localUser.getUserId()));
            showMyMessages = true;
            getMainActivity().invalidateOptionsMenu();
        } else if (item.getItemId()==R.id.show_all_messages){
            // Restores the full list using the same query choice as initAdapter, picked by
            // Utils.isEasyMoney.
            chatRVAdapter.updateData(Utils.isEasyMoney() ?
                    RealmHelper.getSupportedChatMessages(getContext()) :
                    RealmHelper.getSupportedChatMessagesEC(getContext()));
            showMyMessages = false;
            getMainActivity().invalidateOptionsMenu();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows at most one tutorial per login, and the user cannot cancel it. The facilities dialog
     * comes first until it is confirmed, then the private-chat warning on a later login. Each flag
     * is saved only when its button is pressed.
     */
    private void showTutorial() {
        if (!Config.getChatFacilitiesViewed()) {
            DialogManager.Instance.showAlertNotCancelable(
                    getContext(),
                    R.string.chat_facilities_title,
                    Utils.fromHtml(R.string.chat_facilities),
                    R.string.all_clear,
                    (dialog, which) -> {
                        Config.setChatFacilitiesViewed(true);
                        dialog.dismiss();
                    }
            );
        } else if (!Config.getPrivateChatWarningViewed()) {
            DialogManager.Instance.showAlertNotCancelable(
                    getContext(),
                    R.string.attention,
                    Utils.fromHtml(R.string.private_chat_warn_mess),
                    R.string.all_clear,
                    (dialog, which) -> {
                        Config.setPrivateChatWarningViewed(true);
                        dialog.dismiss();
                    }
            );
        }
    }

    private void initList(Context context) {
        LinearLayoutManager llm = new LinearLayoutManager(context);
        // Stacks rows from the bottom so the newest message sits at the bottom and a short list
        // hugs the input field.
        llm.setStackFromEnd(true);
        binding.rvMessages.setLayoutManager(llm);
    }


    /**
     * Runs on every SuccessLogin. The message limit is recomputed, but the adapter is built only
     * once, so specialUser and roomType from the first login stay in it.
     */
    private void initAdapter(Context context, ChatUser specialUser, int roomType) {
        maxMessageLength = getMaxMessageLength();
        if (chatRVAdapter == null) {
            // The Realm query is picked by Utils.isEasyMoney; show_all_messages repeats this
            // choice when the filter is removed.
            chatRVAdapter = new ChatRVAdapter(context, Utils.isEasyMoney() ?
                    RealmHelper.getSupportedChatMessages(context) :
                    RealmHelper.getSupportedChatMessagesEC(context),
                    true, specialUser,
                    null,
                    roomType,
                    this
            );
        }
        chatRVAdapter.setLastItemListener(lastItemAndOnClickListener);
        binding.rvMessages.setAdapter(chatRVAdapter);
        // Removes the previous listener so repeated logins don't stack scroll listeners.
        if (messagesScrollListener != null) {
            binding.rvMessages.removeOnScrollListener(messagesScrollListener);
        }
        messagesScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A reply id from the config marks a highlighted message. The first scroll clears
                // that flag in Realm and then nulls the id, so this happens once.
                if(chatConfig.getReplyId()!=null){
                    RealmHelper.setMessageReplied(getContext(), chatConfig.getReplyId(), false, ()->{
                        chatConfig.setReplyId(null);
                    });
                }
                if(binding.newMessagesButton.getVisibility()==View.VISIBLE){
                    // Any scroll hides the new-messages button again with a fade.
                    AnimUtils.fadeThenGoneOrVisible(binding.newMessagesButton, 1f, 0, View.VISIBLE);
                }
                LinearLayoutManager lm = (LinearLayoutManager)binding.rvMessages.getLayoutManager();
                // Example: with 40 items, a last visible index of 39 gives true and 37 gives
                // false. ScrollToBottom then scrolls or only shows the button.
                needScroll = lm.findLastVisibleItemPosition()==binding.rvMessages.getAdapter().getItemCount()-1;
            }
        };
        binding.rvMessages.addOnScrollListener(messagesScrollListener);
    }

     /**
      * Adapter callbacks. Reaching the last item asks the view model for more messages, a tap on a
      * message image opens its preview, other taps open the message popup, and a long press may
      * open the admin popup.
      */
     private  ChatRVAdapter.OnLastItemAndOnClickListener lastItemAndOnClickListener =  new ChatRVAdapter.OnLastItemAndOnClickListener() {
        @Override
        public void onLastItem() {
            Utils.p(TAG, "onLastItem()");
            chatViewModel.getMoreMessages();
        }

        @Override
        public void onClickItem(ChatMessage messageItem, View v) {
            // Ignores objects no longer valid in Realm, messages flagged deleted, and taps before
            // login.
            if (!messageItem.isValid() || messageItem.isDeleted() || localUser==null) {
                return;
            }
            boolean isMyItem = messageItem.getUserId().equals(localUser.getUserId());
            // A tap on the picture opens the preview directly, with no popup.
            if (v.getId() == R.id.message_image) {
                PreviewPhotoDialog.startDialog(getMainActivity(),
                        messageItem.getPicture().getLink(), messageItem.getType());
            } else {
                showPopUp(messageItem, isMyItem, v);
            }

        }

        @Override
        public void onLongClick(ChatMessage messageItem, View v) {
            // Long presses on invalid or deleted messages are ignored. Only admins go on to
            // showAdminPopUp, which filters further.
            if (!messageItem.isValid() || messageItem.isDeleted() ) {
                return;
            }
            if(localUser.isAdmin() && !messageItem.isDeleted() && localUser!=null){
                boolean isMyItem = messageItem.getUserId().equals(localUser.getUserId());
                showAdminPopUp(messageItem, isMyItem, v);
            }
        }


    };


    /**
     * Removes the adapter's references to this fragment's listener and replacer. onDestroy calls
     * it.
     */
    private void clearLinksInAdapter(){
        if(binding!=null && binding.rvMessages.getAdapter()!=null){
            ((ChatRVAdapter)binding.rvMessages.getAdapter()).setLastItemListener(null);
            ((ChatRVAdapter)binding.rvMessages.getAdapter()).setFragmentReplacer(null);
        }
    }

    @Override
    public void onReplace(Fragment fragment) {
        // A null fragment is ignored; any other is pushed onto the back stack by the activity.
        if (fragment != null) {
            getMainActivity().replaceFragmentAndDeepDown(fragment);
        }
    }


    /**
     * Possible roles of btnSend; buttonType holds the current one.
     */
    public enum ButtonType {
        PICK_PHOTO,
        SEND,
        MENU_OPENED,
        IN_ANIMATION
    }

    protected TextWatcher etMessageTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Whitespace counts as empty: "   " switches the button back to photo picking.
            if (s.toString().trim().length() == 0) {
                animateSendButton(false);
            } else {
                animateSendButton(true);
            }
        }
    };

    /**
     * Swaps the send button icon with a fade out and a fade in. It returns early only when the
     * button already sends and still should, so typing doesn't restart the fade. A change that
     * leaves the field blank fades again even in PICK_PHOTO.
     */
    private void animateSendButton(final boolean toSend) {
        if (toSend && buttonType == ButtonType.SEND) {
            return;
        }
        // The state changes before the animation starts, so a tap during the fade already uses the
        // new mode.
        if (toSend) buttonType = ButtonType.SEND;
        else buttonType = ButtonType.PICK_PHOTO;
        // A 100 ms fade out. The icon is swapped when it ends, then a 100 ms fade in.
        AnimUtils.fade(binding.btnSend, 1f, 0f, 100, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (toSend) {
                    binding.btnSend.setImageResource(R.drawable.ic_send_colored);
                } else {
                    binding.btnSend.setImageResource(R.drawable.ic_add_a_photo_colored);
                }
                AnimUtils.fade(binding.btnSend, 0f, 1f, 100, null);
            }
        });
    }

    /**
     * Routes the button by its role. In photo mode, a paid common chat shows the cost warning
     * until it is suppressed, and an unverified user in a free common chat gets an error. Other
     * chats open the picker directly. In send mode the text is sent.
     */
    protected void onSendMenuButtonClicked() {
        if (buttonType == ButtonType.PICK_PHOTO) {
            // The paid check comes first, so in paid common chats verification is not checked
            // here.
            if (chatConfig.isCommonChat() && chatConfig.isPaid()) {
                if (!Config.getPaidWarmMess()) {
                    showPaidWarnMess(chatConfig.getCost(), new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            onButtonPickPhoto();
                        }
                    });
                } else {
                    onButtonPickPhoto();
                }
            } else if (chatConfig.isCommonChat() && !localUser.isVerified()) {
                DialogManager.Instance.showErrorMessage(getContext(), R.string.error, R.string.post_photo_message, false);
            } else {
                onButtonPickPhoto();
            }
        } else {
            onButtonSendClicked();
        }
    }

    private void onButtonPickPhoto() {
        // Hands the picked file path to PickPhotoFragment with the user, room, type, cost, refcode
        // and reply id, then clears the reply.
        new PickImageHelper().selectPhoto(getContext(), getChildFragmentManager(), result -> {
            getMainActivity().replaceFragmentAndDeepDown(PickPhotoFragment.newInstance(
                    result.getPath(), localUser.getUserId(), chatConfig.getRoomId(), chatConfig.getType(),
                    chatConfig.getCost(), chatViewModel.getRefcode(), replyMessageID));
            cancelAnswer();
        });
    }

    @Override
    public void loadImage(Uri imageUri, ImageView ivImage) {
        Glide.with(ivImage.getContext()).load(imageUri).into(ivImage);
    }


    @Override
    public void onSingleImageSelected(Uri uri, String tag) {
        // The MIME lookup decides the path: "gif" or "image/gif" takes the VIP-gated upload.
        // Anything else is turned into a path and opened in PickPhotoFragment.
        String type = Utils.getMimeType(getContext(), uri);
        Log.d(TAG, "onSingleImageSelected: " + type);
        if (type.equals("gif") || type.equals("image/gif")) {
            sendGifFromUri(uri);
        } else {
            // onImagesSelected may return null, for example for a non-VIP .gif; that null is
            // passed on as the path.
            getMainActivity().replaceFragmentAndDeepDown(PickPhotoFragment.newInstance(onImagesSelected(uri), localUser.getUserId(),
                    chatConfig.getRoomId(), chatConfig.getType(), chatConfig.getCost(), chatViewModel.getRefcode(), replyMessageID));
        }
        // The reply is cleared on both branches right after the hand-off.
        cancelAnswer();
    }

    /**
     * Turns a content Uri into a file path through the MediaStore DATA column; a file Uri (the
     * picker's grid) is its own path. It returns null on any other failure, and for a .gif when
     * the user is not VIP.
     */
    public String onImagesSelected(Uri uri) {
        String filePath = null;
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        Cursor cursor = null;
        try {
            // Asks the content provider for the MediaStore DATA column of this Uri.
            cursor = getMainActivity().getContentResolver().query(uri, filePathColumn, null, null, null);
            // A null cursor, a missing column or a null path raises an exception here or below,
            // and the catch handles it.
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            filePath = cursor.getString(columnIndex);
            if (filePath.endsWith(".gif") && !Config.isVip()) {
                DialogManager.Instance.showMessageWithIcon(
                        getContext(), R.string.attention, R.string.not_allowed_to_send_gif,
                        R.drawable.ic_report_problem_gold, R.string.become_vip, R.string.action_cancel,
                        (dialog, which) -> {
                            onReplace(NewProfileFragment.Companion.newInstance(new ProfileData(Config.getPublicToken()),
                                    "FEATURES"));
                        },
                        (dialog, which) -> dialog.dismiss(), false);
                filePath = null;
            }
        } catch (Exception e) {
            filePath = ContentResolver.SCHEME_FILE.equals(uri.getScheme()) ? uri.getPath() : null;
        } finally {
            if (cursor != null) {
                // The cursor is closed on every path, including after the fallback.
                cursor.close();
            }
        }
        return filePath;
    }


    /**
     * The VIP limit wins over everything. Otherwise support chats and regular rooms each read
     * their own integer resource.
     */
    private int getMaxMessageLength() {
        if (isVip) return Utils.getInteger(R.integer.max_vip_message_length);

        if (chatConfig.isSupportChat()) {
            return Utils.getInteger(R.integer.max_support_message_length);
        } else {
            return Utils.getInteger(R.integer.max_message_length);
        }
    }

    /**
     * Unverified users cannot send in paid rooms. An empty field gives a toast. In paid rooms, the
     * cost warning shows until it is suppressed before anything is sent.
     */
    protected void onButtonSendClicked() {
        if (!localUser.isVerified() && chatConfig.isPaid()) {
            DialogManager.Instance.showErrorMessage(getContext(), R.string.error, R.string.chat_error_no_payout, false);
        } else {
            if (binding.etMessage.getText().toString().length() > 0) {
                if (!Config.getPaidWarmMess() && chatConfig.isPaid()) {
                    showPaidWarnMess(chatConfig.getCost(), new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // The field is read when the dialog is confirmed, so edits made while
                            // the warning was open are sent.
                            sendMessage(binding.etMessage.getText().toString());
                        }
                    });
                } else {
                    sendMessage(binding.etMessage.getText().toString());
                }
            } else {
                Utils.showToast(R.string.error_input_message);
            }
        }
    }


    protected void sendMessage(String messageBody) {
        // Collapses every run of whitespace, newlines included, into one space: "hi\n\n  there"
        // becomes "hi there". The length limit below is checked on the collapsed text.
        messageBody = messageBody.replaceAll("\\s+", " ");
        // The first failing check wins, in this order: censored word, link, own referral code,
        // length. Only text that passes all four is sent.
        String foundCensoredWord = chatViewModel.checkForCensorship(messageBody);
        if (foundCensoredWord != null) {
            // The view model returns the offending word or null. The word is shown upper-cased
            // inside the HTML warning.
            DialogManager.Instance.showErrorMessage(getContext(), R.string.attention, Utils.fromHtml(Utils.format(R.string.bad_word_warning, foundCensoredWord.toUpperCase())), false);
        } else if (Utils.isUrlLink(messageBody)) {
            // The field is cleared at once and again from the dialog button, so the link text is
            // not kept for another try.
            binding.etMessage.setText("");
            DialogManager.Instance.showErrorMessage(getContext(), R.string.attention, R.string.error_message_probably_link, new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    binding.etMessage.setText("");
                    dialog.dismiss();
                }
            }, false);
        } else if (chatViewModel.getRefcode() != null && messageBody.contains(chatViewModel.getRefcode()) && !chatConfig.isPaid()) {
            binding.etMessage.setText("");
            DialogManager.Instance.showErrorMessage(getContext(), R.string.attention, R.string.error_message_probably_code, new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    binding.etMessage.setText("");
                    dialog.dismiss();
                }
            }, false);
        } else if (messageBody.length() > maxMessageLength) {
            if (isVip) {
                String message = Utils.format(R.string.max_vip_message_legth_reached, Utils.getInteger(R.integer.max_vip_message_length));
                DialogManager.Instance.buildDialogWithMessage(getContext(), Utils.getString(R.string.attention), message,
                        R.drawable.ic_report_problem_gold, R.string.ok_btn, null, false).build().show();
            } else {
                Spanned message = Utils.fromHtml(Utils.format(R.string.max_message_legth_reached_d, maxMessageLength, Utils.getInteger(R.integer.max_vip_message_length)));
                DialogManager.Instance.buildDialogWithMessage(getContext(), Utils.getString(R.string.attention), message,
                        R.drawable.ic_report_problem_gold, R.string.become_vip, (dialog, which) -> {
                            onReplace(NewProfileFragment.Companion.newInstance(new ProfileData(Config.getPublicToken()),
                                    "FEATURES"));
                        }, false)
                        .negativeText(R.string.action_cancel)
                        .build().show();
            }
        } else {
            ChatMessage messageItem;
            // Both branches build the same message. The reply branch uses the two-argument send so
            // it is linked to replyMessageID, then clears the reply.
            if(replyMessageID!=null){
                // The id is a 32-character random string made on the device. Both 1 values are
                // passed into the ChatMessage as they are.
                messageItem = fillMessageForSend(ChatTools.generateRandomString(32), localUser, chatConfig.getRoomId()
                        , messageBody, 1);
                chatViewModel.sendMessage(messageItem, replyMessageID);
                cancelAnswer();
            } else {
                messageItem = fillMessageForSend(ChatTools.generateRandomString(32), localUser, chatConfig.getRoomId()
                        , messageBody, 1);
                chatViewModel.sendMessage(messageItem);
            }
            // Clearing the field fires the text watcher, which turns the button back into the
            // photo picker.
            binding.etMessage.setText("");
            onMessageSent(messageItem);

            // In support chats a notice appears outside working hours, and the time of the last
            // message is saved either way.
            if (chatConfig.isSupportChat()) {
                if (!Utils.isWorkingTime()) {
                    DialogManager.Instance.showErrorMessage(getContext(), R.string.attention, R.string.support_rest, R.drawable.ic_report_problem_gold, (dialog, which) -> {
                    }, false);
                }
                Config.setLastMessageTime(Utils.getRightTime());
            }
        }
    }

    /**
     * Stores the sent message in Realm at once and scrolls to the bottom without animation once
     * the write succeeds.
     */
    private void onMessageSent(final ChatMessage messageItem) {
        Utils.p(TAG, "onMessageSent " + messageItem.toString());
        RealmHelper.addChatMessage(getContext(), messageItem, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                scrollRecyclerToBottom();
            }
        });

    }

    /**
     * Builds a ChatMessage from the sender's id and user object, the room, the type and the text,
     * stamped with Utils.getRightTime.
     */
    public ChatMessage fillMessageForSend(String id, ChatUser chatUser, String roomId, String text, int messageType) {
        return new ChatMessage(id, chatUser.getUserId(), roomId, messageType, 1, text,
                Utils.getRightTime(), chatUser);
    }

    private void showPaidWarnMess(float cost, MaterialDialog.SingleButtonCallback callback) {
        String mess;
        // Costs of 1 or more use the whole-unit string with the float. Smaller costs are shown in
        // hundredths, truncated: 0.35 gives 35 and 0.999 gives 99.
        if (cost >= 1) mess = Utils.format(R.string.warning_paid_message_rub, cost);
        else
            mess = Utils.format(R.string.warning_paid_message_kop, (int) (cost * 100));

        MaterialDialog.Builder mb = DialogManager.Instance.buildAlertWithCheckBox(getContext(), Utils.getString(R.string.attention),
                mess, R.string.send, (buttonView, isChecked) -> {
                    if (isChecked) {
                        Config.setPaidWarmMess(true);
                    }
                }, callback);
        mb.negativeText(R.string.action_cancel);
        // Only non-VIPs get the neutral discount button, which opens the features screen.
        if (!isVip) {
            mb.neutralText(R.string.get_discount)
                    .onNeutral((dialog, which) -> {
                        onReplace(NewProfileFragment.Companion.newInstance(new ProfileData(Config.getPublicToken()),
                                "FEATURES"));
                    });
        }
        mb.build().show();

    }

    private void socketFailedDialog() {
        // Goes through showErrorMessage, so confirming leaves the screen. showing stays true
        // afterwards.
        if (!showing) {
            showing = true;
            showErrorMessage(Utils.format(R.string.socket_error_connect_failed));
        }
    }

    private void notEnoughMoneyDialog() {
        if (!showing) {
            showing = true;
            // The button clears showing, so a later no-money state can show the dialog again.
            DialogManager.Instance.showErrorMessage(getContext(), R.string.error, R.string.error_not_enough_money,
                    (dialog, which) -> showing = false, false);
        }
    }

    /**
     * Confirmation with OK and Cancel. Cancel only dismisses; the OK callback carries the action
     * and, in admin actions, dismisses the dialog itself.
     */
    private void showConfirmDialog(int title, int message, MaterialDialog.SingleButtonCallback callback) {
        DialogManager.Instance.showMessageWithIcon(getContext(), title, message, R.drawable.ic_report_problem_gold,
                R.string.ok_btn, R.string.action_cancel,
                callback, (dialog, which) -> {
                    dialog.dismiss();
                }, false);
    }

    /**
     * Same dialog as the overload above, for text that is already formatted.
     */
    private void showConfirmDialog(String title, String message, MaterialDialog.SingleButtonCallback callback) {
        DialogManager.Instance.showMessageWithIcon(getContext(), title, message, R.drawable.ic_report_problem_gold,
                R.string.ok_btn, R.string.action_cancel,
                callback, (dialog, which) -> {
                    dialog.dismiss();
                }, false);
    }


    private void showErrorMessage(final CharSequence message) {
        Utils.p(TAG, "showMessageWithIcon " + message);
        // Posted to the UI thread so callers off the main thread can use it. Confirming dismisses
        // and goes back from this screen.
        getMainActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogManager.Instance.showErrorMessage(getContext(), R.string.error, message,
                        R.drawable.ic_error, (dialog, which) -> {
                            dialog.dismiss();
                            getMainActivity().onBackPressed();
                        }, false);
            }
        });

    }

    /**
     * Non-VIPs get a remove-ban button to the features screen and a close button that goes back.
     * VIPs only get close. The VIP status is read fresh from Config, not from isVip.
     */
    private void showBanMessage(final CharSequence message) {
        Utils.p(TAG, "showBanMessage " + message);

        MaterialDialog.Builder mb;
        if (!Config.isVip()) {
            mb = DialogManager.Instance.buildDialogWithMessage(getContext(), Utils.getString(R.string.attention), message,
                    R.drawable.ic_error, R.string.remove_ban_action, (dialog, which) -> {
                        onReplace(NewProfileFragment.Companion.newInstance(new ProfileData(Config.getPublicToken()),
                                "FEATURES"));
                    }, false);
            mb.negativeText(R.string.close);
            mb.onNegative((dialog, which) -> getMainActivity().onBackPressed());
        } else {
            mb = DialogManager.Instance.buildDialogWithMessage(getContext(), Utils.getString(R.string.attention), message,
                    R.drawable.ic_error, R.string.close, (dialog, which) -> {
                        getMainActivity().onBackPressed();
                    }, false);
        }
        mb.build().show();
    }

    /**
     * Builds the message popup. It picks the own-message or other-message menu, hides items by
     * chat kind and message type, fills the fast-answer submenu, and routes each click.
     */
    private void showPopUp(final ChatMessage messageItem, final boolean isMyItem, View view) {
        if (popupShowing) return;


        PopupMenu popupMenu = PopupMenuHelper.makePopup(view);
        popupMenu.inflate(isMyItem ? R.menu.my_mess_popup_menu : R.menu.mess_popup_menu);

        for (int i = 0; i < popupMenu.getMenu().size(); i++) {
            MenuItem item = popupMenu.getMenu().getItem(i);
            switch (item.getItemId()) {
                case R.id.item_open_profile:
                    if (chatConfig.isSupportChat()) {
                        item.setVisible(false);
                    }
                    break;
                case R.id.item_copy:
                    // Type 6 messages, which makeReply labels as GIF, cannot be copied.
                    if (messageItem.getType() == 6) {
                        item.setVisible(false);
                    }
                    break;
                case R.id.item_open_image:
                    // Type 1 messages, the type fillMessageForSend uses for typed text, have no
                    // image to open.
                    if (messageItem.getType() == 1) {
                        item.setVisible(false);
                    }
                    break;
                case R.id.item_send_gift:
                    if (messageItem.getUser().isBirthday()) {
                        item.setTitle(R.string.congratulate_with_birthday);
                    }
                    if (chatConfig.isSupportChat()) {
                        item.setVisible(false);
                    }
                    break;
                case R.id.save_image:
                    if (messageItem.getType() == 1 || messageItem.getType() == 6) {
                        item.setVisible(false);
                    }
                    break;
                case R.id.item_delete_message:
                    // Deleting one's own type 1 or 2 messages is hidden in common and support
                    // chats.
                    if ((messageItem.getType() == 1 || messageItem.getType() == 2) && (chatConfig.isCommonChat() || chatConfig.isSupportChat())) {
                        item.setVisible(false);
                    }
                    break;
                case R.id.item_answer:
                    if (chatConfig.isPrivateChat() && !chatConfig.canWrite()) {
                        item.setVisible(false);
                    }
                    break;
                case R.id.item_fast_answer:
                    if (chatConfig.isPrivateChat() && !chatConfig.canWrite()) {
                        // The break skips the loop below in non-writable private chats, the only
                        // case in which initChat never read answerPatterns.
                        item.setVisible(false);
                        break;
                    }

                    for (AnswerPattern pattern : answerPatterns) {
                        item.getSubMenu().add(pattern.getText());
                    }
                    // The add-pattern entry always comes last and is later recognised by comparing
                    // titles.
                    item.getSubMenu().add(Utils.fromHtml(R.string.add_pattern));
                    break;
            }
        }
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Cleared on a click too, not only on dismiss, so another popup can open at once.
                popupShowing = false;
                // The message may have been removed from Realm or marked deleted while the popup
                // was open.
                if (!messageItem.isValid()) return true;
                if (messageItem.isDeleted()) {
                    Utils.showToast(R.string.message_deleted_cant_do_anything);
                    return true;
                }
                switch (item.getItemId()) {
                    case R.id.item_copy:
                        Utils.copyText2Clipboard(messageItem.getText());
                        Utils.showToast(R.string.copied);
                        break;
                    case R.id.item_answer:
                        makeReply(messageItem);
                        break;

                    case R.id.item_delete_message:
                        showConfirmDialog(R.string.attention, R.string.delete_my_message_confirm, new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                chatViewModel.deleteMyMessage(getContext(), messageItem);
                            }
                        });
                        break;
                    case R.id.item_open_profile:
                        getMainActivity().replaceFragmentAndDeepDown(NewProfileFragment.newInstance(new ProfileData(messageItem.getUser().getUserId(),
                                messageItem.getUser().getName(),
                                messageItem.getUser().getPicture(),
                                messageItem.getUser().getVipData())));
                        break;
                    case R.id.item_send_gift:
                        onReplace(GiftCategoriesFragment.getInstance(messageItem.getUser().getUserId()));
                        break;
                    // The fast-answer parent only opens its submenu. Submenu entries have no fixed
                    // id and land in default.
                    case R.id.item_fast_answer:
                        break;
                    case R.id.item_open_image:
                        if (messageItem.getPicture() != null && messageItem.getPicture().getLink() != null) {
                            PreviewPhotoDialog.startDialog(getContext(), messageItem.getPicture().getLink(), messageItem.getType());
                        }
                        break;
                    case R.id.save_image:
                        // Without storage permission the tap only asks for it (request code 1),
                        // and the user has to tap again. With it, the image is downloaded behind a
                        // progress dialog and a toast reports the result.
                        if (Utils.needPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            ActivityCompat.requestPermissions(getMainActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                        } else {
                            DialogManager.Instance.showProgressDialog(getContext());
                            GlideInstance.downloadImage(getContext(), messageItem.getPicture().getLink(), new CapturePhotoUtils.ImageCaptureCallback<String>() {
                                @Override
                                public void call(String data) {
                                    DialogManager.Instance.hide();
                                    if (data != null) {
                                        Utils.showToastInNewThread(Utils.getString(R.string.image_saved_successfully) + " " + data);
                                    } else
                                        Utils.showToastInNewThread(R.string.save_image_error);
                                }
                            });
                        }
                        break;
                    default:
                        // Fast-answer entries arrive here. If phone permission is missing, the tap
                        // only asks for it and logs in again, and the pattern is not sent.
                        if (Utils.needPermission(getContext(), Manifest.permission.READ_PHONE_STATE)) {
                            PermissionsHelper.requestPhonePermissionsForChat(getMainActivity(), new OnResponseListener() {
                                @Override
                                public void onSuccess() {
                                    // After a grant, the "Device Info" client log is replaced with
                                    // a fresh one and the log pool is sent before logging in
                                    // again.
                                    ClientLogPool.getInstance().removeClientLogBy("Device Info");
                                    ClientLogPool.getInstance().addLog(new DeviceInfoClientLog(Utils.getApplicationContext()));
                                    ClientLogPool.getInstance().send();
                                    chatViewModel.loginAndGetMessages();
                                }

                                @Override
                                public void onError() {
                                    chatViewModel.loginAndGetMessages();
                                }
                            });
                        } else {
                            // Compares the plain-text forms, because the menu title came from the
                            // same HTML resource.
                            if (item.getTitle().toString().equals(Utils.fromHtml(R.string.add_pattern).toString())) {
                                int style;
                                if(Config.isDarkOn()){
                                    style = R.style.CustomDialogThemeDark;
                                }else {
                                    style = R.style.CustomDialogTheme;
                                }
                                PatternsDialog patternsDialog = new PatternsDialog(getMainActivity(), style );
                                patternsDialog.show();
                            } else {
                                if (!Config.getPaidWarmMess() && chatConfig.isPaid()) {
                                    showPaidWarnMess(chatConfig.getCost(), new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            // Sets the reply id just before sendMessage so the
                                            // pattern goes out as an answer to this message. Any
                                            // reply set earlier is replaced and then cleared.
                                            replyMessageID = messageItem.getId();
                                            sendMessage(item.getTitle().toString());
                                            cancelAnswer();
                                        }
                                    });
                                } else {
                                    replyMessageID = messageItem.getId();
                                    sendMessage(item.getTitle().toString());
                                    cancelAnswer();
                                }
                            }
                        }
                        break;
                }
                return true;
            }
        });
        // Dismissing without a choice also clears the guard.
        popupMenu.setOnDismissListener(menu -> popupShowing = false);
        popupMenu.show();
        popupShowing = true;
    }

    /**
     * Admin actions on another user's message. The user's own messages are skipped, admins cannot
     * be banned, and the menu opens only in free common chats. Each action waits for a
     * confirmation before calling the view model.
     */
    private void showAdminPopUp(final ChatMessage messageItem, final boolean isMyItem, View v) {
        Utils.p(TAG, "showAdminPopUp()");
        if(isMyItem){
            return;
        }
        if (messageItem.getUser().isAdmin()){
            Utils.showToast(R.string.cant_ban_admin);
            return;
        }
        if(localUser.isAdmin() && !chatConfig.isPaid() && chatConfig.isCommonChat()){
            PopupMenu popupMenu = PopupMenuHelper.makePopup(v);
            popupMenu.inflate(R.menu.admin_chat_menu);
            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    if (!messageItem.isValid()) return true;
                    if (messageItem.isDeleted()) {
                        Utils.showToast(R.string.message_deleted_cant_do_anything);
                        return true;
                    }
                    switch (item.getItemId()) {
                        case R.id.item_delete_one_messages: {
                            // Type 2 messages are summarised with the picture label instead of
                            // their text.
                            String confirmString = Utils.format(R.string.delete_message_confirm, messageItem.getType() == 2 ? Utils.getString(R.string.picture) : messageItem.getText());
                            showConfirmDialog(Utils.getString(R.string.attention), confirmString, (dialog, which) -> {
                                dialog.dismiss();
                                chatViewModel.deleteOneMessage(getContext(), localUser, messageItem);
                            });
                            break;
                        }

                        case R.id.item_delete_messages:
                            showConfirmDialog(R.string.attention, R.string.delete_messages_last_hour_confirm, (dialog, which) -> {
                                dialog.dismiss();
                                chatViewModel.deleteMessageInHour(getContext(), localUser, messageItem);
                            });


                            break;
                        case R.id.item_ban:
                            String confirmString = Utils.format(R.string.ban_user_confirm,  messageItem.getType() == 2 ? Utils.getString(R.string.picture) : messageItem.getText());
                            showConfirmDialog(Utils.getString(R.string.attention), confirmString, (dialog, which) -> {
                                dialog.dismiss();
                                chatViewModel.banUser(getContext(), localUser, messageItem);
                            });
                            break;
                        case R.id.item_delete_messages_and_ban:
                            String confirmString2 = Utils.format(R.string.delete_messages_and_ban_confirm, messageItem.getType() == 2 ? Utils.getString(R.string.picture) : messageItem.getText());
                            showConfirmDialog(Utils.getString(R.string.attention), confirmString2, (dialog, which) -> {
                                dialog.dismiss();
                                chatViewModel.deleteAndBan(getContext(), localUser, messageItem);
                            });
                            break;

                    }
                    return true;
                }
            });
            popupMenu.show();
        }

    }

    /**
     * Records the answered message and fills the reply bar. Type 1 shows its text; type 2 shows
     * its caption or the picture label; type 6 shows the GIF label. Other types keep the previous
     * preview text. Then it focuses the field and forces the keyboard open.
     */
    private void makeReply(ChatMessage messageItem) {
        if (!messageItem.isValid()) return;
        replyMessageID = messageItem.getId();
        replyName = messageItem.getUser().getName();
        binding.answeredUserName.setText(replyName);
        if (messageItem.getType() == 1) {
            binding.answeredMessageText.setText(messageItem.getText());
        } else if (messageItem.getType() == 2) {
            if (messageItem.getText() != null && messageItem.getText().length() > 0) {
                binding.answeredMessageText.setText(messageItem.getText());
            } else {
                binding.answeredMessageText.setText(R.string.picture);
            }
        } else if (messageItem.getType() == 6) {
            binding.answeredMessageText.setText(R.string.gif);
        }
        binding.answerView.setVisibility(View.VISIBLE);
        binding.etMessage.requestFocus();
        ((InputMethodManager) (getContext().getSystemService(Context.INPUT_METHOD_SERVICE))).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * Forgets the reply target and hides the reply bar. Send and upload paths call it once the
     * reply id has been handed on.
     */
    private void cancelAnswer() {
        replyMessageID = null;
        replyName = null;
        binding.answerView.setVisibility(View.GONE);
    }


    /**
     * Long snackbar whose action starts an Intent built from the given action, Uri and MIME type.
     */
    private void showSnackBarToOpenFile(String title, String actionName, final String action, final Uri uri, final String type) {
        Snackbar.make(binding.getRoot(), title, Snackbar.LENGTH_LONG).setAction(actionName, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction(action);
                intent.setDataAndType(uri, type);
                startActivity(intent);
            }
        }).show();
    }


    private void scrollRecyclerToBottom() {
        Utils.p(TAG, "scrollRecyclerToBottom");
        if (binding.rvMessages.getAdapter() != null) {
            // Jumps without animation. It is used after a local message write.
            binding.rvMessages.scrollToPosition(binding.rvMessages.getAdapter().getItemCount() - 1);
        }
    }


    private void scrollRecyclerToBottomWithAnimation() {
        Utils.p(TAG, "scrollRecyclerToBottomWithAnimation");
        // The smooth scroll runs only when the list has items.
        if (binding.rvMessages.getAdapter() != null && binding.rvMessages.getAdapter().getItemCount() > 0) {
            binding.rvMessages.smoothScrollToPosition(binding.rvMessages.getAdapter().getItemCount() - 1);
        }
    }

    private void scrollRecyclerToPosition(int pos) {
        try {
            ((LinearLayoutManager)binding.rvMessages.getLayoutManager()).scrollToPositionWithOffset(pos, 0);
        } catch (Exception e) {
            Utils.err(TAG, e.getMessage(), e );
        }
    }


    private void readFastAnswers() {
        // RealmResults are live on a looper thread, so popups built later see patterns added
        // meanwhile.
        answerPatterns = RealmHelper.getAllObjects(getContext(), AnswerPattern.class);
    }


    private void showFastAnswerPopup(View anchor) {
        // With no saved patterns the editor dialog opens directly. Otherwise a popup lists every
        // pattern and then the add-pattern entry.
        if (answerPatterns.size() > 0) {
            PopupMenu popupMenu = PopupMenuHelper.makePopup(anchor);
            for (AnswerPattern pattern : answerPatterns) {
                popupMenu.getMenu().add(pattern.getText());
            }
            popupMenu.getMenu().add(Utils.fromHtml(R.string.add_pattern));
            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    if (item.getTitle().toString().equals(Utils.fromHtml(R.string.add_pattern).toString())) {
                        int style;
                        if(Config.isDarkOn()){
                            style = R.style.CustomDialogThemeDark;
                        }else {
                            style = R.style.CustomDialogTheme;
                        }
                        PatternsDialog patternsDialog = new PatternsDialog(getMainActivity(), style );
                        patternsDialog.show();
                    } else {
                        // Appends to the current text: "Hi " plus "thanks" gives "Hi thanks".
                        binding.etMessage.setText(binding.etMessage.getText().append(item.getTitle()));
                        binding.etMessage.requestFocus();
                        // Posted so the keyboard request and cursor move run after the focus
                        // change has been handled. The cursor ends after the last character.
                        binding.etMessage.post(new Runnable() {
                            @Override
                            public void run() {
                                InputMethodManager imm = (InputMethodManager) getMainActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.showSoftInput(binding.etMessage, InputMethodManager.SHOW_IMPLICIT);
                                binding.etMessage.requestFocus();
                                binding.etMessage.setSelection(binding.etMessage.getText().length());
                            }
                        });
                    }
                    // Returning false leaves the click unconsumed by this listener.
                    return false;
                }
            });
            popupMenu.show();
        } else {
            int style;
            if(Config.isDarkOn()){
                style = R.style.CustomDialogThemeDark;
            }else {
                style = R.style.CustomDialogTheme;
            }
            PatternsDialog patternsDialog = new PatternsDialog(getMainActivity(), style );
            patternsDialog.show();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the same key that onCreate reads when no arguments exist.
        outState.putSerializable("CONFIG", chatConfig);
    }

  @Override

    public void onDestroy() {
      Utils.p(TAG, "onDestroy() ");
        // Unhooks the adapter from this fragment and wipes the stored messages before the base
        // class finishes destruction.
        clearLinksInAdapter();
        RealmHelper.deleteAll(getContext(), ChatMessage.class);
      super.onDestroy();
    }
}
