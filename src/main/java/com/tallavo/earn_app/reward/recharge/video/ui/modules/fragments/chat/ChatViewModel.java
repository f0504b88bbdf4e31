/*
 * Runs one chat room screen. On lifecycle start it logs in or reuses a known user, opens the
 * socket and loads the first page of messages, then pages back through older ones and writes every
 * batch into Realm. Socket callbacks arrive through the ChatSocketListener methods and update
 * Realm, the title LiveData and one-shot ChatState events. Outgoing messages go out as socket
 * "message" events, and their local ids are held until the server echoes them back. initClient
 * must run before the first start, because the start handlers use the clients it builds.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.chat;

import android.app.Application;
import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import com.tallavo.earn_app.reward.recharge.video.MyApp;
import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.Affiliate;
import com.tallavo.earn_app.reward.recharge.video.dataModels.megachat.ChatLogin;
import com.tallavo.earn_app.reward.recharge.video.dataModels.megachat.ChatMessage;
import com.tallavo.earn_app.reward.recharge.video.dataModels.megachat.ChatUser;
import com.tallavo.earn_app.reward.recharge.video.dataModels.megachat.CountUsersInChat;
import com.tallavo.earn_app.reward.recharge.video.dataModels.megachat.MegaChatConfig;
import com.tallavo.earn_app.reward.recharge.video.dataModels.megachat.MessageForSocket;
import com.tallavo.earn_app.reward.recharge.video.dataModels.megachat.UploadResult;
import com.tallavo.earn_app.reward.recharge.video.dataModels.megachat.UserBan;
import com.tallavo.earn_app.reward.recharge.video.dataModels.spika.ErrorModel;
import com.tallavo.earn_app.reward.recharge.video.helpers.ChatTools;
import com.tallavo.earn_app.reward.recharge.video.helpers.Config;
import com.tallavo.earn_app.reward.recharge.video.helpers.DialogManager;
import com.tallavo.earn_app.reward.recharge.video.helpers.LocaleHelper;
import com.tallavo.earn_app.reward.recharge.video.helpers.RealmHelper;
import com.tallavo.earn_app.reward.recharge.video.helpers.SingletonLikeApp;
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils;
import com.tallavo.earn_app.reward.recharge.video.helpers.socketio.ChatSocketListener;
import com.tallavo.earn_app.reward.recharge.video.helpers.socketio.ChatSocketManager;
import com.tallavo.earn_app.reward.recharge.video.network.app4offer.RestClient;
import com.tallavo.earn_app.reward.recharge.video.network.client_log.ClientLogPool;
import com.tallavo.earn_app.reward.recharge.video.network.client_log.ErrorClientLog;
import com.tallavo.earn_app.reward.recharge.video.network.megachat.ChatClient;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models.SingleLiveEvent;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import retrofit2.HttpException;

/**
 * Acts as its own socket listener and as a lifecycle observer, so the owner must register it with
 * a Lifecycle for the annotated start, stop and destroy handlers to run.
 */
public class ChatViewModel extends AndroidViewModel implements LifecycleObserver, ChatSocketListener {
    /**
     * Page size the server is taken to return; a batch shorter than this is read as the end of
     * history in getMoreMessages.
     */
    public static final int   MESSAGES_PER_REQUEST = 50;
    public static final int   MAX_SEARCH_ITERATIONS = 100;
    private static final String TAG = ChatViewModel.class.getSimpleName();

    /**
     * One-shot events for the screen (login, errors, scrolling, bans, progress), posted from any
     * thread with postValue.
     */
    private SingleLiveEvent<ChatState> chatStateLiveData = new SingleLiveEvent<>();
    /**
     * Toolbar title text: the loading text, the online count, the subtitle, the waiting text, or
     * null after an error.
     */
    private MutableLiveData<String>    titleData = new MutableLiveData<>();

    private MegaChatConfig  chatConfig;
    /**
     * Once set, by login or setChatUser, each later start reuses it and skips login.
     */
    private ChatUser        localUser;
    /**
     * Guards getMessages so that only one page request runs at a time; it is reset on success, on
     * failure and on stop.
     */
    private boolean         loadingMessages;
    /**
     * Set by onReconnectAttempt so that the next onConnect refetches the newest page and restores
     * the online title.
     */
    private boolean         reconnectAttempt;
    /**
     * Set when beginMessageSearch meets the reply id.
     */
    private boolean         messageFound;
    /**
     * Running count of messages scanned by the search, reported as the scroll target.
     */
    private int             messagePosition;
    private int             iterations;
    /**
     * Last count from onCount, reused whenever the title is rebuilt; the constructor starts it at
     * 1.
     */
    private int             lastOnlineCount;
    /**
     * Id of the first message of an initial page, or of the last message received on the socket.
     */
    private String          lastMessageId;
    private String          refcode;

    private ChatSocketManager socketManager;

    private ChatClient  chatClient;
    private RestClient a4oClient;

