// Stand-in for org.sufficientlysecure.htmltextview.HtmlHttpImageGetter (html-textview): loads the <img> pictures of
// an HtmlTextView over HTTP in the background and shows each one in the text when it has arrived.
package org.sufficientlysecure.htmltextview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HtmlHttpImageGetter implements Html.ImageGetter {

    private final TextView container;

    public HtmlHttpImageGetter(TextView textView) {
        this.container = textView;
    }

    /** An empty drawable at once; the picture is put into it (and the text laid out again) when loaded. */
    @Override
    public Drawable getDrawable(String source) {
        UrlDrawable drawable = new UrlDrawable();
        new Thread(() -> {
            Bitmap bitmap = load(source);
            if (bitmap == null) return;
            container.post(() -> {
                BitmapDrawable picture = new BitmapDrawable(container.getResources(), bitmap);
                picture.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                drawable.picture = picture;
                drawable.setBounds(picture.getBounds());
                container.setText(container.getText());
            });
        }, "html-image").start();
        return drawable;
    }

    private static Bitmap load(String source) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(source).openConnection();
            connection.setConnectTimeout(10_000);
            connection.setReadTimeout(10_000);
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            return null;
        }
    }

    static class UrlDrawable extends BitmapDrawable {
        Drawable picture;

        @Override
        public void draw(Canvas canvas) {
            if (picture != null) picture.draw(canvas);
        }
    }
}
