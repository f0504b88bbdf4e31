/*
 * Stand-in for BSImagePicker (com.asksira.bsimagepicker, not served by a registry; the real one is
 * a BottomSheetDialogFragment): a dialog with a grid of the device's images (MediaStore, as file
 * URIs ending in the file's name), optional camera and gallery tiles, single or multi selection.
 * Results go to the parent fragment or the activity when it implements the listener, as in the
 * real picker; thumbnails are drawn by its ImageLoaderDelegate.
 */
package com.asksira.bsimagepicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BSImagePicker extends DialogFragment {
    private static final String TAG = "BSImagePicker";
    private static final int REQUEST_CAMERA = 7001;
    private static final int REQUEST_GALLERY = 7002;
    private static final int MAX_IMAGES = 200;

    public interface OnSingleImageSelectedListener {
        void onSingleImageSelected(Uri uri, String tag);
    }

    public interface OnMultiImageSelectedListener {
        void onMultiImageSelected(List<Uri> uriList, String tag);
    }

    public interface ImageLoaderDelegate {
        void loadImage(Uri imageUri, ImageView ivImage);
    }

    private String providerAuthority;
    private boolean showCameraTile = true;
    private boolean showGalleryTile = true;
    private boolean multiSelect;
    private int maxCount = Integer.MAX_VALUE;
    private String tag = "";
    private final List<Uri> selected = new ArrayList<>();
    private File cameraFile;

    public static class Builder {
        private final BSImagePicker picker = new BSImagePicker();

        public Builder(String providerAuthority) {
            picker.providerAuthority = providerAuthority;
        }

        public Builder hideCameraTile() {
            picker.showCameraTile = false;
            return this;
        }

        public Builder hideGalleryTile() {
            picker.showGalleryTile = false;
            return this;
        }

        public Builder isMultiSelect() {
            picker.multiSelect = true;
            return this;
        }

        public Builder setMaximumMultiSelectCount(int count) {
            picker.maxCount = count;
            return this;
        }

        public Builder setTag(String tag) {
            picker.tag = tag;
            return this;
        }

        public BSImagePicker build() {
            return picker;
        }
    }

    private <T> T host(Class<T> type) {
        if (type.isInstance(getParentFragment())) return type.cast(getParentFragment());
        if (type.isInstance(getActivity())) return type.cast(getActivity());
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        int size = context.getResources().getDisplayMetrics().widthPixels / 4;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GridLayout grid = new GridLayout(context);
        // The grid always has three columns here, while the library's builder lets the caller set
        // the span count with setSpanCount.
        grid.setColumnCount(3);
        if (showCameraTile) grid.addView(tile(context, size, android.R.drawable.ic_menu_camera, v -> openCamera()));
        if (showGalleryTile) grid.addView(tile(context, size, android.R.drawable.ic_menu_gallery, v -> openGallery()));
        ImageLoaderDelegate loader = host(ImageLoaderDelegate.class);
        for (Uri uri : queryImages(context)) {
            ImageView image = tile(context, size, 0, v -> onImageClicked(uri, v));
            if (loader != null) loader.loadImage(uri, image);
            grid.addView(image);
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(grid);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        if (multiSelect) {
            Button done = new Button(context);
            done.setText(android.R.string.ok);
            done.setOnClickListener(v -> deliverMulti(new ArrayList<>(selected)));
            root.addView(done);
        }
        return root;
    }

    private ImageView tile(Context context, int size, int icon, View.OnClickListener listener) {
        ImageView view = new ImageView(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (icon != 0) view.setImageResource(icon);
        view.setOnClickListener(listener);
        return view;
    }

    private List<Uri> queryImages(Context context) {
        List<Uri> uris = new ArrayList<>();
        Uri collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // as the library does: each image's file (DATA), so the URI ends in the file's name
        try (Cursor cursor = context.getContentResolver().query(collection, new String[]{MediaStore.Images.Media.DATA},
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext() && uris.size() < MAX_IMAGES)
                uris.add(Uri.fromFile(new File(cursor.getString(0))));
        } catch (RuntimeException e) {
            Log.w(TAG, "images query failed", e);
        }
        return uris;
    }

    private void onImageClicked(Uri uri, View view) {
        if (!multiSelect) {
            deliverSingle(uri);
            return;
        }
        if (selected.remove(uri)) {
            view.setAlpha(1f);
        } else if (selected.size() < maxCount) {
            selected.add(uri);
            view.setAlpha(0.5f);
        }
    }

    private void deliverSingle(Uri uri) {
        OnSingleImageSelectedListener listener = host(OnSingleImageSelectedListener.class);
        if (listener != null) listener.onSingleImageSelected(uri, tag);
        dismissAllowingStateLoss();
    }

    private void deliverMulti(List<Uri> uris) {
        OnMultiImageSelectedListener listener = host(OnMultiImageSelectedListener.class);
        if (listener != null && !uris.isEmpty()) listener.onMultiImageSelected(uris, tag);
        dismissAllowingStateLoss();
    }

    private void deliver(Uri uri) {
        if (multiSelect) {
            List<Uri> uris = new ArrayList<>();
            uris.add(uri);
            deliverMulti(uris);
        } else deliverSingle(uri);
    }

    private void openCamera() {
        Context context = requireContext();
        File dir = new File(context.getCacheDir(), "bsimagepicker");
        dir.mkdirs();
        cameraFile = new File(dir, "camera_" + System.currentTimeMillis() + ".jpg");
        try {
            Uri output = FileProvider.getUriForFile(context, providerAuthority, cameraFile);
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, output)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION), REQUEST_CAMERA);
        } catch (IllegalArgumentException | SecurityException | android.content.ActivityNotFoundException e) {
            // SecurityException: CAMERA declared by the app but not granted
            Log.e(TAG, "camera unavailable", e);
        }
    }

    private void openGallery() {
        try {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_GALLERY);
        } catch (android.content.ActivityNotFoundException e) {
            Log.e(TAG, "gallery unavailable", e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == REQUEST_CAMERA && cameraFile != null && cameraFile.length() > 0)
            deliver(Uri.fromFile(cameraFile));
        else if (requestCode == REQUEST_GALLERY && data != null && data.getData() != null)
            deliver(data.getData());
    }
}