    /**
     * Subscription from readAffiliate, disposed in onCleared.
     */
    private Disposable realmDp;

    /**
     * Holds login, paging, bad-word and template requests; cleared on stop and on destroy.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Holds user-action requests; unlike compositeDisposable it is not cleared on stop, so these
     * keep running until onCleared.
     */
    private CompositeDisposable actionDisposables = new CompositeDisposable();
    private ArrayList<ChatMessage> unSentMessageList = new ArrayList<>();

    /**
     * Local ids of messages emitted but not yet echoed back; onMessageReceived matches echoes
     * against it and notEnoughMoneyError drops its first entry.
     */
    private List<String> sentMessages = new ArrayList<>();
    /**
     * Entries for checkForCensorship, filled from the bundled asset file or replaced by the server
     * list in loadBadWords.
     */
    private List<String> badWords;
    private List<String> badPhrases;
    private UploadResult uploadResult;

    /**
     * Most recent batch from the server, replaced on every fetch; its last element is the cursor
     * for the next older page.
     */
    private ArrayList<ChatMessage> lastDataFromServer = new ArrayList<>();
    /**
     * Starts the affiliate subscription at construction, so refcode fills in asynchronously and
     * may still be null at first.
     */
    public ChatViewModel(Application application) {
        super(application);
        readAffiliate();
        lastOnlineCount = 1;
    }
    /**
     * Must be called before the owner reaches start, because both start handlers use the
     * socketManager and chatClient built here. The socket URL is the chat client's base URL for
     * the config type.
     */
    public void initClient(MegaChatConfig chatConfig){
        this.chatConfig = chatConfig;
        chatClient = new ChatClient(chatConfig.getType());
        socketManager = new ChatSocketManager(chatClient.getBaseUrlByType(chatConfig.getType()));
        a4oClient = new RestClient(
                Utils.getMetaData(getApplication(), "app4offer_api_key",""),
                Utils.getAndroidId(getApplication()),
                LocaleHelper.getLocaleHeader(getApplication()),
                MyApp.getInstance().getCache());
    }

    /**
     * Registers this model for socket callbacks on each start; the stop handler sets the listener
     * back to null.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START) public void initListener(){
        socketManager.setListener(this);
    }

    /**
     * Socket callbacks reach this model only between start and stop, and the socket is closed on
     * every stop (ON_START connects it again).
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP) public void disconnect(){
        socketManager.setListener(null);
        socketManager.closeAndDisconnectSocket();
    }

    /**
     * clear() on stop cancels running requests but keeps the container usable for the next start.
     * Destroy clears it too, since the model may outlive its owner; it is disposed in onCleared.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private void clearDisposables(){
        compositeDisposable.clear();
        // A cleared page request never reaches its callbacks, so the guard is released here;
        // otherwise paging would stay blocked after the next start.
        loadingMessages = false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY) private void disposeDisposables(){
        compositeDisposable.clear();
    }

    /**
     * Runs on every start. With a known user it skips login, posts SuccessLogin, opens the socket
     * and loads the first page. Otherwise, when a Google token exists, it logs in first and chains
     * the page request on the returned user. With neither, nothing is requested and the title
     * stays on the loading text.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void loginAndGetMessages(){
        // The loading title is posted first; it is replaced when the first page arrives, or
        // cleared by handleError.
        titleData.postValue(Utils.getString(R.string.loading));
        if(localUser != null){
            chatStateLiveData.postValue(new ChatState.SuccessLogin(localUser));
            connectToSocket();
            compositeDisposable.add(
                    chatClient.getMessages(chatConfig.getRoomId(), localUser.getUserId(), null)
                    .subscribe(messages -> {
                        // The first element of the page is kept as lastMessageId; an empty page
                        // leaves it unchanged.
                        if(messages.size() > 0) {
                            lastMessageId = messages.get(0).getId();
                        }
                        // null marks this as the first page, so finishGettingMessages updates no
                        // cursor message.
                        finishGettingMessages(messages, null);
                    }, throwable -> handleError("can't get messages in chat " + chatConfig.getRoomId(), throwable))
            );
        }else if (Config.getGoogleAuthToken() != null) { // без входа через Google ждёт экрана входа
            compositeDisposable.add(
                    chatClient.login(Config.getGoogleAuthToken(), Utils.getAppApikey())
                            .flatMap(chatUser -> {
                                // localUser is set before connectToSocket because the socket login
                                // in onConnect reads it.
                                localUser = chatUser;
                                chatStateLiveData.postValue(new ChatState.SuccessLogin(localUser));
                                connectToSocket();
                                return chatClient.getMessages(chatConfig.getRoomId(), chatUser.getUserId(), null);
                            }).subscribe(messages -> {
                                // In this class, bad words and templates are loaded only here,
                                // after a fresh login, and not when a cached user is reused.
                                loadBadWords();
                                loadChatTemplates();
                                if(messages.size() > 0) {
                                    lastMessageId = messages.get(0).getId();
                                }
                                finishGettingMessages(messages, null);
                            }, throwable ->
                                    handleError("can't login and get messages in chat " + chatConfig.getRoomId(), throwable)
                            )
            );
        }
    }

    /**
     * Pages backwards from the last element of the previous batch. A previous batch of 50 requests
     * the next page with that element's id as the cursor. A batch of 37 is shorter than
     * MESSAGES_PER_REQUEST, so no request is made and that element's id goes to
     * RealmHelper.makeMessageNoProgress instead. An empty batch does nothing.
     */
    public void getMoreMessages(){
        if (lastDataFromServer.size() > 0){
            // This local shadows the lastMessageId field, which stays unchanged.
            String lastMessageId = lastDataFromServer.get(lastDataFromServer.size() - 1).getId();
            if (lastDataFromServer.size() < MESSAGES_PER_REQUEST){
                Utils.p(TAG, "NO MORE MESSAGES " + lastDataFromServer.size());
                RealmHelper.makeMessageNoProgress(getApplication(),lastMessageId, () -> Utils.p(TAG, "message has no more progress " + lastMessageId));
            }else {
                Utils.p(TAG, "lastMessageId " + lastMessageId);
                // Requires localUser; the call is dropped if a page request is already running.
                getMessages(localUser.getUserId(), lastMessageId);
            }
        }
    }

