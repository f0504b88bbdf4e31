/*
 * Shows one chat image full screen in a zoomable view and lets the user save it to the device.
 * onCreate loads the URL into the PhotoView through Glide, with a spinning placeholder while
 * loading and a placeholder icon on error. The save button first asks for storage permission
 * through the owner activity, then calls savePhoto, which decides what to write from the drawable
 * currently shown. A bitmap is handed to CapturePhotoUtils. A GIF, or a message of type 6, is
 * downloaded again through RestClient and written out as raw bytes. onCreate must run before
 * savePhoto, because photoView is only assigned there.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.chat;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;
import com.tallavo.earn_app.reward.recharge.video.MyApp;
import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.helpers.CapturePhotoUtils;
import com.tallavo.earn_app.reward.recharge.video.helpers.LocaleHelper;
import com.tallavo.earn_app.reward.recharge.video.helpers.PermissionsHelper;
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils;
import com.tallavo.earn_app.reward.recharge.video.helpers.glide.GlideInstance;
import com.tallavo.earn_app.reward.recharge.video.helpers.interfaces.OnResponseListener;
import com.tallavo.earn_app.reward.recharge.video.network.app4offer.RestClient;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.snackbar.Snackbar;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

public class PreviewPhotoDialog extends Dialog {
  private View rootView;
  private PhotoView photoView;
  private String imageUrl;
  /**
   * Defaults to -1 when the one-argument constructor is used; only the value 6 changes how
   * savePhoto behaves.
   */
  private int messageType = -1;
  private int gnomeId = 1;
  private int maxToDownload;

  public PreviewPhotoDialog(Context context, String imageUrl) {
    super(context, R.style.CustomDialogTheme);
    // The context must be an Activity or this cast throws ClassCastException; the owner activity
    // is later passed to the permission request.
    setOwnerActivity((Activity) context);
    setCancelable(true);
    setCanceledOnTouchOutside(true);
    this.imageUrl = imageUrl;
    this.messageType = -1;
  }

  public PreviewPhotoDialog(
      Context context,
      String imageUrl,
      int messageType) {
    super(context, R.style.CustomDialogTheme);
    setOwnerActivity((Activity) context);
    setCancelable(true);
    setCanceledOnTouchOutside(true);
    this.imageUrl = imageUrl;
    this.messageType = messageType;
  }


  public static void startDialog(Context context, String url) {
    new PreviewPhotoDialog(context, url).show();
  }

  public static void startDialog(Context context, String url, int type) {
    new PreviewPhotoDialog(context, url, type).show();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_preview_photo);
    rootView = findViewById(R.id.dialog_root);
    TextView percentLoading = findViewById(R.id.percentLoading);
    percentLoading.setText("0%");
    photoView = findViewById(R.id.zoomIv);
    Utils.p("PreviewPhotoDialog", imageUrl);

    // The URL is only logged and loaded here; a null or bad URL leads to Glide showing the error
    // drawable set in loadImage.
    loadImage(imageUrl, photoView);

    findViewById(com.offer4app.demo.R.id.closeButton).setOnClickListener(view -> dismiss());
    findViewById(R.id.saveButton).setOnClickListener(
        view -> PermissionsHelper.requestStoragePermissions(
        getOwnerActivity(), new OnResponseListener() {
          @Override
          public void onSuccess() {
            // Disables the button before saving so repeated taps cannot start parallel saves;
            // every result callback below turns it back on while the dialog is showing.
            view.setEnabled(false);
            savePhoto();
          }

          @Override
          public void onError() {

          }
        }));
  }

  /**
   * Builds a circular spinner with an 8px stroke and a 60px radius in the accent color, uses it as
   * the placeholder until the image arrives, and falls back to ic_image_placeholder on failure.
   */
  private void loadImage(String imageUrl, ImageView photoView) {
    Utils.p("PreviewPhotoDialog", "load Image -> " + imageUrl);
    CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(
        photoView.getContext());
    circularProgressDrawable.setStrokeWidth(8f);
    circularProgressDrawable.setCenterRadius(60f);
    circularProgressDrawable.setColorSchemeColors(Utils.getColor(R.color.colorAccent));
    // The drawable only animates after start(), so without this call the placeholder would be a
    // still arc.
    circularProgressDrawable.start();

    RequestOptions options = new RequestOptions()
        .placeholder(circularProgressDrawable)
        .error(R.drawable.ic_image_placeholder);

    GlideInstance.load(getContext(), imageUrl).apply(options).into(photoView);
  }


  final void savePhoto() {
    // The branch depends on what the view shows at tap time: a decoded still image is a
    // BitmapDrawable, and an animated one is a GifDrawable. If the image is still loading and
    // messageType is not 6, neither branch runs.
    if (photoView.getDrawable() instanceof BitmapDrawable) {
      Bitmap bitmap = ((BitmapDrawable) photoView.getDrawable()).getBitmap();
      CapturePhotoUtils.saveBitMapToImageFile(
          photoView.getContext(),
          imageUrl,
          bitmap,
          new CapturePhotoUtils.ImageCaptureCallback<String>() {
            @Override
            public void call(String imgPath) {
              Utils.p("PreviewPhotoDialog", "Image saved to -> " + imgPath);
              // The callback can arrive after the dialog was closed, so the button is only touched
              // while the dialog is showing.
              if (isShowing()) {
                findViewById(R.id.saveButton).setEnabled(true);
              }
              // A null path means the write failed; otherwise the toast shows the success text, a
              // space, and the saved path.
              if (imgPath != null) {
                Utils.showToastInNewThread(
                    Utils.getString(R.string.image_saved_successfully) + " " + imgPath);
              } else {
                Utils.showToastInNewThread(R.string.save_image_error);
              }
            }
          });
    } else if (photoView.getDrawable() instanceof GifDrawable
        || (messageType > 0 && messageType == 6)) {
      // GIFs are downloaded again from the url and written to disk as they are
      Utils.p("PreviewPhotoDialog", photoView.getDrawable().getClass().getCanonicalName());
      // The client is built from the manifest metadata API key, the device's Android id, the
      // locale header and the app cache.
      RestClient downloadFMessageFile = new RestClient(
          Utils.getMetaData(getContext(), "app4offer_api_key", ""),
          Utils.getAndroidId(getContext()),
          LocaleHelper.getLocaleHeader(getContext()),
          MyApp.getInstance().getCache()
      );
      // The disk write runs inside flatMap, and its path result is wrapped with Observable.just.
      // The name passed on is imageUrl with ".gif" appended, so a URL ending in /cat is passed as
      // ending in /cat.gif.
      downloadFMessageFile.downloadFileWithDynamicUrl(imageUrl)
          .flatMap(
              new Function<ResponseBody, Observable<String>>() {
                @Override
                public Observable<String> apply(ResponseBody responseBody) {
                  return Observable.just(
                      CapturePhotoUtils.writeResponseBodyToDisk(
                          getContext(),
                          responseBody,
                          imageUrl + ".gif"
                      )
                  );
                }
              })
          .subscribe(imgPath -> {
            if (isShowing()) {
              findViewById(R.id.saveButton).setEnabled(true);
            }
            if (imgPath != null) {
              Utils.showToastInNewThread(
                  Utils.getString(R.string.image_saved_successfully) + " " + imgPath);
            } else {
              Utils.showToastInNewThread(R.string.save_image_error);
            }
          }, throwable -> {
            if (isShowing()) {
              findViewById(R.id.saveButton).setEnabled(true);
            }
            throwable.printStackTrace();
            Utils.showToastInNewThread(R.string.save_image_error);
          });
    }
  }

  /**
   * Shows a long snackbar whose action starts an Intent with the given action, URI and MIME type.
   * startActivity throws ActivityNotFoundException if no app handles that intent.
   */
  private void showSnackBarToOpenFile(
      View rootView,
      String fileName,
      String buttonTitle,
      String action,
      Uri uri,
      String dataType) {
    Snackbar snackbar = Snackbar.make(rootView, fileName, Snackbar.LENGTH_LONG)
        .setAction(buttonTitle, view -> {
          Intent intent = new Intent();
          intent.setAction(action);
          intent.setDataAndType(uri, dataType);
          view.getContext().startActivity(intent);
        });
    snackbar.show();
  }

}
