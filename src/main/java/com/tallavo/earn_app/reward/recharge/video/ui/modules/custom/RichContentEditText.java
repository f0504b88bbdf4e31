/*
 * Lets the keyboard insert GIF, PNG, JPEG or WebP content into this text field. The content is
 * advertised through EditorInfoCompat and caught by an InputConnectionCompat wrapper. Each
 * committed item is turned into a content uri and passed to the registered MediaSelectionListener.
 * If no listener is set, the content is refused.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.custom;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.view.inputmethod.EditorInfoCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

/**
 * Message field that also takes images/GIFs committed by the keyboard (rich content) and hands
 * their uri to the media selection listener.
 */
public class RichContentEditText extends AppCompatEditText {

    /**
     * These are the only MIME types advertised to the keyboard; it decides which of its items it
     * offers based on this list.
     */
    private static final String[] MIME_TYPES = {"image/gif", "image/png", "image/jpeg", "image/webp"};

    private MediaSelectionListener mediaSelectionListener;

    public RichContentEditText(Context context) {
        super(context);
    }

    public RichContentEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RichContentEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMediaSelectionListener(MediaSelectionListener mediaSelectionListener) {
        this.mediaSelectionListener = mediaSelectionListener;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo editorInfo) {
        InputConnection ic = super.onCreateInputConnection(editorInfo);
        // The base editor may return no connection, and in that case no content types are
        // advertised.
        if (ic == null) return null;
        EditorInfoCompat.setContentMimeTypes(editorInfo, MIME_TYPES);
        // The wrapper sends commitContent calls from the keyboard to onCommitContent, and the
        // boolean it returns tells the keyboard whether the content was accepted.
        return InputConnectionCompat.createWrapper(ic, editorInfo, this::onCommitContent);
    }

    /**
     * Without a listener the content is refused, so the keyboard may fall back to a link.
     */
    private boolean onCommitContent(InputContentInfoCompat info, int flags, @Nullable android.os.Bundle opts) {
        if (mediaSelectionListener == null) return false;
        // From API 25 the keyboard can ask for a temporary read grant on the uri, and that grant
        // must be requested before the uri is opened.
        if (Build.VERSION.SDK_INT >= 25 && (flags & InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                info.requestPermission();
            } catch (Exception e) {
                // If the grant cannot be obtained, the content is refused rather than passing on a
                // uri that may not be readable.
                return false;
            }
        }
        // Only the uri is passed on, and the listener is responsible for reading it.
        mediaSelectionListener.onMediaSelected(info.getContentUri());
        return true;
    }

    public interface MediaSelectionListener {
        void onMediaSelected(Uri uri);
    }
}