    /**
     * Fetches the page older than lastMessageId. A second call while one is in flight is ignored,
     * not queued.
     */
    private void getMessages(String userId, String lastMessageId){
        Utils.p(TAG, "getMessages( userId = " + userId + " lastMessageId = " + lastMessageId + " )");
        if(!loadingMessages){
            loadingMessages = true;
            compositeDisposable.add(
                    chatClient.getMessages(chatConfig.getRoomId(), userId, lastMessageId)
                    .subscribe(messages -> {
                        // The flag is cleared before finishGettingMessages runs, so a search
                        // started there can issue the next page request.
                        loadingMessages = false;
                        finishGettingMessages(messages, lastMessageId);
                    }, throwable -> {
                        // On failure the cursor id still goes to makeMessageNoProgress, and the
                        // progress dialog is hidden before the error is reported.
                        RealmHelper.makeMessageNoProgress(getApplication(),lastMessageId, () -> Utils.p(TAG, "message has no more progress " + lastMessageId));
                        loadingMessages = false;
                        DialogManager.Instance.hide();
                        handleError("can't get messages in chat from " + lastMessageId, throwable);
                    })
            );
        }
    }

    /**
     * Common end of every page fetch: it replaces lastDataFromServer with this batch, runs the
     * reply search while a reply id is pending, updates the cursor message when paging, rebuilds
     * the title and writes the batch into Realm.
     */
    private void finishGettingMessages(List<ChatMessage> messages, String lastMessageId){
        lastDataFromServer.clear();
        lastDataFromServer.addAll(messages);
        if(chatConfig.getReplyId() != null){
            beginMessageSearch(messages);
        }
        // Only paged fetches pass a cursor; the first page passes null.
        if (lastMessageId != null) {
            RealmHelper.makeMessageNoProgress(getApplication(),lastMessageId,
                    () -> Utils.p(TAG, "message has no more progress " + lastMessageId));
        }
        // Private and support chats show the configured subtitle; other chats show the online
        // count, e.g. a lastOnlineCount of 12 formats R.string.online_d with 12.
        if(chatConfig.isPrivateChat() || chatConfig.isSupportChat()){
            titleData.postValue(chatConfig.getSubTitle());
        }else {
            titleData.postValue(Utils.format(R.string.online_d, lastOnlineCount));
        }
        // The batch is written here in every case, including when beginMessageSearch has already
        // written it.
        RealmHelper.addChatMessages(getApplication(), messages, () -> {});
    }

