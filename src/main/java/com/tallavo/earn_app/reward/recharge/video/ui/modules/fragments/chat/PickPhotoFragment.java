/*
 * Previews a photo before sending it to a chat and uploads it along with an optional caption.
 * Arguments set by newInstance supply the image path, user, room, chat type, cost, promo code and
 * reply id, and are read in onCreateView, which also creates the ChatClient. Pressing send checks
 * the caption, shows a progress dialog and uploads the file. On success it builds a
 * MessageForSocket carrying the upload id, stores it on SingletonLikeApp and navigates back. A
 * failed upload shows an error dialog whose button also navigates back, and onStop disposes an
 * upload still in progress.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.chat;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.dataModels.megachat.MessageForSocket;
import com.tallavo.earn_app.reward.recharge.video.dataModels.megachat.UploadResult;
import com.tallavo.earn_app.reward.recharge.video.databinding.FragmentNewPickPhotoBinding;
import com.tallavo.earn_app.reward.recharge.video.helpers.ChatTools;
import com.tallavo.earn_app.reward.recharge.video.helpers.DialogManager;
import com.tallavo.earn_app.reward.recharge.video.helpers.SingletonLikeApp;
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils;
import com.tallavo.earn_app.reward.recharge.video.helpers.glide.GlideInstance;
import com.tallavo.earn_app.reward.recharge.video.network.MyAppMetrica;
import com.tallavo.earn_app.reward.recharge.video.network.client_log.ClientLogPool;
import com.tallavo.earn_app.reward.recharge.video.network.client_log.ErrorClientLog;
import com.tallavo.earn_app.reward.recharge.video.network.megachat.ChatClient;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.activity.main.MainActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.UnsupportedEncodingException;

public class PickPhotoFragment extends Fragment {

    private static final String TAG = PickPhotoFragment.class.getSimpleName();

    /**
     * Filled from the "DATA" argument in onCreateView.
     */
    private String imgpath;
    private FragmentNewPickPhotoBinding binding;

    /**
     * Temp-folder path built in onPhotoTaken as "scaled_" plus the image's last path segment.
     */
    private String mScaledPath;

    /**
     * Set in onActivityCreated; the upload callbacks use it to navigate back.
     */
    private MainActivity activity;

    private ChatClient chatClient;

    /**
     * Upload subscription, disposed in onStop while still active.
     */
    private Disposable disposable;

    /**
     * Caption captured when send is pressed and read later by onResponseFinish as the message
     * text.
     */
    private String messageText;
    private String roomId;
    private String userId;
    private String replyId;
    private String refCode;

    /**
     * A value above zero counts as a paid chat, which lets the promo code appear in the caption.
     */
    private float cost;

    /**
     * Per the is* methods below: 1 is common chat, 2 is support and 3 is private.
     */
    private int chatType;

    /**
     * Each key written here is read back under the same name in onCreateView; a key renamed on
     * only one side comes back as null or 0.
     */
    public static PickPhotoFragment newInstance(String path, String userId, String roomId, int type, float price, String promoCode, String replyId) {
        PickPhotoFragment fragment = new PickPhotoFragment();
        Bundle args = new Bundle();
        args.putString("DATA", path);
        args.putString("KEY_ID", userId);
        args.putString("ROOM_ID", roomId);
        args.putInt("KEY_TYPE", type);
        args.putFloat("KEY_COST", price);
        args.putString("KEY_PROMO_CODE", promoCode);
        args.putString("KEY_REPLY_ID", replyId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Utils.p(TAG, "onCreateView ImagePath = " + imgpath);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_pick_photo, container, false);
        initUI();
        // Without arguments, chatClient stays null and onPhotoTaken never runs, so the send button
        // stays disabled.
        if (getArguments() != null) {
            imgpath = getArguments().getString("DATA");
            userId = getArguments().getString("KEY_ID");
            roomId = getArguments().getString("ROOM_ID");
            replyId = getArguments().getString("KEY_REPLY_ID");
            refCode = getArguments().getString("KEY_PROMO_CODE");
            chatType = getArguments().getInt("KEY_TYPE");
            cost = getArguments().getFloat("KEY_COST");

            // Created here rather than in onCreate because the chat type only becomes known from
            // the arguments.
            chatClient = new ChatClient(chatType);

            onPhotoTaken(imgpath);
        }
        return binding.getRoot();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu to be called at all, which is where the menu gets
        // cleared.
        setHasOptionsMenu(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast requires the host to be a MainActivity.
        activity = (MainActivity) getActivity();
    }

    @Override
    public void onStart() {
        super.onStart();
        ((MainActivity) getActivity()).updateToolbarTitle(R.string.title_preview);
        ((MainActivity) getActivity()).setSubTitle(null);
    }

    private void initUI() {
        binding.ivCameraFullPhoto.setImageBitmap(BitmapFactory.decodeFile(imgpath));

        // Stays disabled until onPhotoTaken has loaded an image.
        binding.btnSend.setEnabled(false);

        binding.btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                messageText = binding.etMessage.getText().toString();
                // A rejected caption uploads nothing; checkMessage has already cleared the field
                // and shown the reason.
                if (checkMessage(messageText)) {
                    try {
                        uploadFile(imgpath, userId);

                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        Utils.showToast("Не удалось загрузить фото. Имя файла не получено");
                        ClientLogPool.add(new ErrorClientLog("can not upload photo", e.getMessage()));
                        MyAppMetrica.Instance.reportError("can not upload photo", e);
                    }
                }
            }
        });
    }

    /**
     * A null or empty caption passes, allowing a photo with no text. A link is always rejected.
     * Text containing the promo code is rejected only when the chat is not paid. For example, with
     * refCode "ABC" and the caption "use ABC", a cost of 0 rejects it and a cost of 5 accepts it.
     */
    private boolean checkMessage(String message) {
        if (message != null && !message.isEmpty()) {
            if (Utils.isUrlLink(message)) {
                // The field is cleared right away and cleared again when the dialog button is
                // pressed.
                binding.etMessage.setText("");
                DialogManager.Instance.showErrorMessage(
                        getContext(),
                        R.string.error,
                        R.string.error_message_probably_link, new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                binding.etMessage.setText("");
                                dialog.dismiss();
                            }
                        }, false);
                return false;
            } else if (message.contains(refCode) && !isPaid()) {
                binding.etMessage.setText("");
                DialogManager.Instance.showErrorMessage(
                        getContext(),
                        R.string.error,
                        R.string.error_message_probably_code, new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                binding.etMessage.setText("");
                                dialog.dismiss();
                            }
                        }, false);
                return false;
            }
        }
        return true;
    }

    private void uploadFile(String path, String userId) throws UnsupportedEncodingException {
        // Both callbacks below hide this dialog before doing anything else.
        DialogManager.Instance.showProgressDialog(getContext());
        // The MIME type is passed as image/jpeg whatever the picked file is.
        disposable = chatClient.uploadFile(path, "image/jpeg", userId).subscribe(new Consumer<UploadResult>() {
            @Override
            public void accept(UploadResult uploadResult) throws Exception {
                DialogManager.Instance.hide();
                onResponseFinish(uploadResult);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                DialogManager.Instance.hide();
                // Shows the error dialog first, then runs the generic handler and reports the
                // throwable to the client log and AppMetrica.
                onResponseFailed();
                Utils.handleError(throwable);
                ClientLogPool.add(new ErrorClientLog("can not upload photo", throwable.getMessage()));
                MyAppMetrica.Instance.reportError("can not upload photo", throwable);
            }
        });
    }

    private void onResponseFailed() {
        DialogManager.Instance.showErrorMessage(getContext(), R.string.error, R.string.error_upload,
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        activity.onBackPressed();
                    }
                }, false);
    }

    /**
     * Same as onResponseFailed(), but formats the numeric code into the error_upload_code string.
     */
    private void onResponseFailed(int code) {
        DialogManager.Instance.showErrorMessage(getContext(), R.string.error, String.format(getString(R.string.error_upload_code), code),
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        activity.onBackPressed();
                    }
                }, false);
    }

    protected void onResponseFinish(UploadResult result) {
        // If the result or its id is null, nothing happens: no message is built and the screen
        // stays open, though the progress dialog is already hidden.
        if (result != null && result.getId() != null) {
            Utils.p(TAG, "onResponseFinish file " + imgpath);
            // Passes a 32-length random string from ChatTools, the caption and reply id, and the
            // uploaded file's id as the image reference.
            MessageForSocket message = new MessageForSocket(ChatTools.generateRandomString(32),
                    userId, roomId, messageText, 2, result.getId(), replyId);
            // Stored before navigating back, so the message is already in place when this fragment
            // leaves.
            SingletonLikeApp.getInstance().setMessageWithImage(message);
            activity.onBackPressed();
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        // A disposed Rx subscription never delivers its callbacks, so the progress dialog those
        // callbacks would hide is hidden here instead.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            DialogManager.Instance.hide();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Removes every item already in the menu so that no host actions show on the preview
        // screen.
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);
    }

    protected void onPhotoTaken(String imagePath) {
        Utils.p(TAG, "onPhotoTaken " + imagePath);
        // For "/storage/pics/a.jpg" the last segment is "a.jpg", which gives "<temp
        // folder>/scaled_a.jpg".
        Uri srcUri = Uri.parse(imagePath);
        String name = srcUri.getLastPathSegment();
        mScaledPath = ChatTools.getTempFolderPath(getContext()) + "/" + "scaled_" + name;

        // Glide loads the file asynchronously into the preview view.
        GlideInstance.get(getContext())
                .load(new File(imagePath))
                .into(binding.ivCameraFullPhoto);
        // Send becomes usable only from this point on.
        binding.btnSend.setEnabled(true);
    }

    public boolean isCommonChat() {
        return chatType == 1;
    }

    public boolean isPrivateChat() {
        return chatType == 3;
    }

    public boolean isSupportChat() {
        return chatType == 2;
    }

    /**
     * Strictly positive, so a cost of 0 or below counts as unpaid.
     */
    public boolean isPaid() {
        return cost > 0;
    }
}