    /**
     * The search keeps state across pages. messagePosition counts every message scanned in every
     * batch, up to and including the match, so a match third in the second batch of 50 gives
     * position 53.
     * iterations counts batches without a match; at MAX_SEARCH_ITERATIONS (100) the search gives
     * up, clears the reply id and posts a stopped progress state.
     */
    private void beginMessageSearch(List<ChatMessage> messages){
        // The matched message is flagged as replied before the batch is written, so the stored row
        // carries that flag.
        for (ChatMessage message : messages) {
            messagePosition++;
            if(message.getId().equals(chatConfig.getReplyId())){
                message.setReplied(true);
                messageFound = true;
                Utils.p(TAG, "Нашел сообщение: " + message.getText());
                break;
            }
        }

        if(messageFound){
            // Clearing the reply id stops finishGettingMessages from searching again on later
            // pages.
            chatConfig.setReplyId(null);
            // Copied into a final local so that the callback sees the value at match time.
            int finalMessPos = messagePosition;
            Utils.p(TAG, "messagePosition -->  " + finalMessPos);
            // The scroll event is posted only after the batch commits, so the target row exists
            // when the screen scrolls.
            RealmHelper.addChatMessages(getApplication(), messages, new Realm.Transaction.OnSuccess() {
                @Override
                public void onSuccess() {
                    chatStateLiveData.postValue(new ChatState.ScrollToPosition(finalMessPos));
                }
            });
        }else {
            Utils.p(TAG, "Надо искать дальше");
            iterations++;
            // Continues while under the limit and while the batch was non-empty; an empty batch
            // has no last element to use as a cursor.
            if(iterations < MAX_SEARCH_ITERATIONS && !lastDataFromServer.isEmpty()){
                RealmHelper.addChatMessages(getApplication(), messages, () -> {});
                // The next page comes back through finishGettingMessages, which calls this method
                // again, so the search advances one page per round trip.
                getMessages(localUser.getUserId(), lastDataFromServer.get(lastDataFromServer.size() - 1).getId());
            }else {
                // Giving up hides the progress and drops the reply id, so later pages are not
                // searched.
                chatStateLiveData.postValue(new ChatState.ProgressState(false));
                chatConfig.setReplyId(null);
            }
        }
    }

    /**
     * Refetches the first page after a reconnect without logging in again; requires localUser.
     */
    private void getMessagesWithoutLogin(){
        compositeDisposable.add(
                chatClient.getMessages(chatConfig.getRoomId(), localUser.getUserId(), null)
                .subscribe(messages -> {
                    if(messages.size() > 0) {
                        lastMessageId = messages.get(0).getId();
                    }
                    finishGettingMessages(messages, null);
                }, throwable -> handleError("can't get messages in chat without login", throwable))
        );
    }

    public void connectToSocket(){
        socketManager.connectToSocket();
    }

    /**
     * Called from onConnect: emits the socket login, then sends any pending message with an image
     * held by SingletonLikeApp and clears it, so it goes out only once. For a paid chat it also
     * asks the rest service to update user data.
     */
    public void loginWithSocket(){
        loginWithSocket(localUser.getUserId(), chatConfig.getRoomId());
        if(SingletonLikeApp.getInstance().getMessageWithImage() != null){
            sendMessage(SingletonLikeApp.getInstance().getMessageWithImage());
            SingletonLikeApp.getInstance().setMessageWithImage(null);
            if (chatConfig.isPaid()) {
                Utils.sendActionToRestService(getApplication(),
                        "com.peltelin.easymoneycore.io_package.Const.Service.ACTION_UPDATE_USER_DATA");
            }
        }
    }

    /**
     * Serialises userId and roomId as a ChatLogin and emits it as a "login" event.
     */
    private void loginWithSocket(String userId, String roomId){
        ChatLogin chatLogin = new ChatLogin(userId, roomId);
        socketManager
                .emitMessage("login", new Gson().toJson(chatLogin));
    }

    /**
     * Sends without a reply target; the reply field goes out as JSON null.
     */
    public void sendMessage(ChatMessage message){
        sendMessage(new MessageForSocket(message.getLocalId(), message.getUserId(),
                message.getRoomId(), message.getText(), message.getType(), null));
    }

    public void sendMessage(ChatMessage message, String replyTo){
        sendMessage(new MessageForSocket(message.getLocalId(), message.getUserId(),
                message.getRoomId(), message.getText(), message.getType(), replyTo));
    }

    /**
     * Single path for every outgoing message.
     */
    public void sendMessage(MessageForSocket message){
        // Recorded before emitting, so an echo that arrives quickly is still recognised in
        // onMessageReceived as this device's message.
        sentMessages.add(message.getLocalId());
        // serializeNulls keeps null fields such as replyTo in the JSON instead of dropping them.
        Gson gson = new GsonBuilder().serializeNulls().create();
        socketManager.emitMessage("message", gson.toJson(message));
    }


    /**
     * Copies the picked content into the temp folder under the URI's last path segment, uploads it
     * and, on success, sends an attachment message. Every failure path hides the progress dialog
     * and shows the upload error dialog.
     */
    public void uploadFile(Context context, Uri data, String userId, String replyTo) {
        DialogManager.Instance.showProgressDialog(context);
        String path = ChatTools.getTempFolderPath(context) + "/" + data.getLastPathSegment();
        try{
            // Rejects a segment whose canonical path leaves the temp folder, for example one
            // containing ".."; the thrown IOException is handled by the catch below.
            if (!isInsideFolder(ChatTools.getTempFolderPath(context), path)) {
                throw new IOException("Invalid file name: " + data.getLastPathSegment());
            }
            ChatTools.copyFromUri(context, new FileOutputStream(new File(path)), data);
            // The upload always declares the image/gif MIME type. It is held in actionDisposables,
            // so stopping the screen does not cancel it.
            Disposable disposable = chatClient.uploadFile(path, "image/gif", userId)
                            .subscribe(uploadResult -> {
                                DialogManager.Instance.hide();
                                onUploadFinish(uploadResult, path, replyTo);
                            }, throwable -> {
                                ClientLogPool.add(new ErrorClientLog("upload Image FAILED", throwable.getMessage()));
                                DialogManager.Instance.hide();
                                // The temp copy is deleted here on failure, and by onUploadFinish
                                // on success.
                                new File(path).delete();
                                Utils.err(TAG, "upload File FAILED", throwable);
                                onUploadFailed(context);
                            });
            actionDisposables.add(disposable);
        } catch (Exception e) {
            DialogManager.Instance.hide();
            onUploadFailed(context);
            e.printStackTrace();
        }
    }

    /**
     * Resolves both paths canonically and checks the prefix with a trailing separator. Base
     * /data/tmp accepts /data/tmp/a.gif but rejects /data/tmpx/a.gif, which a bare startsWith
     * would accept.
     */
    private static boolean isInsideFolder(String folder, String path) throws IOException {
        String base = new File(folder).getCanonicalPath();
        String target = new File(path).getCanonicalPath();
        return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
    }

    private void onUploadFailed(Context context) {
        DialogManager.Instance.showErrorMessage(context, R.string.error, R.string.error_upload, (dialog, which) -> {}, false);
    }

    /**
     * Does nothing when the result or its id is null, and in that case the temp file is kept.
     */
    protected void onUploadFinish(UploadResult uploadResult, String path, String replyTo) {
        if(uploadResult != null && uploadResult.getId() != null) {
            new File(path).delete();
            // Message type 6 when the returned name contains ".gif", otherwise 2.
            int type = uploadResult.getName().contains(".gif") ? 6 : 2;
            // A fresh 32-character local id lets the echo be matched through sentMessages; the
            // text is empty and the upload id is the attachment.
            sendMessage(new MessageForSocket(ChatTools.generateRandomString(32), localUser.getUserId(),
                        chatConfig.getRoomId(), "", type, uploadResult.getId(), replyTo));
        }
    }

    /**
     * Asks the server to delete one message for chatUser; the local Realm copy is not touched
     * here.
     */
    public void deleteOneMessage(Context context, ChatUser chatUser, ChatMessage chatMessage){
        // An invalid Realm object is skipped before any dialog is shown.
        if(!chatMessage.isValid()) return;
        DialogManager.Instance.showProgressDialog(context);
        Disposable disposable = chatClient.deleteMessage(chatUser.getUserId(), chatMessage.getId())
                .subscribe(responseBody -> {
                    DialogManager.Instance.hide();
                    Utils.showToast(R.string.message_deleted);
                }, throwable -> {
                    ClientLogPool.add(new ErrorClientLog("failed to delete one message " + chatMessage.getId(), throwable.getMessage()));
                    Utils.handleErrorDefault(throwable);
                    DialogManager.Instance.hide();
                });
        actionDisposables.add(disposable);
    }

    public void deleteMyMessage(Context context, ChatMessage chatMessage) {
        if (!chatMessage.isValid()) return;
        DialogManager.Instance.showProgressDialog(context);
        // The request uses the message's own user id, and on success the local copy is removed
        // from Realm as well.
        Disposable disposable = chatClient.deleteMyMessage(chatMessage.getUserId(), chatMessage.getId())
                .subscribe(responseBody -> {
                    DialogManager.Instance.hide();
                    Utils.showToast(R.string.message_deleted);
                    RealmHelper.deleteMessage(context, chatMessage.getId());
                }, throwable -> {
                    ClientLogPool.add(new ErrorClientLog("failed to delete my message " + chatMessage.getId(), throwable.getMessage()));
                    Utils.handleErrorDefault(throwable);
                    DialogManager.Instance.hide();
                });
        actionDisposables.add(disposable);
    }

    public void deleteMessageInHour(Context context, ChatUser chatUser, ChatMessage chatMessage){
        DialogManager.Instance.showProgressDialog(context);
        Disposable disposable = chatClient.deleteMessageInHour(chatUser.getUserId(), chatMessage.getId())
                .subscribe(responseBody -> {
                    DialogManager.Instance.hide();
                    Utils.showToast(R.string.messages_deleted);
                }, throwable -> {
                    ClientLogPool.add(new ErrorClientLog("failed to delete messages in hour " + chatMessage.getId(), throwable.getMessage()));
                    Utils.handleErrorDefault(throwable);
                    DialogManager.Instance.hide();
                });
        actionDisposables.add(disposable);
    }

    /**
     * Bans chatUser; failures are not added to ClientLogPool, unlike the deletion actions.
     */
    public void banUser(Context context, ChatUser chatUser, ChatMessage chatMessage){
        DialogManager.Instance.showProgressDialog(context);
        Disposable disposable = chatClient.banUser(chatUser.getUserId(), chatMessage.getId())
                .subscribe(responseBody -> {
                    DialogManager.Instance.hide();
                    Utils.showToast(R.string.user_banned);
                }, throwable -> {
                    Utils.handleErrorDefault(throwable);
                    DialogManager.Instance.hide();
                });
        actionDisposables.add(disposable);
    }

    public void deleteAndBan(Context context, ChatUser chatUser, ChatMessage chatMessage){
        DialogManager.Instance.showProgressDialog(context);
        // The ban request runs only after the delete-all request succeeds. A failure in either
        // step goes to the single error handler, so a failed ban can follow a completed delete.
        Disposable disposable = chatClient.deleteAllMessage(chatUser.getUserId(), chatMessage.getId())
                    .flatMap(responseBody ->
                            chatClient.banUser(chatUser.getUserId(), chatMessage.getId()))
                    .subscribe(responseBody -> {
                        DialogManager.Instance.hide();
                        Utils.showToast(R.string.messages_deleted);
                        Utils.showToast(R.string.user_banned);
                    }, throwable -> {
                        ClientLogPool.add(new ErrorClientLog("failed to delete and ban ", throwable.getMessage()));
                        Utils.handleErrorDefault(throwable);
                        DialogManager.Instance.hide();
                    });
        actionDisposables.add(disposable);
    }

    /**
     * Writes one message into Realm and calls listener after the commit.
     */
    public void onMessageReceived(ChatMessage message, Realm.Transaction.OnSuccess listener){
        Utils.p(TAG, "onMessageReceived() ");
        RealmHelper.addChatMessage(getApplication().getApplicationContext(), message, listener);
    }

    /**
     * Removes from Realm every stored message whose id matches one in the list, in one async
     * transaction; listener runs after the commit. Ids that are not stored are skipped.
     */
    public void onMessagesUpdated(List<ChatMessage> messages, Realm.Transaction.OnSuccess listener){
        Utils.p(TAG, "onMessagesUpdated() ");
        RealmHelper.getInstance(getApplication().getApplicationContext()).executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (ChatMessage message : messages) {
                    RealmResults<ChatMessage> msg = realm.where(ChatMessage.class).equalTo("id", message.getId()).findAll();
                    if(msg != null){
                        msg.deleteAllFromRealm();
                    }
                }
            }
        }, listener);
    }

    /**
     * A message that fails hashIsOk is fetched again from the server and the fetched copy is
     * written through addChatMessage; a match only logs.
     */
    public void checkHash(ChatMessage message) {
        if(hashIsOk(message)){
            Utils.p(TAG, "HASH IS OK");
        }else {
            Utils.p(TAG, "HASH IS NOT EQUAL ");
            // Tracked in actionDisposables, so the refetch survives a stop.
            Disposable disposable = chatClient.getMessage(message.getUserId(), message.getId())
                    .subscribe(new Consumer<ChatMessage>() {
                        @Override
                        public void accept(ChatMessage message) throws Exception {
                            RealmHelper.addChatMessage(getApplication().getApplicationContext(), message, new Realm.Transaction.OnSuccess() {
                                @Override
                                public void onSuccess() {
                                }
                            });
                        }
                    }, Utils::handleErrorDefault);
            actionDisposables.add(disposable);
        }
    }

    /**
     * Compares each stored hash with the MD5 of getStringToCheckHash; when the message has a
     * reply, both the message and the replied message must match.
     */
    public boolean hashIsOk(ChatMessage message) {
        if (message.getReplyTo() != null){
            return message.getHash().equals(Utils.md5(message.getStringToCheckHash())) &&
                    message.getReplyTo().getHash().equals(Utils.md5(message.getReplyTo().getStringToCheckHash()));
        }else {
            return message.getHash().equals(Utils.md5(message.getStringToCheckHash()));
        }
    }

    public MegaChatConfig getChatConfig() {
        return chatConfig;
    }

    public ChatUser getChatUser() {
        return localUser;
    }

    public void setChatUser(ChatUser localUser) {
        this.localUser = localUser;
    }

    /**
     * Disposes the affiliate subscription and both containers. A disposed CompositeDisposable
     * disposes anything added to it later, so requests started after this never deliver.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        Utils.p(TAG, "onCleared() ");
        if (realmDp != null) {
            realmDp.dispose();
        }
        compositeDisposable.dispose();
        actionDisposables.dispose();
    }

    public void setUploadResult(UploadResult uploadResult) {
        this.uploadResult = uploadResult;
    }

    public void putUnsentMessage(ChatMessage message){
        this.unSentMessageList.add(message);
    }

    /**
     * Builds an outgoing type 2 message whose attachment id is videoID, with a fresh 32-character
     * local id and no reply; requires localUser and chatConfig.
     */
    public MessageForSocket createMessageWithImage(String message, String videoID){
        return new MessageForSocket(ChatTools.generateRandomString(32),
                localUser.getUserId(), chatConfig.getRoomId(), message, 2, videoID, null);
    }

    public void readAffiliate() {
        // Emits each time the async affiliate result changes; unloaded or invalid emissions are
        // filtered out, and refcode is updated on the main thread.
        realmDp = RealmHelper.getAffiliateAsync(getApplication()).asFlowable()
                .filter(RealmObject::isLoaded)
                .filter(RealmObject::isValid)
                .observeOn(AndroidSchedulers.mainThread())
                .map(object -> (Affiliate) object).subscribe(new Consumer<Affiliate>() {
            @Override public void accept(Affiliate affiliate) throws Exception {
                refcode = affiliate.getCode();
                Utils.p(TAG, "refcode " + refcode);
            }
        });
    }

    public String getRefcode() {
        return refcode;
    }

    /**
     * A later affiliate emission overwrites a value set here.
     */
    public void setRefcode(String refcode){
        this.refcode = refcode;
    }

    public ChatClient getChatClient() {
        return chatClient;
    }

    public MutableLiveData<ChatState> getChatStateLiveData() {
        return chatStateLiveData;
    }

    public MutableLiveData<String> getTitleData() {
        return titleData;
    }

    /**
     * Runs after each socket connection. After a reconnect it also restores the online title and
     * refetches the newest page; the socket login is sent on every connect.
     */
    @Override
    public void onConnect() {
        if(reconnectAttempt){
            reconnectAttempt = false;
            titleData.postValue(Utils.format(R.string.online_d, lastOnlineCount));
            getMessagesWithoutLogin();
        }
        loginWithSocket();
    }

    /**
     * Socket failure and socket error both produce the same SocketFailed event.
     */
    @Override
    public void onSocketFailed(Object... error) {
        chatStateLiveData.postValue(new ChatState.SocketFailed());
    }

    /**
     * An echo of this device's message is recognised by its local id: the stored row is updated,
     * the screen scrolls, the id leaves sentMessages and a paid chat deducts its cost from the
     * stored balance. Any other message is stored with status 0. Both kinds get a hash check.
     */
    @Override
    public void onMessageReceived(ChatMessage message) {
        lastMessageId = message.getId();
        if (sentMessages.contains(message.getLocalId())) {
            RealmHelper.updateMessage(getApplication(), message, () -> {
                chatStateLiveData.postValue(new ChatState.ScrollToBottom());
                // The id is removed only after the Realm update commits.
                sentMessages.remove(message.getLocalId());
                if (chatConfig.isPaid()) {
                    RealmHelper.decrementUserBalance(getApplication(), chatConfig.getCost(), () -> {});
                }
            });
        }else {
            message.setStatus(0);
            RealmHelper.addChatMessage(getApplication(), message, new Realm.Transaction.OnSuccess() {
                @Override
                public void onSuccess() {
                    chatStateLiveData.postValue(new ChatState.ScrollToBottom());
                }
            });
        }
        checkHash(message);
    }

    @Override
    public void onMessagesUpdated(List<ChatMessage> messages) {
        onMessagesUpdated(messages, () -> {});
    }

    @Override
    public void onSocketError(ErrorModel errorModel) {
        chatStateLiveData.postValue(new ChatState.SocketFailed());
    }


    @Override
    public void onUserBanned(String message) {
        // Ban events for other users are ignored; only a ban whose user id equals the local user's
        // id posts the UserBan state.
        UserBan userBan = new Gson().fromJson(message, UserBan.class);
        if(userBan.getData().getUserId() != null && userBan.getData().getUserId().equals(localUser.getUserId())){
            chatStateLiveData.postValue(new ChatState.UserBan(ChatTools.handleBan(message)));
        }
    }

    @Override
    public void onCount(CountUsersInChat countUsersInChat) {
        // Kept so that later title rebuilds, after a fetch or a reconnect, show the latest count.
        lastOnlineCount = countUsersInChat.getCount();
        titleData.postValue(Utils.format(R.string.online_d, countUsersInChat.getCount()));
    }

    @Override
    public void onReconnectAttempt() {
        // The flag makes the next onConnect refetch messages.
        reconnectAttempt = true;
        titleData.postValue(Utils.getString(R.string.waiting_connection));
    }

    @Override
    public void onInfoMessage(ChatMessage message) {
        // Info messages are stored without a hash check or sentMessages matching, and they always
        // scroll to the bottom.
        onMessageReceived(message, () -> chatStateLiveData.postValue(new ChatState.ScrollToBottom()));
    }

    /**
     * Treats the first pending local id as the rejected message: removes its stored row by local
     * id and, after the commit, drops that id from sentMessages. With nothing pending, only the
     * ErrorNoMoney event is posted.
     */
    @Override
    public void notEnoughMoneyError() {
        chatStateLiveData.postValue(new ChatState.ErrorNoMoney());
        if(sentMessages.size() > 0){
            RealmHelper.deleteMessageByLocalID(getApplication(), sentMessages.get(0), new Realm.Transaction.OnSuccess() {
                @Override
                public void onSuccess() {
                    sentMessages.remove(0);
                }
            });
        }
    }

    /**
     * address is only a label for the client log. The title is cleared, so an error during loading
     * leaves no loading text; failures in loadBadWords and loadChatTemplates also pass through
     * here.
     */
    public void handleError(String address, Throwable error){
        Utils.err(TAG, error.getMessage(), error);
        titleData.postValue(null);
        ClientLogPool.add(new ErrorClientLog(address, error.getMessage()));
        if(error instanceof HttpException){
            handleHttpException((HttpException) error);
        }else {
            Utils.handleError(error);
        }
    }

    /**
     * Any code other than 403 becomes an ErrorState that names the code; a 500 gives the
     * connect-failed text followed by the network error text formatted with 500. A 403 error body
     * is parsed as a ban.
     */
    public void handleHttpException(HttpException httpException){
        try {
            if(httpException.code() != 403){
                String message = Utils.getString(R.string.socket_error_connect_failed) + ". " +
                        Utils.format(R.string.network_error_code, httpException.code());
                chatStateLiveData.postValue(new ChatState.ErrorState(message));
            }else {
                String msg = httpException.response().errorBody().string();
                chatStateLiveData.postValue(new ChatState.UserBan(ChatTools.handleBan(msg)));
            }
        } catch (Exception e){
            // If reading or parsing the 403 body throws, the generic message is posted with code
            // 403.
            String message = Utils.getString(R.string.socket_error_connect_failed) + ". " +
                    Utils.format(R.string.network_error_code, httpException.code());
            chatStateLiveData.postValue(new ChatState.ErrorState(message));
            e.printStackTrace();
        }
    }

    /**
     * Reads one entry per line from the bundled asset, only when the list is null or empty.
     */
    private void readBadWords() {
        if(badWords == null || badWords.size() == 0) {
            try {
                // The list is reset before the asset is opened, so a failed read leaves it empty
                // and the next call tries again.
                badWords = new ArrayList<>();
                AssetManager assets = getApplication().getAssets();
                Scanner sc = new Scanner(assets.open("BadWordsRu.txt"));

                while (sc.hasNextLine()) {
                    badWords.add(sc.nextLine());
                }
                sc.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Fills badPhrases from the phrase asset with the same loading pattern as readBadWords.
     */
    private void readBadPhrases() {
        if(badPhrases == null || badPhrases.size() == 0) {
            try {
                badPhrases = new ArrayList<>();
                AssetManager assets = getApplication().getAssets();
                Scanner sc = new Scanner(assets.open("BadPhrases.txt"));

                while (sc.hasNextLine()) {
                    badPhrases.add(sc.nextLine());
                }
                sc.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    // Returns the first bad word found as a separate word in the message, or null
    public String checkForCensorship(String message) {
        // Falls back to the bundled asset when the server list has not arrived.
        if (badWords == null || badWords.size() == 0) {
            readBadWords();
        }

        // Only the message is lowercased and trimmed; entries are compared as stored.
        String lCase = message.toLowerCase().trim();

        for (String badWord : badWords) {
            // Walks every occurrence of the entry, searching again from index + 1 after each match
            // that is not a whole word.
            for (int index = lCase.indexOf(badWord); index > -1;
                 index = index < lCase.length() ? lCase.indexOf(badWord, index + 1) : -1) {
                // A match counts only when bounded by the string start or a space on the left and
                // by the string end or a space on the right; punctuation is no boundary. In "hello
                // bad word", "bad" at 6 ends at 9, with spaces at 5 and 9, and is returned; in
                // "badge" it ends at 3 before 'g' and is skipped.
                int last = index + badWord.length();

                if (index == 0 && last == lCase.length()) {
                    return badWord;
                }
                else if (index == 0) {
                    if (String.valueOf(lCase.charAt(last)).equals(" ")) {
                        return badWord;
                    }
                }
                else if (String.valueOf(lCase.charAt(index - 1)).equals(" ")) {
                    if (last == lCase.length() || String.valueOf(lCase.charAt(last)).equals(" ")) {
                        return badWord;
                    }
                }
            }
        }
        return null;
    }

    public void loadBadWords(){
        compositeDisposable.add(a4oClient.getBadWords()
                .subscribe(badWords -> {
                    // The server list replaces the local one whole, as a fixed-size list split on
                    // commas without trimming, so "a, b" yields "a" and " b".
                    this.badWords = Arrays.asList(badWords.split(","));
                    Utils.p(TAG,"Bad words loaded. Count->" + this.badWords.size());
                }, throwable -> {
                    handleError("logMessage", throwable);
                }));
    }

    /**
     * Stores the server's chat templates in Realm through RealmHelper.updateObjects; errors go
     * through handleError like chat errors.
     */
    public void loadChatTemplates(){
        compositeDisposable.add(a4oClient.getChatTemplates()
                .subscribe(chatTemplates -> {
                    RealmHelper.updateObjects(getApplication(), chatTemplates, () -> {});
                }, throwable -> {
                    handleError("logMessage", throwable);
                }));
    }
}
